package on.racing.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part of running the app under Robolectric: it launches the launcher activity through the
 * manifest, starts the activities the app asks for, finishes them and hands results back, lets the
 * main looper and the app's background work settle, and performs a person's steps (tap, type, back).
 */
public final class Host {

    /** One running activity, with what started it. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final Activity parent;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Activity parent) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.parent = parent;
        }
    }

    /** A frame's time on a 60 Hz screen. */
    private static final long FRAME_MS = 16;

    private final Deque<Entry> stack = new ArrayDeque<>();
    /** Intents for other apps (browser, share sheet, store), which the host does not run. */
    public final List<Intent> outsideIntents = new ArrayList<>();

    /** Launches the activity the manifest names as launcher, then settles. */
    public Host launch() {
        installProviders();
        decodeSounds();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(intent, -1, null);
        settle(3000);
        return this;
    }

    /** Creates the manifest's content providers, as Android does when it starts the app's process. */
    @SuppressWarnings("unchecked")
    private static void installProviders() {
        try {
            PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers == null) return;
            for (ProviderInfo provider : info.providers) {
                Robolectric.setupContentProvider(
                        (Class<? extends ContentProvider>) Class.forName(provider.name), provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives the media player what Android's decoder reads from a sound the app hands it: its
     * duration, from the WAV header at a file's offset, or from a sound fetched from a web address.
     */
    private static void decodeSounds() {
        Map<DataSource, ShadowMediaPlayer.MediaInfo> decoded = new HashMap<>();
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            String name = fd + "@" + offset;
            decoded.put(DataSource.toDataSource(name), new ShadowMediaPlayer.MediaInfo(wavDurationMs(fd, offset), 0));
            return name;
        });
        ShadowMediaPlayer.setMediaInfoProvider(source -> decoded.containsKey(source) ? decoded.get(source) : fetched(source));
    }

    /** Kbit/s by the bit-rate index of an MPEG-1 Layer III frame header. */
    private static final int[] MP3_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};

    /**
     * Fetches a sound at a web address as Android's player does: a constant-bit-rate MP3 lasts its
     * length at its first frame's bit rate. None (the player refuses the source) when it can't be fetched.
     */
    private static ShadowMediaPlayer.MediaInfo fetched(DataSource source) {
        try {
            Field address = DataSource.class.getDeclaredField("dataSource");
            address.setAccessible(true);
            byte[] mp3;
            try (java.io.InputStream in = new java.net.URL((String) address.get(source)).openStream()) {
                mp3 = in.readAllBytes();
            }
            return new ShadowMediaPlayer.MediaInfo(mp3.length * 8 / MP3_KBPS[mp3[2] >> 4 & 15], 0);
        } catch (IOException | ReflectiveOperationException e) {
            return null;
        }
    }

    private static int wavDurationMs(FileDescriptor fd, long offset) {
        try {
            FileChannel file = new FileInputStream(fd).getChannel();
            ByteBuffer chunk = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
            ByteBuffer byteRate = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
            for (long at = offset + 12; file.read(chunk.clear(), at) == 8; at += 8 + (chunk.getInt(4) + 1 & ~1)) {
                String id = new String(chunk.array(), 0, 4, StandardCharsets.US_ASCII);
                if (id.equals("fmt ")) file.read(byteRate, at + 16);
                if (id.equals("data")) return (int) (chunk.getInt(4) * 1000L / byteRate.getInt(0));
            }
            throw new IOException("no WAV data at " + offset);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** Runs the main looper and the app's navigation until {@code done} holds or {@code maxMs} pass. */
    public boolean until(BooleanSupplier done, long maxMs) {
        long end = System.currentTimeMillis() + maxMs;
        while (true) {
            step();
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            pause(25);
        }
    }

    /** Runs the main looper and the app's navigation for a while, stopping early once nothing moves. */
    public void settle(long maxMs) {
        long end = System.currentTimeMillis() + maxMs;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            if (step()) quietSince = System.currentTimeMillis();
            if (System.currentTimeMillis() - quietSince > 600) return;
            pause(25);
        }
    }

    /**
     * A person waiting: {@code ms} pass on the app's clock a frame at a time, as they pass in real time,
     * running what falls due on the way; then the app settles.
     */
    public void waitFor(long ms) {
        long start = System.currentTimeMillis();
        for (long passed = 0; passed < ms; passed += FRAME_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(FRAME_MS, ms - passed)));
            step();
            pause(Math.max(0, start + passed + FRAME_MS - System.currentTimeMillis()));
        }
        settle(ms);
    }

    /** One round: main looper tasks, then started and finished activities. True when anything moved. */
    private boolean step() {
        boolean moved = !shadowOf(Looper.getMainLooper()).isIdle();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowApplication instrumentation = shadowOf(RuntimeEnvironment.getApplication());
        ShadowActivity.IntentForResult started;
        while ((started = instrumentation.getNextStartedActivityForResult()) != null) {
            start(started.intent, started.requestCode, top());
            moved = true;
        }
        instrumentation.clearNextStartedActivities();
        moved |= finishFinishing();
        shadowOf(Looper.getMainLooper()).idle();
        for (View root : roots()) moved |= reportScroll(root);
        return moved;
    }

    /**
     * Tells a window's view tree of its views' scrolls since the last round, as drawing a frame does.
     * True when there were any.
     */
    private static boolean reportScroll(View root) {
        try {
            Field attachInfoField = View.class.getDeclaredField("mAttachInfo");
            attachInfoField.setAccessible(true);
            Object attachInfo = attachInfoField.get(root);
            if (attachInfo == null) return false;
            Field changed = attachInfo.getClass().getDeclaredField("mViewScrollChanged");
            changed.setAccessible(true);
            if (!changed.getBoolean(attachInfo)) return false;
            changed.setBoolean(attachInfo, false);
            Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
            dispatch.setAccessible(true);
            dispatch.invoke(root.getViewTreeObserver());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode, Activity parent) {
        if (intent.getComponent() == null) {
            outsideIntents.add(intent);
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        if (clearTop && stack.stream().anyMatch(e -> e.controller.get().getClass() == cls)) {
            while (top().getClass() != cls) destroy(stack.pop());
            stack.peek().controller.newIntent(intent).resume();
            return;
        }
        if (singleTop && top() != null && top().getClass() == cls) {
            stack.peek().controller.pause().newIntent(intent).resume();
            return;
        }
        if (top() != null) stack.peek().controller.pause().stop();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.push(new Entry(controller, intent, requestCode, parent));
    }

    private boolean finishFinishing() {
        boolean moved = false;
        for (Iterator<Entry> it = stack.iterator(); it.hasNext(); ) {
            Entry entry = it.next();
            Activity activity = entry.controller.get();
            if (!activity.isFinishing()) continue;
            boolean wasTop = entry == stack.peek();
            it.remove();
            ShadowActivity shadow = shadowOf(activity);
            int resultCode = shadow.getResultCode();
            Intent data = shadow.getResultIntent();
            destroy(entry);
            if (entry.requestCode >= 0 && entry.parent != null && !entry.parent.isDestroyed()) {
                shadowOf(entry.parent).receiveResult(entry.intent, resultCode, data);
            }
            if (wasTop && !stack.isEmpty()) stack.peek().controller.restart().resume();
            moved = true;
        }
        return moved;
    }

    private void destroy(Entry entry) {
        Activity activity = entry.controller.get();
        if (activity.isDestroyed()) return;
        try {
            entry.controller.pause().stop().destroy();
        } catch (RuntimeException e) {
            entry.controller.destroy();
        }
    }

    /**
     * The top activity's last shown dialog that is still showing (one closed over it uncovers it), or
     * null. A covered activity's dialogs are hidden with it, as Android hides its windows.
     */
    private Dialog showingDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context context = shown.get(i).getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (shown.get(i).isShowing() && (!(context instanceof Activity) || context == top())) return shown.get(i);
        }
        return null;
    }

    /** The showing dialog's root, or null. */
    private View dialogRoot() {
        Dialog dialog = showingDialog();
        return dialog != null ? dialog.getWindow().getDecorView() : null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        View dialog = dialogRoot();
        if (dialog != null) roots.add(dialog);
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The first shown view with this id name, in a showing dialog first, then in the top activity. */
    public View findById(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(
                idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id named " + idName);
        for (View root : roots()) {
            View view = root.findViewById(id);
            if (view != null) return view;
        }
        throw new IllegalStateException("no view " + idName + " on " + describeTop());
    }

    /** Like {@link #findById}, or null when no such view is shown. */
    public View findOrNull(String idName) {
        try {
            return findById(idName);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /** The first shown text view whose text contains {@code text}. */
    public TextView findByText(String text) {
        for (View root : roots()) {
            TextView found = findText(root, text);
            if (found != null) return found;
        }
        throw new IllegalStateException("no text \"" + text + "\" on " + describeTop());
    }

    private static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void tapId(String idName) {
        tap(findById(idName));
    }

    public void tapText(String text) {
        tap(findByText(text));
    }

    /**
     * Brings the view on the screen as a person would (a scrolling parent scrolls to it), or fails with
     * its name and bounds when it is hidden, has no size or lies off the screen.
     */
    private View reachable(View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
            view.requestRectangleOnScreen(rect, true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Rect visible = new Rect();
        if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(visible)
                && visible.width() > 0 && visible.height() > 0) {
            return view;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        throw new IllegalStateException("a person can't reach " + name(view) + " on " + describeTop() + ": "
                + (view.isShown() ? "shown" : "not shown") + ", bounds [" + at[0] + "," + at[1] + "]-["
                + (at[0] + view.getWidth()) + "," + (at[1] + view.getHeight()) + "] in a window of "
                + view.getRootView().getWidth() + "x" + view.getRootView().getHeight());
    }

    private static String name(View view) {
        String id = "(no id)";
        try {
            if (view.getId() != View.NO_ID) id = view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = "#" + Integer.toHexString(view.getId());
        }
        return view.getClass().getSimpleName() + " " + id;
    }

    /** Fails unless the view lies in the top window (a showing dialog, else the activity's own). */
    private View inTopWindow(View view) {
        List<View> roots = roots();
        if (view.getRootView() != roots.get(0)) {
            Dialog dialog = showingDialog();
            throw new IllegalStateException(name(view) + " on " + describeTop() + " is not in the top window: "
                    + (dialog != null ? dialog.getClass().getName() + " covers it" : "its window is closed"));
        }
        return view;
    }

    /**
     * A finger on a view that a person can reach on the screen: a touch (down, up) at the centre of its
     * visible part, given to the top window, which hands it to whatever lies on top at that point.
     */
    public void tap(View view) {
        reachable(inTopWindow(view));
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        if (target.isClickable() && !target.isEnabled()) {
            throw new IllegalStateException(name(target) + " on " + describeTop() + " is disabled: a tap does nothing");
        }
        Rect visible = new Rect();
        view.getGlobalVisibleRect(visible);
        touch(view.getRootView(), visible.exactCenterX(), visible.exactCenterY());
    }

    /** A touch, down then up, at a point of the window whose root this is. */
    private void touch(View root, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        shadowOf(Looper.getMainLooper()).idle();
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        settle(3000);
    }

    /** The person leaves the app (home button): the top activity is paused and stopped. */
    public void toBackground() {
        stack.peek().controller.pause().stop();
        settle(500);
    }

    /** The person comes back to the app: the top activity restarts and resumes. */
    public void toForeground() {
        stack.peek().controller.restart().resume();
        settle(3000);
    }

    /** A tap at a point of a view, as a finger would give it (for views drawn by Compose). */
    public void tapAt(View view, float x, float y) {
        reachable(inTopWindow(view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(view.getRootView(), at[0] + x, at[1] + y);
    }

    /** Types into a field of the top window that a person can reach. */
    public void type(String idName, String text) {
        ((EditText) reachable(inTopWindow(findById(idName)))).setText(text);
        settle(500);
    }

    public void back() {
        Dialog dialog = showingDialog();
        if (dialog != null) dialog.onBackPressed();
        else top().onBackPressed();
        settle(3000);
    }

    public String describeTop() {
        return top() == null ? "(no activity)" : top().getClass().getName();
    }

    /** The top activity's name and every shown text, a line each. */
    public String dump() {
        StringBuilder out = new StringBuilder("activity: ").append(describeTop()).append('\n');
        for (View root : roots()) collectTexts(root, out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }

    /** Draws the top activity, and a showing dialog over it, into a PNG file. */
    public void screenshot(File png) throws IOException {
        View root = top().getWindow().getDecorView();
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        View dialog = dialogRoot();
        if (dialog != null && dialog.getWidth() > 0) {
            canvas.drawColor(0x80000000);
            canvas.save();
            canvas.translate((width - dialog.getWidth()) / 2f, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

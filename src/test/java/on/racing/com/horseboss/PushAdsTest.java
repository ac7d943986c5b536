/*
 * Drives the app's push, ad, analytics, diagnostic-report and crash-breadcrumb paths under
 * Robolectric, mostly starting from the home screen through home() and checking both what appears
 * on screen and what the stub server recorded. Push tests hand a Firebase RemoteMessage straight
 * to the messaging service and read back the newest notification from the shadow notification
 * manager. Ad and analytics tests poll with host.until for requests seen by StubServer, or for
 * URLs held by the WebLog singleton, which is read by reflection. Several tests reset or read
 * static state (AWSManager, NotificationId, AppConstant.AdValues), so their results depend on what
 * those singletons hold between calls.
 */
package on.racing.com.horseboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import on.racing.com.horseboss.activity.MainActivity;
import on.racing.com.horseboss.activity.NewsAndVideoActivity;
import on.racing.com.horseboss.activity.RacingMessageActivity;
import on.racing.com.horseboss.activity.RacingVideoPlayerActivity;
import on.racing.com.horseboss.activity.WebViewActivity;
import on.racing.com.horseboss.adController.AppConstant;
import on.racing.com.horseboss.adController.Transpage.TranspageActivity;
import on.racing.com.horseboss.adController.Transpage.TranspageController;
import on.racing.com.horseboss.amazon.AWSLocalStorage;
import on.racing.com.horseboss.amazon.AWSManager;
import on.racing.com.horseboss.amazon.SubcriptionDBHelper;
import on.racing.com.horseboss.amazon.receiver.NotificationId;
import on.racing.com.horseboss.amazon.receiver.OnccFirebaseMessagingService;
import on.racing.com.horseboss.core.App;
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString;
import on.racing.com.horseboss.gson.opxXML.Ad;
import on.racing.com.horseboss.gson.opxXML.OpenXAD;
import on.racing.com.horseboss.utilities.WebLog;
import on.racing.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Push, notifications, push registration, ads, analytics, diagnostic report, crash breadcrumbs. */
public class PushAdsTest extends HostTestBase {

    /**
     * Builds a fresh service for each call and delivers a message whose only data key is
     * "default", carrying the given JSON. It returns the newest notification the manager holds, or
     * null only when none has been posted at all. So a push that posts nothing, sent after one
     * that did post, would return the earlier notification.
     */
    private Notification push(String defaultJson) {
        OnccFirebaseMessagingService service = Robolectric.buildService(OnccFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("default", defaultJson).build());
        List<Notification> shown = shadowOf(notificationManager()).getAllNotifications();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) App.get().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void pushShowsNotificationAndOpensMessage() throws Exception {
        home();
        // The JSON carries content, the message id under "p" and a sound, and the notification is
        // expected on the channel "hb".
        Notification notification = push("{\"content\":\"本週賽事精華相片\",\"p\":\"p1001\",\"sound\":\"default\"}");
        assertNotNull(notification);
        assertEquals("hb", notification.getChannelId());

        // Sending the content intent stands in for a tap: the message screen must receive "p1001"
        // as its "pid" extra and then fetch "p1001.js" from the stub within 10 seconds.
        notification.contentIntent.send();
        RacingMessageActivity message = await(RacingMessageActivity.class);
        assertEquals("p1001", message.getIntent().getStringExtra("pid"));
        assertTrue("the message screen loads the pushed message", host.until(() -> requested("p1001.js"), 10000));
    }

    // Only a push with a pid notifies, and one carrying a photo is dropped
    @Test
    public void pushWithoutPidOrWithPhotoShowsNothing() {
        home();
        // The first push has no "p". Because it leaves the manager empty, the second null proves
        // the push with a photo also posted nothing, rather than returning an older notification.
        assertEquals(null, push("{\"content\":\"沒有編號\"}"));
        assertEquals(null, push("{\"content\":\"有相片\",\"p\":\"p1002\",\"photo\":\"img/photo/1n.jpg\"}"));
    }

    @Test
    public void dismissedNotificationIsForgotten() throws Exception {
        home();
        push("{\"content\":\"本週賽事精華相片\",\"p\":\"p1001\"}");
        Notification notification = push("{\"content\":\"第二則\",\"p\":\"p1002\"}");
        // The delete intent of the second notification carries its id under "notificationId"; 0
        // comes back only if that extra is missing.
        int id = shadowOf(notification.deleteIntent).getSavedIntent().getIntExtra("notificationId", 0);
        // While the notification is shown, its id is held in the NotificationId singleton's
        // config.
        assertTrue(NotificationId.getInstance().getConfig().contains(id));

        // Sending the delete intent stands in for a swipe-away; idling the main looper lets the
        // broadcast run before the id is checked in both the singleton and the "horseboss"
        // preferences string.
        notification.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NotificationId.getInstance().getConfig().contains(id));
        assertFalse(App.get().getSharedPreferences("horseboss", Context.MODE_PRIVATE)
                .getString("notificationId", "").contains(String.valueOf(id)));
    }

    @Test
    public void homeRegistersDeviceAndSubscribesTopics() throws Exception {
        // A new process: no push manager yet, and the token Firebase handed out earlier is stored.
        Field ins = AWSManager.class.getDeclaredField("_ins");
        // The field is private, so access has to be opened first; setting it on a null target
        // works because it is static.
        ins.setAccessible(true);
        ins.set(null, null);
        // commit() writes synchronously, so the token is stored before home() reads it.
        PreferenceManager.getDefaultSharedPreferences(App.get()).edit().putString("FCM_TOKEN", "fcm-token-1").commit();
        // Counting first means the later check only passes on registrations made during this test.
        int before = StubServer.pushRegistrations().size();

        home();
        AWSLocalStorage storage = new AWSLocalStorage(App.get());
        // Waits up to 10 seconds for the init flag. Then the endpoint must start with
        // "arn:aws:sns:", and the failed-subscription map must be empty: its default "x" makes a
        // missing key fail. The subscription table must also have rows.
        assertTrue(host.until(() -> storage.getBoolean(AWSLocalStorage.KEY_AWS_INITED, false), 10000));
        assertTrue(StubServer.pushRegistrations().size() > before);
        assertTrue(storage.getString(AWSLocalStorage.KEY_CLIENT_ENDPOINT, "").startsWith("arn:aws:sns:"));
        assertEquals("", storage.getString(AWSLocalStorage.KEY_FAIL_SUBSCRIPTION_JSONMAP, "x"));
        assertFalse(new SubcriptionDBHelper(App.get()).getFullList().isEmpty());
    }

    @Test
    public void bottomBannerShowsHouseAdAndRoutesClicks() {
        home();
        View container = host.findById("adBannerContainer");
        // Waits until some WebView exists anywhere below the banner container, since the banner
        // view is added asynchronously.
        assertTrue(host.until(() -> !webViews(container).isEmpty(), 10000));
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.contains("ax.php?zoneid=2142")));
        WebView banner = webViews(container).get(0);
        // The house ad arrives as HTML through loadDataWithBaseURL, not as a URL, so its text is
        // checked in the loaded data.
        assertTrue(shadowOf(banner).getLastLoadDataWithBaseURL().data.contains("賽馬資訊 每日更新"));
        assertTrue("banner shown with a size", host.until(() -> banner.isShown() && banner.getHeight() > 0, 5000));

        // Calls the banner's WebViewClient directly with an "http-inhouse" link. The test expects
        // an in-app WebViewActivity loading the same address with the plain "http" scheme.
        shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, "http-inhouse://127.0.0.1/promo.html");
        WebViewActivity web = await(WebViewActivity.class);
        assertEquals("http://127.0.0.1/promo.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // The other ad link schemes
    @Test
    public void adUrlSchemesRoute() {
        home();
        Activity main = host.top();
        // After each redirect, settle() lets the outgoing intent reach host.outsideIntents before
        // last() reads it. The schemes map as follows: safari to http, market to a Play Store
        // https link, tel to ACTION_DIAL, and video to the in-app player with a "videoUrl" extra.
        App.get().handleAdUrlRedirect(main, "safari://127.0.0.1/a.html");
        host.settle(500);
        assertEquals(Uri.parse("http://127.0.0.1/a.html"), last().getData());
        App.get().handleAdUrlRedirect(main, "market://details?id=com.example.app");
        host.settle(500);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"), last().getData());
        App.get().handleAdUrlRedirect(main, "tel://21234567");
        host.settle(500);
        assertEquals(Intent.ACTION_DIAL, last().getAction());
        App.get().handleAdUrlRedirect(main, "video://127.0.0.1/v.mp4");
        RacingVideoPlayerActivity player = await(RacingVideoPlayerActivity.class);
        assertEquals("http://127.0.0.1/v.mp4", player.getIntent().getStringExtra("videoUrl"));
    }

    @Test
    public void transpageZoneLogsImpression() throws Exception {
        home();
        // Loads zone "2175" with an empty second argument. The test expects the zone request and a
        // log.gif impression URL, but no full-screen page.
        new TranspageController(host.top()).startLoadOpx("2175", "");
        assertTrue(host.until(() -> StubServer.requests().stream().anyMatch(r -> r.contains("ax.php?zoneid=2175")), 5000));
        assertTrue(host.until(() -> webLogUrls().stream().anyMatch(u -> u.endsWith("/ad/log.gif")), 5000));
        assertFalse(host.top() instanceof TranspageActivity);
    }

    // "tp:<seconds>" opens the full-screen page, flagged open until it closes
    @Test
    public void transpageTargetOpensFullScreenAd() throws Exception {
        home();
        // Builds the ad object by hand, so onDataComplete runs without a network fetch.
        OpenXAD ad = new OpenXAD();
        ad.setAd(new Ad());
        ad.getAd().setTarget("tp:5");
        ad.getAd().setHtml("<div>全版廣告</div>");
        new TranspageController(host.top()).onDataComplete(ad);
        TranspageActivity page = await(TranspageActivity.class);
        assertEquals("<div>全版廣告</div>", page.getIntent().getStringExtra(TranspageActivity.CONTENTSTRING));
        // tpIsOpened is static state: it is true while the page is up and cleared once back closes
        // it.
        assertTrue(AppConstant.AdValues.tpIsOpened);
        host.back();
        assertFalse(AppConstant.AdValues.tpIsOpened);
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void screenHitReachesGaUrchinAndMatomo() {
        home();
        host.tapId("btn_news_video");
        await(NewsAndVideoActivity.class);
        // The map key is the screen name joined with the start action. getSecond() reads the
        // Kotlin Pair's value, and the expected URL carries the tag with "android/zh-hk/" in place
        // of "android/".
        String tag = GAUrchinKeyString.INSTANCE.getRacingNewsMap()
                .get(GAUrchinKeyString.ScreenName.INSTANCE.getScreenName_NewsList() + GAUrchinKeyString.UserAction.INSTANCE.getStart()).getSecond().getTag().replace("android/", "android/zh-hk/");
        // The failure message prints the current WebLog URLs, so a mismatch shows what was
        // actually logged.
        assertTrue(webLogUrls().toString(), host.until(() -> webLogUrls().stream().anyMatch(u ->
                u.startsWith(StubServer.baseUrl() + "utm/hk_hrs_apps_counter.html?para2=HKHRSAP&para1=/hrs_app/") && u.contains(tag)), 5000));
        assertTrue(host.until(() -> StubServer.requests().stream().anyMatch(r -> r.contains("/mlog/matomo.php")), 5000));
        // Firebase Analytics events are read from Robolectric's captured log under the
        // "FirebaseAnalytics" tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("event select_content")));
    }

    @Test
    public void longPressOnTitleSendsDiagnosticReport() {
        home();
        View title = host.findById("txtToolbarTitle");
        int before = StubServer.reports().size();
        // A 1-second hold must not send a report, while a 5-second hold must; the report's
        // "content" field has to list app, client endpoint and an unmuted state.
        press(title, 1000);
        host.settle(1000);
        assertEquals("a short press sends nothing", before, StubServer.reports().size());

        press(title, 5000);
        assertTrue(host.until(() -> StubServer.reports().size() > before, 5000));
        String content = StubServer.reports().get(StubServer.reports().size() - 1).fields().get("content");
        assertTrue(content, content.contains("app: ") && content.contains("clientEndpoint: "));
        assertTrue(content, content.contains("\nmute: false\n"));
    }

    @Test
    public void breadcrumbsAndCustomKeys() {
        home();
        host.tapId("btn_news_video");
        await(NewsAndVideoActivity.class);
        // Waits for the news list to load before tapping one item. Crashlytics breadcrumbs and
        // custom keys are then read from the "FirebaseCrashlytics" log tag.
        assertTrue(host.until(() -> findText("潘頓雙喜臨門") != null, 10000));
        host.tapText("潘頓雙喜臨門");
        List<String> crumbs = ShadowLog.getLogsForTag("FirebaseCrashlytics").stream().map(l -> l.msg).collect(Collectors.toList());
        assertTrue(crumbs.stream().anyMatch(m -> m.startsWith("onActivityCreated -> " + MainActivity.class.getName())));
        assertTrue(crumbs.toString(), crumbs.stream().anyMatch(m -> m.startsWith("key Last selected news = ")));
    }

    // ---- helpers

    private TextView findText(String text) {
        // Turns findByText's IllegalStateException into null, so the lookup can be polled inside
        // host.until.
        try {
            return host.findByText(text);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    private Intent last() {
        // Fails when no intent left the app, so a redirect that opened nothing fails here rather
        // than with an index error.
        assertFalse("an intent for another app", host.outsideIntents.isEmpty());
        return host.outsideIntents.get(host.outsideIntents.size() - 1);
    }

    /** A finger held on a view for {@code ms}, then lifted. */
    private void press(View view, long ms) {
        // Both events share one down time. Idling the looper for ms between them lets long-press
        // callbacks posted at ACTION_DOWN fire before ACTION_UP, whose event time is now + ms.
        // Both events are recycled after dispatch.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        view.dispatchTouchEvent(down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        MotionEvent up = MotionEvent.obtain(now, now + ms, MotionEvent.ACTION_UP, 1, 1, 0);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /**
     * Depth-first walk that includes the root view itself.
     */
    private static List<WebView> webViews(View view) {
        List<WebView> found = new ArrayList<>();
        if (view instanceof WebView) found.add((WebView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(webViews(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** The URLs the hidden log WebView has loaded or still holds in its queue. */
    @SuppressWarnings("unchecked")
    private static List<String> webLogUrls() {
        // Reads the private fields _logview and _urlList. The view's last loaded URL comes first,
        // then the queued ones; the cast is unchecked, and reflection failures surface as
        // IllegalStateException.
        try {
            WebLog log = WebLog.getInstance();
            Field view = WebLog.class.getDeclaredField("_logview");
            view.setAccessible(true);
            Field queue = WebLog.class.getDeclaredField("_urlList");
            queue.setAccessible(true);
            List<String> urls = new ArrayList<>();
            String loaded = shadowOf((WebView) view.get(log)).getLastLoadedUrl();
            if (loaded != null) urls.add(loaded);
            urls.addAll((List<String>) queue.get(log));
            return urls;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

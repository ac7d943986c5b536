package on.racing.com.horseboss;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

import on.racing.com.horseboss.activity.MainActivity;
import on.racing.com.horseboss.core.App;
import on.racing.com.horseboss.database.RacingDatabase;
import on.racing.stub.Host;
import on.racing.stub.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs the app under the host against the stand-in server, from its launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestBase {

    protected final Host host = new Host();

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(Integer.getInteger("stub.port", StubServer.DEFAULT_PORT));
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** Each test is a new process: the next test's App may set its single instance again. */
    @After
    public void forgetAppInstance() throws Exception {
        Field delegate = App.class.getDeclaredField("instance$delegate");
        delegate.setAccessible(true);
        Field value = delegate.getType().getDeclaredField("value");
        value.setAccessible(true);
        value.set(delegate.get(null), null);
        RacingDatabase.Companion.destroyInstance();
    }

    /** Requests served before this test began are not this test's. */
    private final int earlier = StubServer.requests().size();

    /** True when the stand-in has served a request containing {@code part} during this test. */
    protected boolean requested(String part) {
        return StubServer.requests().stream().skip(earlier).anyMatch(r -> r.contains(part));
    }

    /** Taps the race button at this index of the race strip. */
    protected void tapRace(int index) {
        host.tap(((ViewGroup) host.findById("raceButtonContainer")).getChildAt(index).findViewById(R.id.imgBg));
        host.settle(3000);
    }

    /** Launches the app as a new user would and passes the disclaimer and guide to the home screen. */
    protected Host home() {
        host.launch();
        host.until(() -> host.findOrNull("agreeCheckBtn") != null, 10000);
        host.tapId("agreeCheckBtn");
        host.tapId("enterBtn");
        host.until(() -> host.findOrNull("btnSkip") != null, 5000);
        host.tapId("btnSkip");
        assertTrue(host.until(() -> host.top() instanceof MainActivity, 5000));
        return host;
    }

    /** Waits until the image view shows the colour of the one-colour placeholder the stand-in serves at this path. */
    protected void assertShows(ImageView view, String path) throws Exception {
        int want;
        try (InputStream in = new URL(StubServer.baseUrl() + path).openStream()) {
            want = BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
        assertTrue(path + " shown", host.until(() -> {
            if (!(view.getDrawable() instanceof BitmapDrawable)) return false;
            int got = ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
            for (int shift = 0; shift < 24; shift += 8) {
                if (Math.abs((want >> shift & 0xff) - (got >> shift & 0xff)) > 8) return false;
            }
            return true;
        }, 10000));
    }

    /** Waits until the top activity is of this class. */
    protected <T extends Activity> T await(Class<T> cls) {
        assertTrue("expected " + cls.getSimpleName() + " but was " + host.describeTop(),
                host.until(() -> cls.isInstance(host.top()), 10000));
        return cls.cast(host.top());
    }
}

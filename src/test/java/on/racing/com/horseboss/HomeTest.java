/*
 * Robolectric tests of the home screen, driven through Host against StubServer. Each test first
 * reaches MainActivity through home(), then taps a control. It then checks which activity comes to
 * the top, the extras that activity got, the requests the server saw, or the intents that left the
 * app.
 */
package on.racing.com.horseboss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.PreferenceManager;

import on.racing.com.horseboss.activity.ClassroomActivity;
import on.racing.com.horseboss.activity.IslandLoginActivity;
import on.racing.com.horseboss.activity.MainActivity;
import on.racing.com.horseboss.activity.NewsAndVideoActivity;
import on.racing.com.horseboss.activity.RacingMessageActivity;
import on.racing.com.horseboss.activity.SecretaryActivity;
import on.racing.com.horseboss.activity.SettingActivity;
import on.racing.com.horseboss.activity.WebViewActivity;
import on.racing.com.horseboss.core.App;
import on.racing.com.horseboss.data.sharedPreferences.AutoTimeoutHolder;
import on.racing.stub.StubServer;

import org.junit.Test;

/** The home hub. */
public class HomeTest extends HostTestBase {

    // Each home button opens the screen it names.
    @Test
    public void homeButtonsOpenTheirScreens() {
        home();
        Object[][] routes = {
                {"btn_news_video", NewsAndVideoActivity.class},
                {"btn_secretary", SecretaryActivity.class},
                {"btn_classroom", ClassroomActivity.class},
                {"btn_island", IslandLoginActivity.class},
                {"btnToolbarSetting", SettingActivity.class},
        };
        // Each route ends with back and a wait for MainActivity. That way the next button is
        // tapped on the home screen, and a failed return is reported against the route that broke.
        for (Object[] route : routes) {
            host.tapId((String) route[0]);
            await((Class<? extends Activity>) route[1]);
            host.back();
            await(MainActivity.class);
        }
    }

    // The carousel shows the stand-in's messages; a tap opens them in the message screen.
    @Test
    public void carouselShowsMessagesAndOpensThem() throws Exception {
        home();
        // Waits up to 5000 ms for the message list to be requested, so the panel is tapped only
        // after the app has asked for the carousel's data.
        assertTrue(host.until(() -> StubServer.requests().stream().anyMatch(r -> r.contains("message/hk/js/hrscalc_List.js")), 5000));
        View panel = host.findById("dynamicPanel");
        // Taps the centre of the panel, in the panel's own coordinates.
        host.tapAt(panel, panel.getWidth() / 2f, panel.getHeight() / 2f);
        Intent intent = await(RacingMessageActivity.class).getIntent();
        // The message screen gets the ids as a string array extra, and they must arrive in exactly
        // this order.
        assertArrayEquals(new String[] {"1001", "1002", "1003"}, intent.getStringArrayExtra("message"));
        assertTrue(host.until(() -> host.findOrNull("contentThumbnail") != null, 10000));
        assertShows((ImageView) host.findById("contentThumbnail"), "message/hk/photo/1001_1.jpg");
    }

    // The live button opens the live page the stand-in names, in the app's browser.
    @Test
    public void liveButtonOpensLivePage() {
        home();
        host.tapId("btnLive");
        assertTrue(await(WebViewActivity.class).getIntent().getStringExtra("link").endsWith("/live/index.html"));
    }

    // The social buttons open the publisher's pages from the config.
    @Test
    public void socialButtonsOpenConfiguredPages() {
        home();
        host.tapId("btnFacebook");
        host.tapId("btnInstagram");
        // Only the first check also requires ACTION_VIEW. String.valueOf turns a null data string
        // into "null", so endsWith fails instead of throwing.
        assertTrue(host.outsideIntents.stream().anyMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())
                && String.valueOf(i.getDataString()).endsWith("/social/facebook.html")));
        assertTrue(host.outsideIntents.stream().anyMatch(i -> String.valueOf(i.getDataString()).endsWith("/social/instagram.html")));
    }

    // After a longer stay in the background than the config allows, the app returns home.
    @Test
    public void longBackgroundStayReturnsHome() {
        home();
        host.tapId("btn_news_video");
        await(NewsAndVideoActivity.class);
        host.toBackground();
        // Opens a fresh holder over the default preferences, so it reads the timestamp that the
        // app wrote when it went to the background.
        AutoTimeoutHolder holder = new AutoTimeoutHolder(PreferenceManager.getDefaultSharedPreferences(App.get()));
        // Moves the stored background-entry time 1801 * 1000 ms (just over 30 minutes) into the
        // past. The app then measures a long stay on return without the test having to wait.
        holder.setEnterBackgroundTimestamp(holder.getEnterBackgroundTimestamp() - 1801 * 1000L);
        host.toForeground();
        await(MainActivity.class);
    }
}

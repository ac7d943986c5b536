package on.racing.com.horseboss;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import on.racing.com.horseboss.activity.DisclaimerActivity;
import on.racing.com.horseboss.activity.MainActivity;
import on.racing.com.horseboss.activity.UserGuideActivity;
import on.racing.com.horseboss.core.App;
import on.racing.com.horseboss.data.config.BasicConfigIns;
import on.racing.stub.Host;
import on.racing.stub.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J01-J03: the launcher downloads the config, passes the disclaimer and guide gates, and reaches home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void launcherPassesDisclaimerAndGuideToHome() {
        Host host = new Host();
        host.launch();
        assertNotNull("App.onCreate ran", App.get());
        assertTrue("the config came from the stand-in",
                host.until(() -> host.top() instanceof DisclaimerActivity, 10000));
        assertNotNull(BasicConfigIns.INSTANCE.getConfig());

        host.tapId("agreeCheckBtn");
        host.tapId("enterBtn");
        assertTrue(host.until(() -> host.top() instanceof UserGuideActivity, 5000));

        host.tapId("btnSkip");
        assertTrue(host.until(() -> host.top() instanceof MainActivity, 5000));
    }
}

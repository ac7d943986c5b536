package on.racing.com.horseboss;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import on.racing.com.horseboss.activity.DisclaimerActivity;
import on.racing.com.horseboss.activity.MainActivity;
import on.racing.com.horseboss.activity.UserGuideActivity;
import on.racing.com.horseboss.core.App;
import on.racing.com.horseboss.data.config.BasicConfigIns;

import org.junit.Test;

/** J01-J03: the launcher downloads the config, passes the disclaimer and guide gates, and reaches home. */
public class StartTest extends HostTestBase {

    @Test
    public void launcherPassesDisclaimerAndGuideToHome() {
        host.launch();
        assertNotNull("App.onCreate ran", App.get());
        await(DisclaimerActivity.class);
        assertNotNull("the config came from the stand-in", BasicConfigIns.INSTANCE.getConfig());

        host.tapId("agreeCheckBtn");
        host.tapId("enterBtn");
        await(UserGuideActivity.class);

        host.tapId("btnSkip");
        await(MainActivity.class);
    }
}

/*
 * Checks app start under the host. A first launch fetches the config and shows the disclaimer;
 * agreeing leads to the user guide, and skipping it reaches home. A saved login whose user info
 * comes back without coins still reaches the disclaimer. The second test adds an OkHttp
 * interceptor to the shared client builder and always removes it afterwards.
 */
package on.racing.com.horseboss;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.preference.PreferenceManager;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import on.racing.com.horseboss.activity.DisclaimerActivity;
import on.racing.com.horseboss.activity.MainActivity;
import on.racing.com.horseboss.activity.UserGuideActivity;
import on.racing.com.horseboss.core.App;
import on.racing.com.horseboss.apiservice.ApiService;
import on.racing.com.horseboss.data.config.BasicConfigIns;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The launcher downloads the config, passes the disclaimer and guide gates, and reaches home. */
public class StartTest extends HostTestBase {

    @Test
    public void launcherPassesDisclaimerAndGuideToHome() {
        host.launch();
        assertNotNull("App.onCreate ran", App.get());
        await(DisclaimerActivity.class);
        // The config is present when the disclaimer shows, so it was downloaded before.
        assertNotNull("the config came from the stand-in", BasicConfigIns.INSTANCE.getConfig());

        host.tapId("agreeCheckBtn");
        host.tapId("enterBtn");
        await(UserGuideActivity.class);

        host.tapId("btnSkip");
        await(MainActivity.class);
    }

    // A saved login whose user info comes back without coins still goes on past the splash.
    @Test
    public void savedLoginWithoutCoinsGoesOn() {
        // Stores an access token under the key TokenHolder reads, so the app starts with a saved
        // login.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("AccessToken", "saved").commit();
        // Only the user info path is answered locally, with a body that has no coins field; all
        // other requests go on to the server.
        Interceptor noCoins = chain -> chain.request().url().encodedPath().endsWith("/getUserInfo.html")
                ? new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create("{\"username\":\"demo@example.com\",\"nickname\":\"馬迷一號\"}",
                                MediaType.get("application/json; charset=utf-8"))).build()
                : chain.proceed(chain.request());
        // Added before launch, so the clients built from this builder include the interceptor.
        ApiService.Factory.getBuilder().addInterceptor(noCoins);
        try {
            host.launch();
            await(DisclaimerActivity.class);
        } finally {
            // The finally block keeps the interceptor out of later tests even when the launch
            // fails.
            ApiService.Factory.getBuilder().interceptors().remove(noCoins);
        }
    }
}

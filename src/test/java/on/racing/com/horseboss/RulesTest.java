/*
 * Checks rules the app's flows depend on. The token holder must read and clear a login kept in the
 * default shared preferences under capitalised keys. The race table manager's call through
 * Retrofit, OkHttp and Gson must parse the stub server's race day. The null-on-empty converter
 * must turn an empty body into null. Every generated view binding must be able to inflate its
 * layout.
 */
package on.racing.com.horseboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import on.racing.com.horseboss.apiservice.ApiService;
import on.racing.com.horseboss.apiservice.RaceTableApiManager;
import on.racing.com.horseboss.core.App;
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder;
import on.racing.com.horseboss.gson.ResultHead;

import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Rules the jobs rest on: stored login keys, the shared networking pieces. */
public class RulesTest extends HostTestBase {

    // A login stored under the original capitalised keys is still read after the properties' rename.
    @Test
    public void tokenHolderReadsLoginStoredUnderItsOriginalKeys() {
        // Launching first makes App.get() return the application whose default preferences the
        // holder and the test share.
        host.launch();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.get());
        // commit() writes synchronously, so the values are stored before the holder is built and
        // reads them.
        prefs.edit().putString("AccessToken", "a1").putString("RefreshToken", "r1").putString("AppId", "app").commit();
        TokenHolder holder = new TokenHolder(prefs);
        assertEquals("a1", holder.getAccessToken());
        assertEquals("r1", holder.getRefreshToken());
        assertEquals("app", holder.getAppId());
        // clear() must leave the access token key holding an empty string: if the key were
        // removed, getString would return the "?" default and the assertion would fail.
        holder.clear();
        assertEquals("", prefs.getString("AccessToken", "?"));
    }

    // One manager call end to end: Retrofit, the shared OkHttp builder and Gson against the stand-in.
    @Test
    public void raceTableManagerParsesTheStandInsRaceDay() {
        host.launch();
        List<ResultHead> heads = new ArrayList<>();
        // The first lambda takes no argument, the second receives the parsed list and the third
        // the error, which is rethrown so a failed call cannot pass quietly; each returns Kotlin's
        // Unit.
        RaceTableApiManager.Factory.create().getResultHead(() -> kotlin.Unit.INSTANCE,
                list -> { heads.addAll(list); return kotlin.Unit.INSTANCE; },
                e -> { throw new AssertionError(e); });
        // The call completes asynchronously, so the host is driven until the list fills or five
        // seconds pass.
        assertTrue(host.until(() -> !heads.isEmpty(), 5000));
        // The server's race day holds three result heads; the first one's race date is compared
        // exactly as the server sends it.
        assertEquals(3, heads.size());
        assertEquals("20250914", heads.get(0).getRacedate());
    }

    // An empty response body reaches the managers as null instead of a parse error.
    @Test
    public void emptyBodyBecomesNull() throws Exception {
        // Retrofit asks converter factories in the order they are added, so the null-on-empty
        // factory sees the body before Gson, which would fail on zero bytes; the base URL is never
        // contacted.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/")
                .addConverterFactory(ApiService.Factory.getNullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create()).build();
        // Asking Retrofit for the converter and calling it directly exercises the converter chain
        // without any network request.
        Object converted = retrofit.responseBodyConverter(ResultHead.class, new Annotation[0])
                .convert(ResponseBody.create(new byte[0], null));
        assertNull(converted);
    }

    // Every screen's layout holds the views its binding binds, with the types it casts them to.
    @Test
    public void everyLayoutHoldsTheViewsItsBindingNeeds() throws Exception {
        // The theme wrapper lets the theme attributes that layouts refer to resolve as they do in
        // the app.
        android.view.LayoutInflater inflater = android.view.LayoutInflater.from(
                new android.view.ContextThemeWrapper(App.get(), R.style.AppTheme));
        // Lists compiled binding classes from the test classpath, which works only while that
        // package is a directory and not inside a jar.
        java.io.File dir = new java.io.File(getClass().getResource("/on/racing/com/horseboss/databinding").toURI());
        int checked = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            // Nested classes such as a name ending in "$1.class" fail the suffix check above, so
            // only top-level bindings are loaded.
            Class<?> binding = Class.forName("on.racing.com.horseboss.databinding." + name.replace(".class", ""));
            android.widget.FrameLayout parent = new android.widget.FrameLayout(inflater.getContext());
            // A view binding's inflate looks up each bound view and casts it, so a missing id or a
            // wrong view type throws here and fails the test.
            try {
                binding.getMethod("inflate", android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class)
                        .invoke(null, inflater, parent, false);
            } catch (NoSuchMethodException merge) {
                binding.getMethod("inflate", android.view.LayoutInflater.class, android.view.ViewGroup.class)
                        .invoke(null, inflater, parent);
            }
            checked++;
        }
        // The count must equal the number of generated bindings exactly, so adding or removing a
        // layout with a binding means changing it.
        assertEquals(172, checked);
    }
}

/*
 * Robolectric tests of the members' account flows, reached from home's island button and run
 * against StubServer. They cover login, registration and verification mail, password reset,
 * nickname setup, token refresh and login across restarts, the store, and gift codes. Private
 * helpers chain together: island() builds on openLogin() and logIn(), and register() expects to
 * start on the login screen. The outcomes are read from the top activity, from TokenHolder over
 * the default preferences, and from the mails the server recorded.
 */
package on.racing.com.horseboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.viewpager.widget.ViewPager;

import com.facebook.FacebookActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import on.racing.com.horseboss.activity.IslandActivity;
import on.racing.com.horseboss.activity.IslandLoginActivity;
import on.racing.com.horseboss.activity.IslandStoreActivity;
import on.racing.com.horseboss.activity.MainActivity;
import on.racing.com.horseboss.activity.RacingMessageActivity;
import on.racing.com.horseboss.core.App;
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder;
import on.racing.com.horseboss.ui.dialog.LoginSetUserInfoDialog;
import on.racing.com.horseboss.ui.dialog.RedeemPopUpDialog;
import on.racing.com.horseboss.ui.dialog.RegisterAccountDialog;
import on.racing.com.horseboss.ui.dialog.ResendEmailDialog;
import on.racing.stub.Host;
import on.racing.stub.Members;
import on.racing.stub.StubServer;

import org.junit.Test;

/** The members' ("island") account, from home's island button. */
public class MembersTest extends HostTestBase {

    /**
     * Credentials of an account the server already knows. island() and the first login test expect
     * exactly this nickname back.
     */
    private static final String EMAIL = "demo@example.com";
    private static final String PASSWORD = "demo1234";
    private static final String NICKNAME = "馬迷一號";

    /**
     * Always begins from a fresh launch through the disclaimer and guide, so every flow starts on
     * the login screen.
     */
    private void openLogin() {
        home();
        host.tapId("btn_island");
        await(IslandLoginActivity.class);
    }

    private void logIn(String email, String password) {
        host.type("edtUsername", email);
        host.type("edtPassword", password);
        host.tapId("btnLogin");
    }

    /**
     * Waiting for the nickname, not just the activity, makes sure the profile has loaded before a
     * test reads coins or taps buttons.
     */
    private IslandActivity island() {
        openLogin();
        logIn(EMAIL, PASSWORD);
        IslandActivity island = await(IslandActivity.class);
        assertTrue(host.until(() -> NICKNAME.contentEquals(text("txtNickname")), 5000));
        return island;
    }

    /**
     * String.valueOf turns a null text into "null", so comparisons fail instead of throwing.
     */
    private String text(String id) {
        return String.valueOf(((TextView) host.findById(id)).getText());
    }

    /**
     * The server is started once per class, so this sees mails from earlier tests too. The tests
     * that count mails each register their own address, so their counts start at zero.
     */
    private static List<Members.Mail> mailsTo(String email) {
        return StubServer.sentMails().stream().filter(m -> m.to().equals(email)).collect(Collectors.toList());
    }

    /**
     * Built anew on each call, so it reflects whatever the app has written to preferences by then.
     */
    private static TokenHolder tokens() {
        return new TokenHolder(prefs());
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.get());
    }

    /** Registers a new account from the login screen and lands on the resend screen. */
    private String register(String email) {
        // Ticks the box, enters a matching password and confirmation, then waits for the resend
        // screen. The returned address lets callers chain mail checks.
        host.tapId("btn_register");
        await(RegisterAccountDialog.class);
        host.tapId("checkBox");
        host.type("email_editText", email);
        host.type("password_editText", "pass5678");
        host.type("confirm_password_editText", "pass5678");
        host.tapId("btn_confirm");
        await(ResendEmailDialog.class);
        return email;
    }

    @Test
    public void emailLoginForwardsToIslandAndWrongPasswordShowsServerMessage() {
        // A wrong password must show the server's error text and leave the user on the login
        // screen. Back clears that message before the correct password is tried.
        openLogin();
        logIn(EMAIL, "wrong-pass");
        host.findByText("電郵地址或密碼不正確");
        assertTrue(host.top() instanceof IslandLoginActivity);
        host.back();

        logIn(EMAIL, PASSWORD);
        await(IslandActivity.class);
        assertTrue(host.until(() -> NICKNAME.contentEquals(text("txtNickname")), 5000));
        // A successful login must leave valid tokens stored under the email used.
        assertTrue(tokens().isValidUser());
        assertEquals(EMAIL, tokens().getUserName());
    }

    @Test
    public void facebookButtonHandsOverToTheFacebookSdk() {
        openLogin();
        List<Activity> created = new ArrayList<>();
        // Records every created activity, because the SDK's activity may close before it ever
        // becomes the top one.
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback((activity, stage) -> {
            if (stage == Stage.CREATED) created.add(activity);
        });
        host.tapId("btn_fb_login");
        assertTrue(host.until(() -> created.stream().anyMatch(a -> a instanceof FacebookActivity), 5000));
        // Facebook's own sign-in can't run here: its activity closes and the login screen stays.
        await(IslandLoginActivity.class);
    }

    @Test
    public void registeringOpensTheResendScreenWithTheNewAddress() {
        openLogin();
        String email = register("new.member@example.com");
        assertTrue(text("emailAddress").endsWith(email));
        // Registering must trigger exactly one verification mail, and the resend screen must show
        // the new address.
        assertTrue(host.until(() -> mailsTo(email).size() == 1, 5000));
        assertEquals("請核實你的電郵地址", mailsTo(email).get(0).subject());
    }

    @Test
    public void resendSendsAnotherVerificationMail() {
        openLogin();
        String email = register("resend.me@example.com");
        assertTrue(host.until(() -> mailsTo(email).size() == 1, 5000));
        host.tapId("btn_resend");
        // Resend adds a second mail. Closing the screen and trying to log in with the unverified
        // account then offers resend again, and accepting it makes a third.
        assertTrue(host.until(() -> mailsTo(email).size() == 2, 5000));
        host.findByText(App.get().getString(R.string.island_confirm_resend_email));
        host.back();
        host.tapId("btn_close");
        await(IslandLoginActivity.class);

        logIn(email, "pass5678");
        host.tapText(App.get().getString(R.string.alert_resend));
        await(ResendEmailDialog.class);
        assertTrue(text("emailAddress").endsWith(email));
        assertTrue(host.until(() -> mailsTo(email).size() == 3, 5000));
    }

    @Test
    public void forgottenPasswordSendsAResetMail() {
        openLogin();
        host.tapId("btn_forget_pwd");
        host.type("emailEditText", EMAIL);
        host.tapId("btnSubmit");
        await(IslandLoginActivity.class);
        host.findByText(App.get().getString(R.string.island_send_email_success_content) + EMAIL);
        assertEquals("重設密碼", mailsTo(EMAIL).get(0).subject());
    }

    @Test
    public void firstLoginAsksForANickname() throws Exception {
        openLogin();
        String email = register("first.login@example.com");
        assertTrue(host.until(() -> mailsTo(email).size() == 1, 5000));
        // Follows the verification link straight over HTTP, so the account is verified on the
        // server without going through any app screen.
        HttpURLConnection link = (HttpURLConnection) new URL(mailsTo(email).get(0).link()).openConnection();
        try (InputStream in = link.getInputStream()) {
            assertEquals(200, link.getResponseCode());
        }
        host.tapId("btn_close");
        await(IslandLoginActivity.class);

        logIn(email, "pass5678");
        await(LoginSetUserInfoDialog.class);
        // A 13-character nickname is refused and the dialog stays; a shorter one is accepted and
        // shows up on the island screen.
        host.type("edtUsername", "一二三四五六七八九十一二三");
        host.tapId("btn_confirm");
        host.findByText("請輸入 1 至 12 個字的暱稱");
        host.back();
        assertTrue(host.top() instanceof LoginSetUserInfoDialog);
        host.type("edtUsername", "新馬迷");
        host.tapId("btn_confirm");
        await(IslandActivity.class);
        assertTrue(host.until(() -> "新馬迷".contentEquals(text("txtNickname")), 5000));
    }

    @Test
    public void islandRefreshesTokenOnResumeKeepsLoginAcrossRestartAndRefusedTokenSendsToLogin() {
        island();
        // A new account starts at zero coins.
        assertEquals("0", text("txtCoins"));
        String first = tokens().getAccessToken();
        host.tapId("btn_msg");
        await(RacingMessageActivity.class);
        host.back();
        await(IslandActivity.class);
        // Leaving for the message screen and coming back resumes IslandActivity, which must fetch
        // a new access token.
        assertTrue(host.until(() -> !tokens().getAccessToken().equals(first), 5000));

        // A second Host launch shares the same preferences, so the stored login must take it
        // straight to the island screen without asking for credentials again.
        Host restarted = new Host().launch();
        assertTrue(restarted.until(() -> restarted.top() instanceof MainActivity, 10000));
        restarted.tapId("btn_island");
        assertTrue(restarted.until(() -> restarted.top() instanceof IslandActivity, 10000));

        // commit writes synchronously, so the refused refresh token is in place before the next
        // resume triggers a refresh. That refresh fails, which must send the user to login with
        // the access token cleared to empty.
        prefs().edit().putString("RefreshToken", "refused").commit();
        restarted.tapId("btn_msg");
        restarted.back();
        assertTrue(restarted.until(() -> restarted.top() instanceof IslandLoginActivity, 10000));
        assertEquals("", tokens().getAccessToken());
    }

    @Test
    public void storeShowsZeroCoinsAndRestoresNothingWithoutPlayBilling() {
        island();
        host.tapId("btn_addcoins");
        IslandStoreActivity store = await(IslandStoreActivity.class);
        assertTrue(host.until(() -> "0".equals(text("txtCoins")), 5000));
        // Without Play Billing the store list gets no adapter, and restoring purchases only shows
        // the no-purchases message on the same screen.
        assertNull(((RecyclerView) host.findById("rv_store_snap")).getAdapter());

        host.tapId("btn_verify");
        host.findByText(App.get().getString(R.string.store_no_restore_purchases));
        assertTrue(host.top() == store);
    }

    @Test
    public void redeemingAGiftCodeShowsTheGiftAndRefusesItsReuse() {
        IslandActivity island = island();
        host.tapId("btn_exchange");
        // An unknown code shows the server's error and nothing else. A valid code opens the gift
        // dialog, and a second use of that code on the same screen is refused.
        host.type("editCode", "NOSUCHCODE");
        host.tapId("btn_redeem_confirm");
        host.findByText("兌換碼無效或已過期");
        host.back();
        host.type("editCode", "WELCOME2025");
        host.tapId("btn_redeem_confirm");
        await(RedeemPopUpDialog.class);
        assertEquals("新會員見面禮", text("message1"));
        host.tap(host.top().findViewById(R.id.btn_close));
        host.settle(3000);
        assertTrue(host.top() == island);

        host.tapId("btn_redeem_confirm");
        host.findByText("此兌換碼已使用");
        assertTrue(host.top() == island);
    }

    @Test
    public void messagesInboxShowsTheMessages() {
        island();
        host.tapId("btn_msg");
        await(RacingMessageActivity.class);
        assertTrue(host.until(() -> host.findOrNull("recyclerView") != null, 5000));
        host.findByText("頭馬衝線一刻");
        // The inbox pager must have one page for each of the three messages.
        assertEquals(3, ((ViewPager) host.findById("msgContainer")).getAdapter().getCount());
    }
}

/*
 * Drives the settings screen through the shared Host the way a person would. It opens the screen
 * from home's toolbar and flips the sound, voice, auto-play, language and push switches, checking
 * both the stored preferences and what a fresh launch shows. It logs in with the seed account to
 * edit the nickname, change the password and request deletion, and opens the disclaimer and the
 * user guide. Each test starts against a freshly restarted StubServer and ends with the language
 * set back to traditional, so one test's changes do not leak into another. Compose-drawn controls
 * are found through their semantics tree and tapped at their bounds.
 */
package on.racing.com.horseboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.preference.PreferenceManager;

import com.example.hxaudio.audio.HXMusic;
import com.example.hxaudio.model.HXMusicItem;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import on.racing.com.horseboss.activity.IslandLoginActivity;
import on.racing.com.horseboss.activity.MainActivity;
import on.racing.com.horseboss.activity.RacingMessageActivity;
import on.racing.com.horseboss.activity.SecretaryActivity;
import on.racing.com.horseboss.activity.SettingActivity;
import on.racing.com.horseboss.activity.UserGuideActivity;
import on.racing.com.horseboss.amazon.AWSLocalStorage;
import on.racing.com.horseboss.amazon.AWSManager;
import on.racing.com.horseboss.core.App;
import on.racing.com.horseboss.data.config.BasicConfigIns;
import on.racing.com.horseboss.data.sharedPreferences.SettingHolder;
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder;
import on.racing.com.horseboss.ui.dialog.DeleteAccountDialog;
import on.racing.com.horseboss.ui.dialog.SettingEditDialog;
import on.racing.com.horseboss.ui.dialog.SettingEditPasswordDialog;
import on.racing.com.horseboss.utilities.AppLanguageUtil;
import on.racing.com.horseboss.utilities.RacingAudioManager;
import on.racing.stub.Host;
import on.racing.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen, from home's toolbar setting button. */
public class SettingsTest extends HostTestBase {

    /**
     * The seed account's login email; the account and deletion tests also expect it to be shown
     * and mailed to.
     */
    private static final String EMAIL = "demo@example.com";

    /** Some tests change the seed account: each test starts with the stand-in's own data. */
    @Before
    public void freshServer() throws Exception {
        // Stopping before starting discards whatever earlier tests changed in the seed account,
        // such as a new nickname, a new password or a confirmed deletion.
        StubServer.stop();
        startServer();
    }

    /**
     * Language is global app state; restoring traditional keeps the simplified-Chinese test from
     * changing labels that other tests assert.
     */
    @After
    public void traditionalAgain() {
        AppLanguageUtil.Companion.updateAppLanguageGlobalState(true);
    }

    /**
     * The activity start is carried out only as the host steps, so this waits up to ten seconds
     * for settings to reach the top.
     */
    private SettingActivity settings(Host h) {
        h.tapId("btnToolbarSetting");
        assertTrue(h.until(() -> h.top() instanceof SettingActivity, 10000));
        return (SettingActivity) h.top();
    }

    /** Launches the app again over the stored preferences and opens the settings. */
    private Host restartToSettings() {
        // A new Host starts with an empty activity stack over the same application and
        // preferences, so what it shows comes only from stored values.
        Host h = new Host().launch();
        assertTrue(h.until(() -> h.top() instanceof MainActivity, 10000));
        settings(h);
        return h;
    }

    /** From settings' login button, logs in with the seed account and comes back to settings. */
    private void loggedInSettings() {
        home();
        settings(host);
        logIn();
        await(SettingActivity.class);
        // The nickname shows only once the login has gone through and settings has refreshed, so
        // this wait confirms both.
        assertTrue(host.until(() -> "馬迷一號".contentEquals(text(host, "txtUsername")), 5000));
    }

    /** Logs in with the seed account from settings' login button. */
    private void logIn() {
        // The first tap hits settings' login button and the second the login screen's: findById
        // searches the top window, so the same id name resolves to each in turn.
        host.tapId("btnLogin");
        await(IslandLoginActivity.class);
        host.type("edtUsername", EMAIL);
        host.type("edtPassword", "demo1234");
        host.tapId("btnLogin");
    }

    private static String text(Host h, String id) {
        // String.valueOf turns a null text into "null" instead of throwing.
        return String.valueOf(((TextView) h.findById(id)).getText());
    }

    private static boolean checked(Host h, String id) {
        return ((CompoundButton) h.findById(id)).isChecked();
    }

    private static SettingHolder settingHolder() {
        // Built afresh on each call over the app's default preferences, the same store the
        // settings screen is checked to write to.
        return new SettingHolder(PreferenceManager.getDefaultSharedPreferences(App.get()));
    }

    /** Taps the Compose image whose content description is {@code description} inside {@code composeId}. */
    private void tapCompose(String composeId, String description) {
        View composeView = host.findById(composeId);
        // The ComposeView's first child is its Compose root, which implements RootForTest and
        // exposes the semantics owner.
        RootForTest root = (RootForTest) ((ViewGroup) composeView).getChildAt(0);
        // Unmerged nodes are asked for (false), so a content description on an inner image is
        // found even when it is merged into a clickable parent; deactivated nodes are skipped
        // (true).
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), false, true)) {
            List<String> cd = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
            if (cd != null && cd.contains(description)) {
                Rect b = node.getBoundsInRoot();
                // Bounds are in root pixels, and the midpoint of the edges gives the centre, e.g.
                // left 100 and right 300 give x 200; tapAt then adds the view's window position.
                host.tapAt(composeView, (b.getLeft() + b.getRight()) / 2, (b.getTop() + b.getBottom()) / 2);
                return;
            }
        }
        // Reached only when no node carries the description.
        throw new AssertionError("no " + description + " in " + composeId);
    }

    @Test
    public void soundVoiceAndAutoPlayPreferencesSurviveRestart() {
        // Sets the audio manager's shared instance to null before home opens, so this test does
        // not inherit one from an earlier test.
        RacingAudioManager.Companion.setIns(null);
        home();
        settings(host);
        // Music starts on, so one tap turns it off; the voice tap likewise turns voice off, and
        // sound effects stay on.
        assertTrue(checked(host, "btnMusic"));
        host.tapId("btnMusic");
        host.tapId("btnVoice");
        tapCompose("btnAutoPlay", "WIFI_ONLY");
        // The preferences store mute flags, the inverse of the switches: music switched off is
        // stored as isMuteBackground true.
        assertTrue(settingHolder().get_isMuteBackground());
        assertTrue(settingHolder().get_isMuteGirlSound());
        assertFalse(settingHolder().get_isMuteSoundEffect());
        assertEquals("WIFI_ONLY", settingHolder().get_autoPlayPushListVideoState());

        // After relaunch the switches are read back from storage: music and voice off, sound
        // effects still on.
        Host h = restartToSettings();
        assertFalse(checked(h, "btnMusic"));
        assertFalse(checked(h, "btnVoice"));
        assertTrue(checked(h, "btnSoundEffects"));
    }

    /** True when the shared player plays a track. */
    private static boolean musicPlaying() throws Exception {
        // Reads the player's private static field; a null value there counts as not playing.
        Field player = HXMusic.class.getDeclaredField("player");
        player.setAccessible(true);
        return player.get(null) != null && ((MediaPlayer) player.get(null)).isPlaying();
    }

    @Test
    public void musicSwitchSilencesAndRestartsTheOfficeTrack() throws Exception {
        RacingAudioManager.Companion.setIns(null);
        home();
        // Music is on by default, so reaching home starts the office track.
        assertTrue(musicPlaying());
        // The office track lasts a second; its gapless loop keeps it playing round after round.
        host.waitFor(2500);
        assertTrue(musicPlaying());
        settings(host);
        // The first round's tap turns music off and, back on home, the track has stopped; the
        // second round's tap turns it on and the track plays again.
        host.tapId("btnMusic");
        host.back();
        await(MainActivity.class);
        assertFalse(musicPlaying());

        settings(host);
        host.tapId("btnMusic");
        host.back();
        await(MainActivity.class);
        assertTrue(musicPlaying());
    }

    /** The web address of the track the shared player plays; null when it plays none or an app's own file. */
    private static String playingUrl() throws Exception {
        Field item = HXMusic.class.getDeclaredField("currentItem");
        item.setAccessible(true);
        // currentItem is read only while musicPlaying() holds, so a stopped player yields null
        // even if an item is still set.
        return musicPlaying() ? ((HXMusicItem) item.get(null)).getMusicUrl() : null;
    }

    /** Taps home's carousel and waits for the message page's content. */
    private void openMessage() {
        View panel = host.findById("dynamicPanel");
        // The offsets are relative to the panel, so this taps its centre; tapAt adds the panel's
        // window position.
        host.tapAt(panel, panel.getWidth() / 2f, panel.getHeight() / 2f);
        await(RacingMessageActivity.class);
        // The thumbnail appears only once the message content has loaded, so the wait covers that
        // fetch.
        assertTrue(host.until(() -> host.findOrNull("contentThumbnail") != null, 10000));
    }

    /** From home, flips the settings' voice switch and comes back. */
    private void flipVoice() {
        settings(host);
        // Each call toggles voice: the first call in the test turns it off and the second turns it
        // back on.
        host.tapId("btnVoice");
        host.back();
        await(MainActivity.class);
    }

    // After a secretary is chosen, a message page plays her voice only while the voice switch is on
    @Test
    public void voiceSwitchSilencesTheSecretaryOnMessagePages() throws Exception {
        RacingAudioManager.Companion.setIns(null);
        home();
        // A secretary is chosen first so that the message page has a voice to play, leaving the
        // switch as the only thing that decides.
        host.tapId("btn_secretary");
        SecretaryActivity secretary = await(SecretaryActivity.class);
        // Waits until both of the server's secretaries are listed before selecting one.
        assertTrue(host.until(() -> secretary.getHeadList().size() == 2, 10000));
        host.tapId("btnSelect");
        host.back();
        await(MainActivity.class);
        flipVoice();
        openMessage();
        // The voice file's path under the server's base URL; with voice off it must be neither
        // requested nor playing.
        String voice = "info/angel/1/voice/welcome.mp3";
        assertFalse(requested(voice));
        assertNull(playingUrl());

        host.back();
        await(MainActivity.class);
        flipVoice();
        openMessage();
        // With voice back on, the file must be fetched successfully and the player must play it
        // from the full URL.
        assertTrue(host.until(() -> requested(voice + " -> 200"), 5000));
        assertEquals(StubServer.baseUrl() + voice, playingUrl());
    }

    /** Swipes home's carousel one page on, as a finger would, and lets the pager come to rest. */
    private void swipeCarousel() {
        View panel = host.findById("dynamicPanel");
        // Every event shares one down time, as a single gesture does.
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            // Step 0 is the finger going down, steps 1 to 9 are moves and step 10 lifts it.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            MotionEvent event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action,
                    panel.getWidth() * (0.7f - 0.065f * i), panel.getHeight() / 2f, 0);
            panel.dispatchTouchEvent(event);
            event.recycle();
            // Advancing the main looper 16 ms per event gives the pager a finger-like speed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // Sixty more 16 ms frames, about 960 ms, let the pager finish settling.
        for (int i = 0; i < 60; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** The texts a Compose view shows. */
    private List<String> composeTexts(String composeId) {
        RootForTest root = (RootForTest) ((ViewGroup) host.findById(composeId)).getChildAt(0);
        List<String> texts = new ArrayList<>();
        // Merged nodes are asked for here (true), so a node's text list carries the texts merged
        // into it.
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true)) {
            List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            // A node may hold several text pieces; each is kept as a plain string.
            if (text != null) text.forEach(t -> texts.add(t.getText()));
        }
        return texts;
    }

    @Test
    public void simplifiedChineseRelabelsLiveAndSurvivesRestart() {
        home();
        settings(host);
        // Traditional is the starting language, restored after every test.
        assertEquals("設定", text(host, "txtToolbarTitle"));
        tapCompose("btnLanguage", "simplified");
        assertFalse(settingHolder().get_isSelectedTraditionalLanguage());
        // The labels change while settings stays open; the wait gives the relabel time to happen.
        assertTrue(host.until(() -> "设定".equals(text(host, "txtToolbarTitle")), 3000));
        assertEquals("通知静音", text(host, "btnPushSound"));
        // The test goes back to home only once the loading layer is hidden.
        assertTrue(host.until(() -> !host.findById("loadingLayer").isShown(), 10000));
        host.back();
        await(MainActivity.class);
        // Two swipes move the carousel two pages on, where the text must now appear in simplified
        // form.
        swipeCarousel();
        swipeCarousel();
        assertTrue(host.until(() -> composeTexts("dynamicPanel").contains("会员专享：过关投注新玩法"), 3000));

        // The relaunch proves the choice was stored, not only applied to the open screen.
        Host h = restartToSettings();
        assertEquals("设定", text(h, "txtToolbarTitle"));
    }

    @Test
    public void pushSwitchesResubscribeAndSurviveRestart() throws Exception {
        java.lang.reflect.Field ins = AWSManager.class.getDeclaredField("_ins");
        ins.setAccessible(true);
        // Sets AWSManager's private static _ins to null by reflection, so the manager this test
        // uses is created after the token below is stored.
        ins.set(null, null);
        // Stores a known token under FCM_TOKEN before home opens.
        PreferenceManager.getDefaultSharedPreferences(App.get()).edit().putString("FCM_TOKEN", "fcm-token-1").commit();
        home();
        settings(host);
        assertTrue(checked(host, "btnPush"));
        // Counting the server's push registrations first lets the later check prove that the
        // switches sent at least one more.
        int before = StubServer.pushRegistrations().size();
        host.tapId("btnPushSound");
        AWSLocalStorage storage = new AWSLocalStorage(App.get());
        // The default false ends the wait only once true has actually been written.
        assertTrue(host.until(() -> storage.getBoolean(AWSLocalStorage.KEY_SETTING_mute, false), 10000));
        host.tapId("btnPush");
        // The default true ends the wait only once false has been written; with push off, the
        // push-sound switch is also disabled.
        assertTrue(host.until(() -> !storage.getBoolean(AWSLocalStorage.KEY_SETTING_verHk, true), 10000));
        assertFalse(host.findById("btnPushSound").isEnabled());
        assertTrue(StubServer.pushRegistrations().size() > before);

        Host h = restartToSettings();
        assertFalse(checked(h, "btnPush"));
        // A checked push-sound switch means muted, the value stored by the earlier tap.
        assertTrue(checked(h, "btnPushSound"));
    }

    @Test
    public void accountShowsNicknameEmailCoinsVersionAndLogsOut() {
        loggedInSettings();
        assertEquals(EMAIL, text(host, "txtEmail"));
        // The seed account has no coins, which shows as "0".
        assertEquals("0", text(host, "txtCoins"));
        assertTrue(text(host, "txtVersion").startsWith("版本 "));
        // While logged in the login button is gone; logging out brings it back and empties the
        // stored access token.
        assertEquals(View.GONE, host.findById("btnLogin").getVisibility());

        host.tapId("btnLogout");
        assertEquals(View.VISIBLE, host.findById("btnLogin").getVisibility());
        assertFalse(host.findById("btnLogout").isShown());
        assertEquals("", new TokenHolder(PreferenceManager.getDefaultSharedPreferences(App.get())).getAccessToken());
    }

    @Test
    public void editNicknameOpensWithCurrentValues() {
        loggedInSettings();
        host.tapId("btnEdit");
        await(SettingEditDialog.class);
        assertEquals("馬迷一號", text(host, "edtUsername"));
        assertEquals(EMAIL, text(host, "emailText"));
        // This nickname is thirteen characters long, so confirm is refused and the edit screen
        // stays open behind the message.
        host.type("edtUsername", "一二三四五六七八九十一二三");
        host.tapId("btn_confirm");
        host.findByText("請輸入 1 至 12 個字的暱稱");
        // Back dismisses the message dialog and leaves the edit activity on top.
        host.back();
        assertTrue(host.top() instanceof SettingEditDialog);
        host.type("edtUsername", "新暱稱");
        host.tapId("btn_confirm");
        await(SettingActivity.class);
        assertEquals("新暱稱", text(host, "txtUsername"));
        host.findByText(App.get().getString(R.string.update_success_warning));
    }

    @Test
    public void changePasswordRefusesWrongOldPassword() {
        loggedInSettings();
        host.tapId("btnEdit");
        await(SettingEditDialog.class);
        host.tapId("btn_change_password");
        await(SettingEditPasswordDialog.class);
        // The new password and its confirmation match, so the refusal comes from the old password
        // alone.
        host.type("oldPassword", "notmine99");
        host.type("newPassword", "newpass99");
        host.type("confirm_newPassword", "newpass99");
        host.tapId("btn_confirm");
        host.findByText("舊密碼不正確");
        // Back closes the refusal message; the new-password fields keep their text, so only the
        // old password is retyped.
        host.back();

        host.type("oldPassword", "demo1234");
        host.tapId("btn_confirm");
        await(SettingActivity.class);
        host.findByText(App.get().getString(R.string.password_changed));
    }

    // A confirmed deletion shows the deleted-account notice at the next login
    @Test
    public void deleteAccountRequestMailsAndLogsOut() throws Exception {
        loggedInSettings();
        host.tapId("btnDeleteAccount");
        await(DeleteAccountDialog.class);
        host.tapId("btnConfirm");
        // Confirming sends a mail to the account's email; this waits up to five seconds for it
        // among the server's sent mails.
        assertTrue(host.until(() -> StubServer.sentMails().stream().anyMatch(
                m -> m.to().equals(EMAIL) && m.subject().equals("確認刪除帳戶")), 5000));
        assertTrue(host.until(() -> text(host, "tvMsg").contains(EMAIL), 3000));
        host.tapId("btn_close");
        await(SettingActivity.class);
        assertEquals(View.VISIBLE, host.findById("btnLogin").getVisibility());
        // Settings shows logged out, and the app remembers that a deletion was requested.
        assertTrue(App.get().getHasRequestDeleteAccount());

        // Opening the newest mail's link confirms the deletion as a person's click would; the
        // response is closed without being read.
        new URL(StubServer.sentMails().get(StubServer.sentMails().size() - 1).link()).openStream().close();
        // Logging in now brings up the deleted-account dialog instead of returning to settings.
        logIn();
        await(DeleteAccountDialog.class);
        assertEquals("此帳戶已被刪除，不能再登入。", text(host, "tvMsg"));
        assertEquals("電郵：help@example.com", text(host, "tvEmail"));
    }

    @Test
    public void disclaimerAndGuideReplay() {
        home();
        settings(host);
        host.tapId("btnDisclaimer");
        WebView page = (WebView) host.findById("webViewRemark");
        assertEquals(BasicConfigIns.INSTANCE.getConfig().getRemoteSetting().getWebViewLinkMapping().getDisclaimerLink(),
                shadowOf(page).getLastLoadedUrl());
        host.tapId("btnCancel");
        // Cancel dismisses the disclaimer dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        host.tapId("btnUserGuide");
        await(UserGuideActivity.class);
        // Skipping the guide returns to settings, from which it was opened.
        host.tapId("btnSkip");
        await(SettingActivity.class);
    }
}

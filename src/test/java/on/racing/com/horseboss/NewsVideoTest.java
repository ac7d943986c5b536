/*
 * Robolectric tests of the news, video, classroom, riding-practice, in-app browser and secretary
 * screens, run against StubServer. Most tests start from home() or openNews() and wait on visible
 * text or the top activity. The helpers then look inside: the outside intents Host recorded, the
 * media item the ExoPlayer was given (read by reflection), the URL a WebView last loaded, and
 * files the app wrote. Links are driven by calling the WebViewClient or TextMovement directly, and
 * Compose screens by tapping at the bounds of semantics nodes.
 */
package on.racing.com.horseboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import on.racing.com.horseboss.activity.ClassroomActivity;
import on.racing.com.horseboss.activity.ContentBigThumbnailActivity;
import on.racing.com.horseboss.activity.ContentPageActivity;
import on.racing.com.horseboss.activity.NewsAndVideoActivity;
import on.racing.com.horseboss.activity.ProMornVideoActivity;
import on.racing.com.horseboss.activity.RacingVideoPlayerActivity;
import on.racing.com.horseboss.activity.RidingPracticeDataActivity;
import on.racing.com.horseboss.activity.SecretaryActivity;
import on.racing.com.horseboss.activity.WebViewActivity;
import on.racing.com.horseboss.core.App;
import on.racing.com.horseboss.data.sharedPreferences.SecretaryHolder;
import on.racing.com.horseboss.database.objectBox.ObjectBox;
import on.racing.com.horseboss.exoplayerWrapper.ExoplayerWrapperView;
import on.racing.com.horseboss.gson.newsAndVideo.News;
import on.racing.com.horseboss.ui.dialog.WebViewDialog;
import on.racing.com.horseboss.utilities.FontSizeManager;
import on.racing.com.horseboss.utilities.TextMovement;
import on.racing.stub.StubServer;

import org.junit.Test;

/** News, articles, photos, videos, classroom, riding-practice pages, the in-app browser, secretary. */
public class NewsVideoTest extends HostTestBase {

    /**
     * Waits for a known headline, so callers can tap it as soon as this returns.
     */
    private NewsAndVideoActivity openNews() {
        home();
        host.tapId("btn_news_video");
        NewsAndVideoActivity news = await(NewsAndVideoActivity.class);
        assertTrue(host.until(() -> findText("潘頓雙喜臨門") != null, 10000));
        return news;
    }

    @Test
    public void newsListPagesBackOverDays() {
        openNews();
        // Six news items must end up stored in ObjectBox, showing that the list loaded more than
        // one page.
        assertTrue(host.until(() -> ObjectBox.INSTANCE.getBoxStore().boxFor(News.class).count() == 6, 10000));
        // The first eight characters of the server time name the folder of today's lists.
        String today = StubServer.serverTime().substring(0, 8);
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.contains("/" + today + "/news_dailyList_2.js")));
        // Page 1 of the daily list must also have been fetched under a folder other than today's,
        // which shows that paging walked back to an earlier day.
        assertTrue("went back to earlier days", StubServer.requests().stream()
                .anyMatch(r -> r.contains("news_dailyList_1.js") && !r.contains("/" + today + "/")));
    }

    @Test
    public void readArticleWithFontSizeAndShare() throws Exception {
        openNews();
        host.tapText("潘頓雙喜臨門");
        await(ContentPageActivity.class);
        assertTrue(host.until(() -> findText("潘頓雙喜臨門 金鑽貴人一舉破蛋（圖1）") != null, 10000));
        assertShows((ImageView) host.findById("contentThumbnail"), "bknrac/bkn/photo/0914001_1.jpg");
        // A wrong image path gets a 404, so a match in assertShows proves that the correct path
        // was used.
        HttpURLConnection wrong = (HttpURLConnection) new URL(StubServer.baseUrl() + "bknrac/bknphoto/0914001_1.jpg").openConnection();
        assertEquals("a wrong image path is not served", 404, wrong.getResponseCode());
        RecyclerView article = (RecyclerView) host.findById("rList");
        // Scrolling to the last item makes the adapter bind the article's last paragraph, so its
        // text can be found.
        article.scrollToPosition(article.getAdapter().getItemCount() - 1);
        assertTrue(host.until(() -> findText("周日沙田第一場") != null, 5000));

        host.tapId("reduceSize");
        // The font size is kept in the shared FontSizeManager holder, which is read here after
        // each tap.
        assertEquals(22, FontSizeManager.Companion.getInstance().fontSizeHolder.getFontSize());
        host.tapId("addSize");
        assertEquals(25, FontSizeManager.Companion.getInstance().fontSizeHolder.getFontSize());

        host.tapId("shareBtn");
        // The share text starts with the headline and a newline and ends with the article's web
        // link.
        String shared = sharedText();
        assertTrue(shared, shared.startsWith("潘頓雙喜臨門 金鑽貴人一舉破蛋\n"));
        assertTrue(shared, shared.endsWith("mnews.html?articleId=bkn-20250914001"));
    }

    @Test
    public void articlePhotoOpensFullScreen() {
        openNews();
        host.tapText("潘頓雙喜臨門");
        await(ContentPageActivity.class);
        assertTrue(host.until(() -> host.findOrNull("contentThumbnail") != null, 10000));
        host.tapId("contentThumbnail");
        await(ContentBigThumbnailActivity.class);
        // The full-screen caption carries the photo's position out of the total.
        assertNotNull(findText("潘頓雙喜臨門 金鑽貴人一舉破蛋（圖1）[1 / 3]"));
    }

    @Test
    public void videoListFromFeedAndShare() {
        openNews();
        host.tapId("rightBtnBg");
        assertTrue(host.until(() -> findText("第一場賽事重溫") != null, 10000));
        host.tapId("shareBtn");
        String shared = sharedText();
        assertTrue(shared, shared.startsWith("第一場賽事重溫\n" + StubServer.baseUrl()));
        assertTrue(shared, shared.contains("videoId=v1001&channel=146"));
    }

    @Test
    public void videoPlaysStandInMedia() throws Exception {
        openNews();
        host.tapId("rightBtnBg");
        assertTrue(host.until(() -> findText("第一場賽事重溫") != null, 10000));
        host.tapText("第一場賽事重溫");
        RacingVideoPlayerActivity player = await(RacingVideoPlayerActivity.class);
        // The player must be given the server's MP4 with the mt query parameter taken from the
        // feed.
        assertEquals(Uri.parse(StubServer.baseUrl() + "video/v1001.mp4?mt=1757800060"), mediaUri(player));
        assertPlaysServedVideo(player);
    }

    @Test
    public void classroomListsLessonsOfSelectedTeacher() throws Exception {
        home();
        host.tapId("btn_classroom");
        ClassroomActivity classroom = await(ClassroomActivity.class);
        assertTrue(host.until(() -> findText("第一課：認識獨贏及位置") != null, 10000));
        assertTrue(String.valueOf(mediaUri(classroom)).endsWith("/video/school/s301_01.mp4?mt=1757800060"));
        assertPlaysServedVideo(classroom);
    }

    @Test
    public void ridingPracticeOpensMappedPage() {
        home();
        host.tapId("imgRidingPracticeBanner");
        RidingPracticeDataActivity page = await(RidingPracticeDataActivity.class);
        View compose = page.findViewById(R.id.ridingPracticeDetail);
        // Index 1 is the second clickable element from the top of the riding-practice Compose
        // screen.
        tapComposeButton(compose, 1);
        WebViewActivity web = await(WebViewActivity.class);
        assertEquals(StubServer.baseUrl() + "inapp/inappracerecords/index.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void inAppBrowserLinkRules() {
        home();
        Activity main = host.top();
        // The http-inhouse scheme is rewritten to http and opened in WebViewActivity, as the next
        // assertion checks.
        App.get().handleAdUrlRedirect(main, "http-inhouse://127.0.0.1/page.html");
        WebViewActivity web = await(WebViewActivity.class);
        WebView view = web.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1/page.html", shadowOf(view).getLastLoadedUrl());

        // Calls the client directly with a built request. An http link must load in the same
        // WebView.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request("http://127.0.0.1/next.html"));
        assertEquals("links load in place", "http://127.0.0.1/next.html", shadowOf(view).getLastLoadedUrl());

        // A mailto link must leave the app as ACTION_SENDTO and close the browser.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request("mailto:desk@example.com"));
        host.settle(1000);
        assertEquals(Intent.ACTION_SENDTO, last().getAction());
        assertTrue("mail closes the browser", host.top() != web);
    }

    // In-text links go to the app's browser unless the domain is listed for the system browser
    @Test
    public void textLinksAndDialogLinksRouting() {
        home();
        Activity main = host.top();
        // A plain http in-text link opens WebViewActivity, and the loaded URL has its trailing
        // slash dropped.
        tapLink(main, "http://127.0.0.1/news/");
        WebViewActivity web = await(WebViewActivity.class);
        assertEquals("http://127.0.0.1/news", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        host.back();

        // A link whose domain is listed for the system browser must leave the app and open no
        // WebViewActivity.
        tapLink(host.top(), "https://www.instagram.com/racing");
        assertEquals(Uri.parse("https://www.instagram.com/racing"), last().getData());
        assertFalse(host.top() instanceof WebViewActivity);

        WebViewDialog dialog = new WebViewDialog(host.top(), "", StubServer.baseUrl() + "cnt/html/DisclaimerV1.html");
        dialog.show();
        host.settle(500);
        WebView dialogView = dialog.findViewById(R.id.webViewRemark);
        // In the dialog, the client returns true and sends any link out as ACTION_VIEW instead of
        // loading it.
        assertTrue(shadowOf(dialogView).getWebViewClient().shouldOverrideUrlLoading(dialogView, request("https://example.com/x")));
        assertEquals(Intent.ACTION_VIEW, last().getAction());
    }

    @Test
    public void trackworkVideoPageLoadsGivenUrl() {
        home();
        // Started directly with its extras, since the test reaches the page without its usual
        // path; only the loaded URL is checked.
        Intent intent = new Intent(host.top(), ProMornVideoActivity.class);
        intent.putExtra("videoUrl", StubServer.baseUrl() + "info/annotation/AnnotationMorn-Pro.html");
        intent.putExtra("raceNo", "3");
        host.top().startActivity(intent);
        ProMornVideoActivity page = await(ProMornVideoActivity.class);
        assertEquals(StubServer.baseUrl() + "info/annotation/AnnotationMorn-Pro.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void chooseSecretaryStoresHerOfficePhotos() throws Exception {
        home();
        host.tapId("btn_secretary");
        SecretaryActivity secretary = await(SecretaryActivity.class);
        // Two secretaries must be listed, and the first one's profile image must be shown.
        assertTrue(host.until(() -> secretary.getHeadList().size() == 2, 10000));
        assertShows((ImageView) host.findById("imgDetail"), "info/angel/1/profile.png");

        host.tapId("btnSelect");
        // Choosing a secretary must write her photos under the app's external files directory.
        File dir = new File(secretary.getExternalFilesDir(null), "cnt/angel/1/photo");
        assertTrue(host.until(() -> new File(dir, "message_photo.png").isFile(), 10000));
        for (String name : new String[] {"index_photo_01.png", "index_photo_02.png", "index_photo_03.png", "popup_photo.png"}) {
            byte[] stored = Files.readAllBytes(new File(dir, name).toPath());
            assertTrue(name, stored.length > 8);
            // A PNG file has "PNG" at bytes 1 to 3, so this asserts that the stored files are not
            // kept as raw PNGs.
            assertFalse(name + " is not kept as plain PNG", stored[1] == 'P' && stored[2] == 'N' && stored[3] == 'G');
        }
        assertEquals("1", new SecretaryHolder(PreferenceManager.getDefaultSharedPreferences(App.get())).getId());
        assertEquals("kiki", SecretaryActivity.Companion.getSelectedSecretaryName());

        host.tapId("btnVideo");
        RacingVideoPlayerActivity player = await(RacingVideoPlayerActivity.class);
        // The intro video URL keeps its leading slash after the base URL and carries a t query
        // parameter.
        assertEquals(Uri.parse(StubServer.baseUrl() + "/info/angel/1/video/intro.mp4?t=20250901120000"), mediaUri(player));
        assertPlaysServedVideo(player);
    }

    // ---- helpers

    private TextView findText(String text) {
        // findByText throws when the text is absent. Returning null lets until() poll for it.
        try {
            return host.findByText(text);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    private Intent last() {
        // Fails clearly when nothing left the app, instead of with an index error.
        assertFalse("an intent for another app", host.outsideIntents.isEmpty());
        return host.outsideIntents.get(host.outsideIntents.size() - 1);
    }

    /**
     * Sharing goes through a chooser whose EXTRA_INTENT is an ACTION_SEND carrying the text.
     */
    private String sharedText() {
        Intent chooser = last();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static ExoPlayer player(Activity activity) throws Exception {
        ExoplayerWrapperView view = activity.findViewById(R.id.exoplayer_wrapper_view);
        // The player is a private field of the wrapper view, read by reflection. Null means no
        // media was given yet.
        Field field = ExoplayerWrapperView.class.getDeclaredField("player");
        field.setAccessible(true);
        ExoPlayer player = (ExoPlayer) field.get(view);
        assertNotNull("a player was given media", player);
        return player;
    }

    private static Uri mediaUri(Activity activity) throws Exception {
        return player(activity).getCurrentMediaItem().localConfiguration.uri;
    }

    /** The player fetched its source from the stand-in, an MP4 file, and reports no error. */
    private void assertPlaysServedVideo(Activity activity) throws Exception {
        Uri uri = mediaUri(activity);
        // Waits until the server's request log shows this path and query answered with 200.
        assertTrue(uri + " fetched", host.until(() -> requested(uri.getEncodedPath() + "?" + uri.getEncodedQuery() + " -> 200"), 10000));
        URLConnection file = new URL(uri.toString()).openConnection();
        assertEquals("video/mp4", file.getContentType());
        try (InputStream in = file.getInputStream()) {
            // An MP4 file begins with a 4-byte box size followed by the type "ftyp", so bytes 4 to
            // 7 are compared.
            assertEquals("ftyp", new String(in.readNBytes(8), 4, 4, StandardCharsets.US_ASCII));
        }
        assertNull(player(activity).getPlayerError());
    }

    /**
     * A minimal main-frame GET with a gesture and no headers, enough for shouldOverrideUrlLoading
     * to read the URL.
     */
    private static android.webkit.WebResourceRequest request(String url) {
        return new android.webkit.WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }

    /** A finger lifted on a link inside a text handled by TextMovement. */
    private void tapLink(Activity activity, String url) {
        TextView text = new TextView(activity);
        SpannableString link = new SpannableString("link");
        // The span covers all four characters of "link".
        link.setSpan(new URLSpan(url), 0, 4, 0);
        text.setText(link);
        // Measuring and laying out at 400x100 gives the text a layout, so the touch position can
        // be mapped to a character.
        text.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        text.layout(0, 0, 400, 100);
        // ACTION_UP at (2, 2) falls on the first character, inside the span. TextMovement acts on
        // the lifted finger.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2, 2, 0);
        new TextMovement(activity).onTouchEvent(text, link, up);
        up.recycle();
        host.settle(1000);
    }

    /** Taps the n-th clickable element (top to bottom) of a Compose screen. */
    private void tapComposeButton(View composeView, int n) {
        // The Compose screen's first child is its root, which exposes the semantics tree.
        RootForTest root = (RootForTest) ((ViewGroup) composeView).getChildAt(0);
        List<SemanticsNode> clickable = new ArrayList<>();
        // Takes every node of the merged tree and keeps only those with a click action.
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) clickable.add(node);
        }
        // Sorted by top edge; List.sort is stable, so nodes on the same row keep tree order.
        clickable.sort(Comparator.comparing(node -> node.getBoundsInRoot().getTop()));
        Rect bounds = clickable.get(n).getBoundsInRoot();
        // Taps the centre of the node's bounds, which are in root coordinates matching the Compose
        // view.
        host.tapAt(composeView, (bounds.getLeft() + bounds.getRight()) / 2, (bounds.getTop() + bounds.getBottom()) / 2);
    }
}

/*
 * Drives the member features of the app end to end through the shared host. Each test pins the
 * stub server's clock through the stub.serverTime system property, goes from home through the
 * login screen, and checks both what is shown and which requests reached the stub server. A bought
 * prediction package is simulated by an OkHttp interceptor on the shared ApiService builder, which
 * answers the tips_boss prediction request itself. reset removes that interceptor and clears the
 * clock after every test. The seeded member has 0 coins, so each purchase the tests confirm ends
 * at the insufficient-coins message.
 */
package on.racing.com.horseboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import on.racing.com.horseboss.activity.DoubleThreeTipserActivity;
import on.racing.com.horseboss.activity.FreeRaceTipserActivity;
import on.racing.com.horseboss.activity.IslandAllUpActivity;
import on.racing.com.horseboss.activity.IslandAllUpHistoryActivity;
import on.racing.com.horseboss.activity.IslandDatabaseActivity;
import on.racing.com.horseboss.activity.IslandDatabaseMenuActivity;
import on.racing.com.horseboss.activity.IslandLoginActivity;
import on.racing.com.horseboss.activity.IslandPredictActivity;
import on.racing.com.horseboss.activity.IslandPredictTipserActivity;
import on.racing.com.horseboss.activity.IslandPredictTipserWelcomeActivity;
import on.racing.com.horseboss.activity.RaceTipserActivity;
import on.racing.com.horseboss.activity.TipsArenaActivity;
import on.racing.com.horseboss.apiservice.ApiService;
import on.racing.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Predictions, tipsters, smart money, all-up and the tips arena, for members. */
public class PredictTipsTest extends HostTestBase {

    /** Race day 20250914, 10:00: inside the prediction, all-up and tips-posting windows. */
    private static final String IN_WINDOW = "20250914100000";

    /** Test-only paid state: today's prediction package is bought. */
    private static final String BOUGHT_PREDICTION = "{\"date\":\"20250914\",\"amount\":\"30\",\"details\":{\"gen_date\":"
            + "\"2025-09-14 12:40:00\",\"venue\":\"沙田\",\"racedate\":\"20250914\",\"content\":[{\"raceno\":\"1\",\"racename\":"
            + "\"芍藥讓賽\",\"content\":[{\"hrname\":\"金鑽貴人\",\"hrno\":\"1\"},{\"hrname\":\"加州星球\",\"hrno\":\"3\"}]}]}}";

    /**
     * Answers only a predict.html request whose type is tips_boss, returning a 200 with the
     * bought-package JSON without reaching the stub server; every other request goes on unchanged
     * through chain.proceed. It is held in a field so that predictionHub adds, and reset removes,
     * the same instance.
     */
    private final Interceptor boughtPrediction = chain -> {
        okhttp3.Request request = chain.request();
        if (request.url().encodedPath().endsWith("/predict.html") && "tips_boss".equals(request.url().queryParameter("type"))) {
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(BOUGHT_PREDICTION, MediaType.get("application/json; charset=utf-8"))).build();
        }
        return chain.proceed(request);
    };

    /**
     * Runs after every test. The builder's interceptor list and the system properties outlive a
     * test, so without this a bought package or a pinned clock would carry into the next test.
     * Removing an interceptor that was never added leaves the list as it is.
     */
    @After
    public void reset() {
        ApiService.Factory.getBuilder().interceptors().remove(boughtPrediction);
        System.clearProperty("stub.serverTime");
    }

    /**
     * Pins the clock the stub server reports, as fourteen digits from year to second. For example,
     * IN_WINDOW is race day at 10:00.
     */
    private void at(String serverTime) {
        System.setProperty("stub.serverTime", serverTime);
    }

    /**
     * Precondition: a tap has already led to the login screen. The method types the seeded
     * account's credentials and submits them.
     */
    private void login() {
        await(IslandLoginActivity.class);
        host.type("edtUsername", "demo@example.com");
        host.type("edtPassword", "demo1234");
        host.tapId("btnLogin");
    }

    private String text(String id) {
        return ((TextView) host.findById(id)).getText().toString();
    }

    /**
     * Waits for the coin payment dialog, then checks the offered price and the member's balance.
     * The balance of 0 is why each confirm that follows is refused.
     */
    private void assertPaymentOffered(String price) {
        assertTrue(host.until(() -> host.findOrNull("txtPayCoins") != null, 10000));
        assertEquals(price, text("txtPayCoins"));
        assertEquals("0", text("txtCoins"));
    }

    /**
     * Without the bought interceptor, the login lands on the welcome screen that sells the
     * package.
     */
    private void welcomeAt(String serverTime) {
        at(serverTime);
        home();
        host.tapId("btn_predict");
        login();
        await(IslandPredictTipserWelcomeActivity.class);
    }

    /**
     * The interceptor goes on before home(), so the first prediction lookup after login already
     * sees the package as bought and opens the hub instead of the welcome screen.
     */
    private IslandPredictTipserActivity predictionHub() {
        ApiService.Factory.getBuilder().addInterceptor(boughtPrediction);
        at(IN_WINDOW);
        home();
        host.tapId("btn_predict");
        login();
        return await(IslandPredictTipserActivity.class);
    }

    // Inside the sale window the package is offered for coins and the purchase is refused
    @Test
    public void predictionPackageOfferedInsideWindow() {
        welcomeAt(IN_WINDOW);
        // The price of 30 is read from the card's info text before the card is tapped.
        assertTrue(host.until(() -> text("txt_predict_info").contains("30"), 10000));
        host.tapId("btn_predict_tips_card");
        assertPaymentOffered("30");
        host.tapId("btnConfirm");
        // Confirm still sends the purchase request with its type and race day, and the refusal
        // comes back as the insufficient-coins message.
        assertTrue(requested("buyPredict.html?type=tips_boss&racedate=20250914"));
        assertNotNull(host.findByText("閣下的金幣不足"));
    }

    // Before the window opens the card only tells when the sale starts
    @Test
    public void predictionPackageClosedOutsideWindow() {
        // The day before race day at 10:00 is two hours before the noon opening, so the card shows
        // only the opening-time notice.
        welcomeAt("20250913100000");
        assertTrue(host.until(() -> text("txt_predict_info").equals("每日預測於賽前一日中午十二時開售。"), 10000));
        host.tapId("btn_predict_tips_card");
        assertNotNull(host.findByText("每日預測於賽前一日中午十二時開售。"));
        // Tapping the closed card repeats the notice, and no pay dialog appears.
        assertTrue(host.findOrNull("txtPayCoins") == null);
    }

    // After race day the card tells that the sale has closed
    @Test
    public void predictionPackageClosedAfterWindow() {
        // The day after race day, past the close of sale.
        welcomeAt("20250915100000");
        assertTrue(host.until(() -> text("txt_predict_info").equals("今日預測已截止發售。"), 10000));
    }

    // With the package bought, the login leads to the prediction hub and its predictions
    @Test
    public void boughtPredictionsAreShown() {
        predictionHub();
        host.tapId("btn_predict");
        await(IslandPredictActivity.class);
        assertTrue(host.until(() -> host.findOrNull("txt_detailsContent") != null, 10000));
        // The shown line joins hrno and hrname from BOUGHT_PREDICTION: "1" and "金鑽貴人" give
        // "1金鑽貴人".
        assertTrue(text("txt_detailsContent").contains("1金鑽貴人"));
    }

    // Members' tipster tips for the race
    @Test
    public void membersTipsterTipsShowTipsters() {
        predictionHub();
        host.tapId("btn_tips");
        await(RaceTipserActivity.class);
        // The wait is on the tips_all request; the settle then gives the response time to render
        // the tipster rows.
        assertTrue(host.until(() -> requested("predict.html?type=tips_all"), 10000));
        host.settle(2000);
        assertNotNull(host.findByText("馬評人阿強"));
        assertNotNull(host.findByText("1.金鑽貴人"));
    }

    // A visitor sees the free tips of the first two races; the third needs a login
    @Test
    public void freeTipsThenLoginGate() {
        at(IN_WINDOW);
        home();
        host.tapId("btn_expert_tips");
        await(FreeRaceTipserActivity.class);
        assertTrue(host.until(() -> host.findOrNull("raceButtonContainer") != null, 10000));
        host.settle(2000);
        assertNotNull(host.findByText("騎師之友"));
        // tapRace takes a zero-based index here. Index 1, the second race, is still free and shows
        // its tip. Index 2 is the third race, as the later raceno=3 request confirms, and it leads
        // to the login screen.
        tapRace(1);
        assertNotNull(host.findByText("福逸"));
        tapRace(2);
        // After login, the tips screen opens on that same third race.
        login();
        await(RaceTipserActivity.class);
        assertTrue(host.until(() -> requested("predict.html?type=tips_all&racedate=20250914&predictno=1&raceno=3"), 10000));
    }

    // Outside the window the tips button only tells when tips open
    @Test
    public void expertTipsClosedOutsideWindow() {
        // No login is needed: the closed notice appears on home itself.
        at("20250913100000");
        home();
        host.tapId("btn_expert_tips");
        assertNotNull(host.findByText("專家貼士於賽前一日中午十二時起開放"));
    }

    @Test
    public void doubleTrioTipstersAskForTheirRaces() {
        predictionHub();
        host.tapId("btn_23t_tips");
        await(DoubleThreeTipserActivity.class);
        // The double-trio tipsters are asked for race 1 of the race day; the class text checked
        // next comes from the stub server's answer.
        assertTrue(host.until(() -> requested("predict.html?type=tips_d3t&racedate=20250914&predictno=1&raceno=1"), 10000));
        host.settle(1000);
        assertNotNull(host.findByText("第四班"));
    }

    /** A smart-money group row opens from its background image. */
    private void openGroup(String title) {
        // Climbs from the title view up through its parents until one holds an imgBg view, because
        // the tap target is that image, not the title. The settle lets the next screen start.
        android.view.View row = host.findByText(title);
        while (row.findViewById(R.id.imgBg) == null) row = (android.view.View) row.getParent();
        host.tap(row.findViewById(R.id.imgBg));
        host.settle(3000);
    }

    // Smart-money menu lists the meetings; a local table is offered for coins and refused
    @Test
    public void smartMoneyLocalOfferedAndRefused() {
        at(IN_WINDOW);
        home();
        host.tapId("btn_smartmoney");
        login();
        await(IslandDatabaseMenuActivity.class);
        // The catch counts an IllegalStateException from findByText as "not shown yet", so polling
        // goes on until the meeting row appears.
        assertTrue(host.until(() -> { try { return host.findByText("2025/09/14 - 沙田") != null; } catch (IllegalStateException e) { return false; } }, 10000));
        openGroup("2025/09/14 - 沙田");
        await(IslandDatabaseActivity.class);
        // Opening the meeting asks for race 1's table of that day, and the table is then offered
        // at 20 coins.
        assertTrue(host.until(() -> requested("cashFlow.html?racedate=20250914&raceno=1"), 10000));
        assertPaymentOffered("20");
        host.tapId("btnConfirm");
        assertTrue(requested("buyCashFlow.html"));
        assertNotNull(host.findByText("閣下的金幣不足"));
    }

    // An overseas meeting's table is priced from its own config
    @Test
    public void smartMoneyOverseasOffered() {
        at(IN_WINDOW);
        home();
        host.tapId("btn_smartmoney");
        login();
        await(IslandDatabaseMenuActivity.class);
        // The overseas row's title has nothing after the dash, so the match uses that text exactly
        // as it appears.
        assertTrue(host.until(() -> { try { return host.findByText("2025/09/13 - ") != null; } catch (IllegalStateException e) { return false; } }, 10000));
        openGroup("2025/09/13 - ");
        await(IslandDatabaseActivity.class);
        // The price comes from the meeting's own config request rather than from a race table
        // request.
        assertTrue(host.until(() -> requested("cashFlowConf.html?racedate=20250913"), 10000));
        assertPaymentOffered("20");
    }

    // Inside the sale window a WIN all-up of 2 races, 5 tickets is offered for coins and refused
    @Test
    public void allUpPurchaseRefused() {
        at(IN_WINDOW);
        home();
        host.tapId("btn_allup");
        login();
        await(IslandAllUpActivity.class);
        host.settle(2000);
        // Picks the WIN pool, then opens the race-count dialog, whose first item is taken here as
        // two races.
        host.tapId("btnW");
        host.tapId("txtRaceNum");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        host.settle(500);
        host.tapId("txtTicketNum");
        // Item 2 of the ticket-count dialog, asserted next as 5 tickets. The settles let each
        // dialog choice reach its field before the next tap.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        host.settle(500);
        assertEquals("5", text("txtTicketNum"));
        host.tapId("btnConfirm");
        // The two-race, five-ticket WIN all-up is offered at 10 coins.
        assertPaymentOffered("10");
        host.tapId("btnConfirm");
        assertTrue(requested("buyAllUp.html?racedate=20250914"));
        assertNotNull(host.findByText("閣下的金幣不足"));
    }

    // Before the window the purchase buttons are off and the sale time is told
    @Test
    public void allUpClosedOutsideWindow() {
        at("20250913100000");
        home();
        host.tapId("btn_allup");
        login();
        await(IslandAllUpActivity.class);
        // Before noon of the day before, the message field tells when suggestions start.
        assertTrue(host.until(() -> text("txtMsg").equals("過關投注建議於賽前一日中午開始提供。"), 10000));
    }

    @Test
    public void allUpHistoryAsksForTheRaceDay() {
        at(IN_WINDOW);
        home();
        host.tapId("btn_allup");
        login();
        await(IslandAllUpActivity.class);
        // History asks for the all-up of the pinned race day.
        host.tapId("btnHistory");
        await(IslandAllUpHistoryActivity.class);
        assertTrue(host.until(() -> requested("allUp.html?racedate=20250914"), 10000));
    }

    /** The tips arena has no home entry of its own; it is started from home and asks for a login. */
    private TipsArenaActivity tipsArena() {
        // The activity is started straight from the top activity because no home button leads to
        // it. The settle lets it bring up the login screen before login() waits for that screen.
        at(IN_WINDOW);
        home();
        host.top().startActivity(new Intent(host.top(), TipsArenaActivity.class));
        host.settle(3000);
        login();
        return await(TipsArenaActivity.class);
    }

    /** Every shown view with this id name under the view named {@code under}, in layout order. */
    private java.util.List<android.view.View> all(String under, String idName) {
        // Resolves the id by name at run time through getIdentifier, so callers pass strings. The
        // result lists views in depth-first pre-order, which is layout order.
        int id = host.top().getResources().getIdentifier(idName, "id", host.top().getPackageName());
        java.util.List<android.view.View> out = new java.util.ArrayList<>();
        collect(host.findById(under), id, out);
        return out;
    }

    private static void collect(android.view.View view, int id, java.util.List<android.view.View> out) {
        // Any view that is not VISIBLE is skipped along with its whole subtree, so views inside a
        // hidden tab or a GONE panel are never returned.
        if (view.getVisibility() != android.view.View.VISIBLE) return;
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    // A forecast posted inside the posting window shows in my monthly history
    @Test
    public void postedForecastShowsInMonthlyHistory() {
        tipsArena();
        // Waits until at least four selection boxes are shown; boxes 0 and 3 are then picked.
        assertTrue(host.until(() -> all("fragmentForecastAndTrio", "imgItem").size() >= 4, 10000));
        java.util.List<android.view.View> boxes = all("fragmentForecastAndTrio", "imgItem");
        host.tap(boxes.get(0));
        host.settle(500);
        // The list is built again after the first tap instead of reusing boxes, so the tap lands
        // on the view shown at that moment.
        host.tap(all("fragmentForecastAndTrio", "imgItem").get(3));
        host.settle(500);
        host.tapId("btnPostTips");
        host.tapId("btnConfirm");
        // The request log records method, path and status, so this checks that the post was
        // answered with 200.
        assertTrue(requested("POST /horseBoss/app/postTips.html -> 200"));
        host.tapId("btn_result");
        assertTrue(host.until(() -> requested("userTipsResult.html"), 10000));
        // The nickname shown is the seeded member's.
        assertEquals("馬迷一號", text("txtNickname"));
        // Each visible value cell of the year-month table is climbed to its clickable ancestor.
        // Taps stop once postTipsHistory has been requested, so only the first clickable month is
        // opened.
        for (android.view.View cell : all("fragmentYearMonthResult", "txtVal")) {
            while (!cell.isClickable() && cell.getParent() instanceof android.view.View) cell = (android.view.View) cell.getParent();
            if (cell.isClickable() && !requested("postTipsHistory.html")) host.tap(cell);
            host.settle(500);
        }
        // The month opened matches the race day's month, and its detail list holds one entry: the
        // forecast posted above.
        assertTrue(host.until(() -> requested("postTipsHistory.html?yearmon=202509"), 10000));
        host.settle(1000);
        androidx.recyclerview.widget.RecyclerView detail = (androidx.recyclerview.widget.RecyclerView) host.findById("recyclerMonthlyDetail");
        assertEquals(1, detail.getAdapter().getItemCount());
    }

    // Outside the posting window the description replaces the selection
    @Test
    public void postingClosedOutsideWindow() {
        // Race day at 13:00 is past the posting window, so the description shows and the selection
        // panel is GONE.
        at("20250914130000");
        home();
        host.top().startActivity(new Intent(host.top(), TipsArenaActivity.class));
        host.settle(3000);
        login();
        await(TipsArenaActivity.class);
        assertTrue(host.until(() -> text("txtDescription").startsWith("貼士擂台於賽前兩日"), 10000));
        assertEquals(android.view.View.GONE, host.findById("tipsSelectionPanel").getVisibility());
    }

    /** The ranking list shown. */
    private androidx.recyclerview.widget.RecyclerView rankList() {
        // Keeps the last visible match. Because all() skips hidden subtrees, this is the list of
        // the tab on screen, or null if none is shown.
        androidx.recyclerview.widget.RecyclerView ranks = null;
        for (android.view.View v : all("fragmentTipsMainRanking", "recyclerTipsRanking")) ranks = (androidx.recyclerview.widget.RecyclerView) v;
        return ranks;
    }

    /** The nicknames of the shown ranking, in rank order. */
    private java.util.List<String> rankNames() {
        // Reads the nicknames from the adapter's ranking model instead of from views, so rows
        // scrolled off screen still count. A null ranking gives an empty list, which lets the
        // polling in the test keep waiting.
        on.racing.com.horseboss.gson.tips.TipsRanking ranking = ((on.racing.com.horseboss.ui.adapter.TipsRankingAdapter) rankList().getAdapter()).getRanking();
        return ranking == null ? java.util.List.of() : ranking.getRank().stream().map(on.racing.com.horseboss.gson.tips.TipsRank::getNickname).toList();
    }

    // The ranking of a month or of the season, each counted from the tipsters' results up to the day before
    @Test
    public void rankingShowsTipsters() {
        tipsArena();
        // The clock moves after the arena opens, yet the ranking request below still names the
        // race day and its month.
        at("20251012100000");
        host.tapId("btn_ranking");
        assertTrue(host.until(() -> requested("tipsRanking.html?racedate=20250914&yearmon=202509"), 10000));
        host.settle(1000);
        androidx.recyclerview.widget.RecyclerView ranks = rankList();
        // The adapter holds four rows while the ranking model has three tipsters; the member's own
        // nickname is checked on screen after scrolling.
        assertEquals(4, ranks.getAdapter().getItemCount());
        assertEquals(java.util.List.of("沙田神算子", "跑馬地老友", "晨操達人"), rankNames());
        ranks.scrollToPosition(1);
        host.settle(1000);
        assertNotNull(host.findByText("沙田神算子"));
        assertNotNull(host.findByText("馬迷一號"));
        // The screen dump must have no line that is just null, so a pick that was not posted shows
        // blank rather than the text null.
        assertTrue("picks not posted are blank", !host.dump().contains("\nnull\n"));
        host.tapText("全季");
        // The season tab orders the same three tipsters differently.
        assertTrue(host.until(() -> rankNames().equals(java.util.List.of("晨操達人", "沙田神算子", "跑馬地老友")), 10000));
        // Records the request log size so that skip(chosen) looks only at requests made after the
        // month tab is tapped. An identical month request was already made when the ranking first
        // opened.
        int chosen = StubServer.requests().size();
        host.tapText("9月");
        assertTrue(host.until(() -> StubServer.requests().stream().skip(chosen)
                .anyMatch(r -> r.contains("tipsRanking.html?racedate=20250914&yearmon=202509")), 10000));
        assertTrue(host.until(() -> rankNames().equals(java.util.List.of("沙田神算子", "跑馬地老友", "晨操達人")), 10000));
    }
}

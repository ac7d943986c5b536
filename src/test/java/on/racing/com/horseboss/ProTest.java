/*
 * Drives the Pro hub: login with the seeded account, then each paid table screen, checking the
 * requests sent to the stub server and the 10-coin offer that the 0-coin member cannot pay. Bought
 * tables are simulated by interceptors built by paid(), each answering pro.html of one type with
 * JSON assembled from horse, morning or past. A test adds the interceptor it needs to the shared
 * ApiService builder before reaching the hub, and unpay removes all three and the pinned clock
 * after every test. firstMark finds the first personal-mark icon. It serves both as a sign that a
 * bought table has rendered and as the handle for setting a mark, which one test reads back from
 * the local database.
 */
package on.racing.com.horseboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import on.racing.com.horseboss.activity.IslandLoginActivity;
import on.racing.com.horseboss.activity.IslandProActivity;
import on.racing.com.horseboss.activity.ProRaceHistoryActivity;
import on.racing.com.horseboss.activity.ProRaceMorningActivity;
import on.racing.com.horseboss.activity.ProRaceMorningDetailActivity;
import on.racing.com.horseboss.activity.ProRaceRankDividendActivity;
import on.racing.com.horseboss.activity.ProRaceRealTimeOddsActivity;
import on.racing.com.horseboss.activity.ProRaceStudyActivity;
import on.racing.com.horseboss.activity.RaceRankDividendActivity;
import on.racing.com.horseboss.activity.WebViewActivity;
import on.racing.com.horseboss.apiservice.ApiService;
import on.racing.com.horseboss.database.RacingDatabase;

import org.junit.After;
import org.junit.Test;

/** The Pro hub and its paid race tables, behind the login and the per-race coin purchase. */
public class ProTest extends HostTestBase {

    /** Test-only paid state: answers the race-1 starter table as a bought one. */
    private static final String PAID_STARTER = "[{\"racedate\":\"20250914\",\"raceno\":\"1\",\"gen_date\":\"2025-09-14 12:40:00\","
            + "\"odds_date\":\"2025-09-14 12:40:00\",\"content\":[" + horse("1", "金鑽貴人", "潘頓") + "," + horse("2", "浪漫勇士", "布文") + "]}]";

    /**
     * One starter row in which only hrno, name and jockey vary. hrid is "H10" followed by hrno, so
     * hrno "1" gives "H101", and the draw is 1 for every horse.
     */
    private static String horse(String hrno, String name, String jockey) {
        return "{\"place_odds_drop\":\"\",\"hrwht_diff\":\"+0\",\"imgwin\":\"\",\"weight\":\"133\",\"jockey\":\"" + jockey
                + "\",\"blinker\":\"\",\"image\":\"\",\"rate_diff\":\"0\",\"hrno\":\"" + hrno + "\",\"wht_diff\":\"0\","
                + "\"stable\":\"方嘉柏\",\"imgpla\":\"\",\"drawno\":\"1\",\"buyyear\":\"2021\",\"withdraw\":\"F\",\"hrname\":\""
                + name + "\",\"age\":\"4\",\"win_odds_drop\":\"\",\"win_odds_favor\":\"\",\"hrweight\":\"1060\",\"hrid\":\"H10"
                + hrno + "\",\"place_odds_favor\":\"\",\"rating\":\"80\",\"place_odds\":\"1.9\",\"win_odds\":\"3.2\"}";
    }

    /** Test-only paid state: the race-1 trackwork of two horses, with a trackwork video. */
    private static final String PAID_TRACKWORK = "[" + morning("1", "金鑽貴人", "快操 1000米 1:05.2") + ","
            + morning("2", "浪漫勇士", "踱步") + "]";

    /**
     * One horse's trackwork row with a single gallop entry whose text is work. Both rows carry the
     * same video link, which the trackwork test expects to be passed on when btnVideo is tapped.
     */
    private static String morning(String hrno, String name, String work) {
        return "{\"traindate\":\"20250910\",\"racediff\":\"20250824\",\"racedate\":\"20250914\",\"swim\":\"20250911\","
                + "\"hrname\":\"" + name + "\",\"gen_date\":\"2025-09-14 12:40:00\",\"image\":\"\",\"hrid\":\"H10" + hrno
                + "\",\"hrno\":\"" + hrno + "\",\"walk\":\"20250912\",\"video\":\"http://127.0.0.1/trackwork_1.html\","
                + "\"gate\":\"20250903\",\"jump\":\"20250909\",\"detail\":[{\"racedate\":\"20250914\",\"gen_date\":"
                + "\"2025-09-14 12:40:00\",\"hrid\":\"H10" + hrno + "\",\"content\":[{\"gvideo\":\"\",\"morndtl\":\"" + work
                + "\",\"blinker\":\"\",\"type\":\"G\",\"morndate\":\"10/09/2025\",\"location\":\"沙田草地\"}]}]}";
    }

    /** Test-only paid state: the race-1 past-five history of two horses. */
    private static final String PAID_HISTORY = "[" + past("1", "金鑽貴人") + "," + past("2", "浪漫勇士") + "]";

    /**
     * One past-five row, in which the draw number repeats hrno.
     */
    private static String past(String hrno, String name) {
        return "{\"history\":[\"1\",\"5\",\"3\"],\"detail\":[],\"jockey\":\"潘頓\",\"weight\":\"133\",\"drawno\":\"" + hrno
                + "\",\"racedate\":\"20250914\",\"remark\":\"1冠\",\"hrname\":\"" + name + "\",\"gen_date\":\"2025-09-14 12:40:00\","
                + "\"image\":\"\",\"hrid\":\"H10" + hrno + "\",\"hrno\":\"" + hrno + "\",\"stable\":\"方嘉柏\"}";
    }

    /** A test-only stand-in for a bought table: answers pro.html of one type with its payload. */
    private static Interceptor paid(String type, String payload) {
        // Each call returns a new interceptor that matches on path and type and otherwise passes
        // the request on.
        return chain -> {
            okhttp3.Request request = chain.request();
            if (request.url().encodedPath().endsWith("/pro.html") && type.equals(request.url().queryParameter("type"))) {
                return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(payload, MediaType.get("application/json; charset=utf-8"))).build();
            }
            return chain.proceed(request);
        };
    }

    /**
     * Kept in fields so that unpay removes the exact instances a test added.
     */
    private final Interceptor paidStarter = paid("starter", PAID_STARTER);
    private final Interceptor paidTrackwork = paid("trackwork", PAID_TRACKWORK);
    private final Interceptor paidHistory = paid("history", PAID_HISTORY);

    /**
     * Removes all three after every test, whether or not they were added, so a paid table never
     * reaches the next test through the shared builder.
     */
    @After
    public void unpay() {
        ApiService.Factory.getBuilder().interceptors().remove(paidStarter);
        ApiService.Factory.getBuilder().interceptors().remove(paidTrackwork);
        ApiService.Factory.getBuilder().interceptors().remove(paidHistory);
        System.clearProperty("stub.serverTime");
    }

    /** From home, the Pro button asks for a login; the seed account reaches the Pro hub. */
    private IslandProActivity proHub() {
        // Race day at 10:00.
        System.setProperty("stub.serverTime", "20250914100000");
        home();
        host.tapId("btn_pro");
        await(IslandLoginActivity.class);
        host.type("edtUsername", "demo@example.com");
        host.type("edtPassword", "demo1234");
        host.tapId("btnLogin");
        return await(IslandProActivity.class);
    }

    /** The per-race coin offer: price from proConf, the member's 0 coins. */
    private void assertPaymentOffered() {
        // Every table type these tests open is offered at the same 10 coins.
        assertTrue(host.until(() -> host.findOrNull("txtPayCoins") != null, 10000));
        assertEquals("10", ((TextView) host.findById("txtPayCoins")).getText().toString());
        assertEquals("0", ((TextView) host.findById("txtCoins")).getText().toString());
    }

    /** The first horse's personal-mark cell icon of the shown table, or null before the table shows. */
    private ImageView firstMark() {
        return firstMark(host.top().getWindow().getDecorView());
    }

    /**
     * Depth-first search that skips invisible subtrees. An imgItem counts only when its drawable
     * was made from one of the two mark resources, so other imgItem icons are passed over; the
     * search returns null until such an icon is shown.
     */
    private static ImageView firstMark(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == R.id.imgItem && ((ImageView) view).getDrawable() != null) {
            int res = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            if (res == R.drawable.cell_race_table_remark_normal || res == R.drawable.cell_race_table_remark_heart) return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = firstMark(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void proHubShowsMemberAfterLogin() {
        proHub();
        assertEquals("馬迷一號", ((TextView) host.findById("txtNickname")).getText().toString());
    }

    // The race card is offered for coins; buying is refused for lack of coins
    @Test
    public void raceCardOffersPurchaseWhichIsRefused() {
        proHub();
        host.tapId("btn_pro_rank");
        await(ProRaceRankDividendActivity.class);
        // The race 1 starter request is sent as soon as the screen opens, before any purchase.
        assertTrue(requested("pro.html?type=starter&racedate=20250914&raceno=1"));
        assertPaymentOffered();
        host.tapId("btnConfirm");
        // The confirm goes to proTrx.html for the starter type and is refused for lack of coins.
        assertTrue(requested("proTrx.html?type=starter"));
        assertNotNull(host.findByText("閣下的金幣不足"));
    }

    // A bought race card renders its horses
    @Test
    public void boughtRaceCardShowsHorses() {
        // Added before proHub, so the race card's first load is already answered as bought.
        ApiService.Factory.getBuilder().addInterceptor(paidStarter);
        proHub();
        host.tapId("btn_pro_rank");
        await(ProRaceRankDividendActivity.class);
        // A mark icon appears only once the bought table has rendered, so it serves as the wait
        // condition.
        assertTrue(host.until(() -> firstMark() != null, 10000));
        assertNotNull(host.findByText("金鑽貴人"));
        assertNotNull(host.findByText("浪漫勇士"));
    }

    // Dividends tab asks for the dividend table of the race day
    @Test
    public void dividendTabAsksForDividends() {
        proHub();
        host.tapId("btn_pro_rank");
        await(ProRaceRankDividendActivity.class);
        assertPaymentOffered();
        host.tapId("btnCancel");
        // The dialog is cancelled first so the tab can be reached; the dividend request names the
        // day with dividenddate.
        host.tapId("imgTabRight");
        assertTrue(host.until(() -> requested("pro.html?type=dividend"), 10000));
        assertTrue(requested("dividenddate=20250914"));
        assertPaymentOffered();
    }

    // "back to free" opens the free race card on the same race
    @Test
    public void backToFreeKeepsTheRace() {
        proHub();
        host.tapId("btn_pro_rank");
        await(ProRaceRankDividendActivity.class);
        assertPaymentOffered();
        host.tapId("btnCancel");
        // Index 1 is the second race, as the raceno=2 request confirms.
        tapRace(1);
        assertTrue(host.until(() -> requested("raceno=2"), 10000));
        host.settle(2000);
        // The second race may bring up its own pay dialog, so it is cancelled only if shown.
        if (host.findOrNull("btnCancel") != null) host.tapId("btnCancel");
        host.tapId("btnVer");
        RaceRankDividendActivity free = await(RaceRankDividendActivity.class);
        // The free screen receives the same zero-based index 1 as currentRace, so it opens on the
        // second race.
        assertEquals(1, free.getIntent().getIntExtra("currentRace", -1));
        assertNotNull(host.findByText("第三班"));
    }

    @Test
    public void pastFiveHistoryIsOfferedForCoins() {
        proHub();
        host.tapId("btn_pro_history");
        await(ProRaceHistoryActivity.class);
        assertTrue(host.until(() -> requested("pro.html?type=history"), 10000));
        assertPaymentOffered();
    }

    // A bought past-five history lists its horses
    @Test
    public void boughtHistoryShowsHorses() {
        ApiService.Factory.getBuilder().addInterceptor(paidHistory);
        proHub();
        host.tapId("btn_pro_history");
        await(ProRaceHistoryActivity.class);
        // Two children in the table, one per horse of PAID_HISTORY.
        assertTrue(host.until(() -> ((ViewGroup) host.findById("tableView")).getChildCount() == 2, 10000));
        assertNotNull(host.findByText("金鑽貴人"));
        assertNotNull(host.findByText("浪漫勇士"));
    }

    @Test
    public void trackworkIsOfferedForCoins() {
        proHub();
        host.tapId("btn_pro_morning");
        await(ProRaceMorningActivity.class);
        assertTrue(host.until(() -> requested("pro.html?type=trackwork"), 10000));
        assertPaymentOffered();
    }

    // A bought trackwork table plays its video and opens one horse's trackwork table
    @Test
    public void boughtTrackworkOpensVideoAndHorseDetail() {
        ApiService.Factory.getBuilder().addInterceptor(paidTrackwork);
        proHub();
        host.tapId("btn_pro_morning");
        await(ProRaceMorningActivity.class);
        assertTrue(host.until(() -> firstMark() != null, 10000));
        // The video link from the payload is handed on as the link extra.
        host.tapId("btnVideo");
        WebViewActivity video = await(WebViewActivity.class);
        assertEquals("http://127.0.0.1/trackwork_1.html", video.getIntent().getStringExtra("link"));
        host.back();
        await(ProRaceMorningActivity.class);
        // Tapping the second horse opens its detail with hrno "2".
        host.tapText("浪漫勇士");
        ProRaceMorningDetailActivity detail = await(ProRaceMorningDetailActivity.class);
        assertEquals("2", detail.getIntent().getStringExtra("hrno"));
        assertTrue(host.until(() -> host.findOrNull("txtNum") != null
                && "2".contentEquals(((TextView) host.findById("txtNum")).getText()), 10000));
        assertNotNull(host.findByText("浪漫勇士"));
        // The work text, and the gallop's day and month shown next, come from PAID_TRACKWORK.
        assertTrue(host.until(() -> host.dump().contains("踱步"), 10000));
        assertNotNull(host.findByText("10/09"));
    }

    @Test
    public void studyMemoIsOfferedForCoins() {
        proHub();
        host.tapId("btn_pro_study");
        await(ProRaceStudyActivity.class);
        assertTrue(host.until(() -> requested("pro.html?type=memo"), 10000));
        assertPaymentOffered();
    }

    @Test
    public void realTimeOddsAreOfferedForCoins() {
        proHub();
        host.tapId("btn_pro_real_time_odds");
        await(ProRaceRealTimeOddsActivity.class);
        assertTrue(host.until(() -> requested("pro.html?type=oddsdbl"), 10000));
        assertPaymentOffered();
        host.tapId("btnCancel");
        host.tapId("imgTab5");
        assertTrue(host.until(() -> requested("pro.html?type=oddsqtt"), 10000));
    }

    // A personal mark set on a bought race card is still there when the card is reopened
    @Test
    public void remarkSurvivesReopening() {
        ApiService.Factory.getBuilder().addInterceptor(paidStarter);
        proHub();
        host.tapId("btn_pro_rank");
        await(ProRaceRankDividendActivity.class);
        assertTrue(host.until(() -> firstMark() != null, 10000));
        View cell = firstMark();
        while (!cell.isClickable()) cell = (View) cell.getParent();
        host.tap(cell);
        host.settle(1000);
        host.tapId("btnHeart");
        // The icon switches to the heart resource once the mark is set.
        assertTrue(host.until(() -> shadowOf(firstMark().getDrawable()).getCreatedFromResId() == R.drawable.cell_race_table_remark_heart, 5000));
        host.back();
        await(IslandProActivity.class);
        String[] stored = new String[1];
        // The stored remark is read through the DAO on its own thread, which is joined before the
        // assert; the one-element array carries the value out of the lambda. The heart is stored
        // as "1" for race "1".
        Thread read = new Thread(() -> stored[0] = RacingDatabase.Companion.getInstance(host.top()).RemarkDao().getDataByRaceNum("1").get(0).getRemark());
        read.start();
        try { read.join(); } catch (InterruptedException e) { throw new AssertionError(e); }
        assertEquals("1", stored[0]);
        // Reopening loads the stored mark, so the first icon is the heart again.
        host.tapId("btn_pro_rank");
        await(ProRaceRankDividendActivity.class);
        assertTrue(host.until(() -> firstMark() != null, 10000));
        assertEquals(R.drawable.cell_race_table_remark_heart, shadowOf(firstMark().getDrawable()).getCreatedFromResId());
    }
}

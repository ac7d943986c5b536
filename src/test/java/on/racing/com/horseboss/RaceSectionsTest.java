/*
 * Opens each free race section from the home screen the way a user would: swiping the scroll menu,
 * tapping buttons, tabs and dialogs. It then checks that the section's tables show cell texts
 * served by the stub server. A class-wide system property fixes the stub's server time for every
 * test and is cleared afterwards. cells() gathers the texts of visible TableFixHeaders cells, and
 * assertCell polls it for up to 8 seconds. openPage, swipe and page drive a ViewPager with
 * dispatched touch events, and one test resolves numeric resource ids handed to table cells back
 * to resource names.
 */
package on.racing.com.horseboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.inqbarna.tablefixheaders.TableFixHeaders;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import on.racing.com.horseboss.activity.CalendarActivity;
import on.racing.com.horseboss.activity.MainActivity;
import on.racing.com.horseboss.activity.RaceCalculatorActivity;
import on.racing.com.horseboss.activity.RaceCompwinActivity;
import on.racing.com.horseboss.activity.RaceHistoryActivity;
import on.racing.com.horseboss.activity.RaceJockStabMatchActivity;
import on.racing.com.horseboss.activity.RaceJockStabResultActivity;
import on.racing.com.horseboss.activity.RaceMorningActivity;
import on.racing.com.horseboss.activity.RaceOddsCompareActivity;
import on.racing.com.horseboss.activity.RaceOverseaActivity;
import on.racing.com.horseboss.activity.RaceRankDividendActivity;
import on.racing.com.horseboss.activity.RaceRealTimeOddsActivity;
import on.racing.com.horseboss.activity.RaceStudyActivity;
import on.racing.com.horseboss.data.tableData.ListData;
import on.racing.com.horseboss.data.tableData.RaceTable2by2Data;
import on.racing.com.horseboss.ui.dialog.RemarkDialog;
import on.racing.com.horseboss.ui.fragment.ProRaceTable2by2Fragment;
import on.racing.com.horseboss.ui.fragment.RaceStudyFragment;
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue;
import on.racing.stub.StubServer;

import kotlin.Pair;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The free race sections, opened from home as a person opens them. */
public class RaceSectionsTest extends HostTestBase {

    @BeforeClass
    public static void raceDay() {
        // Set before any test runs, so every request to the stub is answered as of the same server
        // time and the expected horse names and odds stay stable.
        System.setProperty("stub.serverTime", "20250914120000");
    }

    @AfterClass
    public static void anyDay() {
        // Cleared so later test classes get the stub's default time.
        System.clearProperty("stub.serverTime");
    }

    @Test
    public void raceCardAndDividends() {
        // Each openPage call names the section by its menu image. The first tab and, after
        // imgTabRight, the second tab each must show a known horse.
        openPage(R.drawable.btn_section_racing_table_off, RaceRankDividendActivity.class);
        assertCell("金鑽貴人");
        host.tapId("imgTabRight");
        assertCell("好好鍾意");
    }

    @Test
    public void pastFiveHistory() {
        openPage(R.drawable.btn_section_five_result_off, RaceHistoryActivity.class);
        assertCell("金鑽貴人");
    }

    @Test
    public void morningTrackwork() {
        openPage(R.drawable.btn_section_morning_exercise_off, RaceMorningActivity.class);
        assertCell("金鑽貴人");
    }

    @Test
    public void raceStudy() {
        openPage(R.drawable.btn_section_research_off, RaceStudyActivity.class);
        assertCell("潘頓");
        // A drawable loaded from the same resource shares its ConstantState, so identity
        // comparison shows an image was set from race_study_running_position_1.
        Object position1 = host.top().getDrawable(R.drawable.race_study_running_position_1).getConstantState();
        assertTrue(find(host.findById("fragment"), ImageView.class).stream()
                .anyMatch(image -> image.getDrawable() != null && image.getDrawable().getConstantState() == position1));
    }

    @Test
    public void realTimeOddsEveryPool() {
        openPage(R.drawable.btn_section_real_time_odds_off, RaceRealTimeOddsActivity.class);
        // Steps through five pool tabs, checking odds or dividend values on each.
        assertCell("6.7");
        host.tapId("imgTabCenter");
        assertCell("11.6");
        assertCell("3.5");
        host.tapId("imgTabRight");
        assertCell("16.8");
        host.tapId("imgTab4");
        assertCell("302");
        assertCell("1510");
        host.tapId("imgTab5");
        assertCell("8858");
        assertCell("177163");
    }

    @Test
    public void oddsCompareTwoSnapshots() {
        openPage(R.drawable.btn_section_comparison_off, RaceOddsCompareActivity.class);
        // Each time button opens an item dialog. Snapshot A takes item 0 and snapshot B takes item
        // 1 before the Win pool is compared.
        host.tapId("btnTimeA");
        chooseItem(0);
        host.tapId("btnTimeB");
        chooseItem(1);
        host.tapId("btnWin");
        assertCell("3.6");
        assertCell("3.2");
    }

    @Test
    public void calculatorWeightsSurviveLeaving() {
        home();
        host.tapId("btn_racing_calculator");
        await(RaceCalculatorActivity.class);
        assertCell("金鑽貴人");
        // Captures the table before rating, applies rate 5 to the first rate cell, and requires
        // the table to change. After leaving and returning it must match the rated table, so the
        // weights outlive the activity.
        List<String> before = cells();
        host.tap(rateCells().get(0));
        host.tapId("btnRate5");
        host.tapId("btnConfirm");
        host.settle(3000);
        List<String> applied = cells();
        assertNotEquals(before, applied);

        host.back();
        await(MainActivity.class);
        host.tapId("btn_racing_calculator");
        await(RaceCalculatorActivity.class);
        assertCell("金鑽貴人");
        assertEquals(applied, cells());
    }

    @Test
    public void jockeyAndTrainerMatch() {
        home();
        host.tapId("btn_jt_data");
        await(RaceJockStabMatchActivity.class);
        assertCell("潘頓");
        host.tapId("imgTabRight");
        assertCell("方嘉柏");
    }

    @Test
    public void jockeyAndTrainerResults() {
        openPage(R.drawable.btn_section_achievement_table_off, RaceJockStabResultActivity.class);
        assertCell("22%");
        host.tapId("imgTabRight");
        assertCell("方嘉柏");
    }

    // The page of the current month shows that month's image
    @Test
    public void raceCalendar() throws Exception {
        openPage(R.drawable.btn_section_calendar_off, CalendarActivity.class);
        // The stub must be asked for the month-09 image, and the shown page must display its
        // month's image.
        assertTrue(host.until(() -> StubServer.requests().stream().anyMatch(r -> r.contains("/info/calendar/2025_26/calendar_09.png")), 5000));
        ViewPager pager = (ViewPager) host.findById("viewPager");
        host.settle(1000);
        View page = null;
        // The child whose left edge equals the pager's scrollX is the one currently in view.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        }
        // Maps pager position to month: item 0 gives (0 + 8) % 12 + 1 = 9, so "09"; item 4 gives
        // 12 % 12 + 1 = 1, so "01".
        String month = String.format("%02d", (pager.getCurrentItem() + 8) % 12 + 1);
        assertShows(page.findViewById(R.id.imgItem), "info/calendar/2025_26/calendar_" + month + ".png");
    }

    @Test
    public void overseasStartersAndDividends() {
        home();
        host.tapId("btn_broadcast");
        await(RaceOverseaActivity.class);
        assertCell("東方快車");
        host.tapId("imgTabRight");
        // On the right tab, the first race button is chosen before its dividend is checked.
        selectRace(0);
        assertCell("61.50");
    }

    // Nothing in the app starts this screen; it is started here as a section would start it.
    @Test
    public void combinationWin() {
        home();
        // The top activity serves as the Context that starts the screen.
        host.top().startActivity(new Intent(host.top(), RaceCompwinActivity.class));
        await(RaceCompwinActivity.class);
        assertCell("A1");
    }

    @Test
    public void sectionHelpPage() {
        openPage(R.drawable.btn_section_racing_table_off, RaceRankDividendActivity.class);
        // The info button must raise a RemarkDialog whose WebView loads the section's annotation
        // page.
        host.tapId("btnToolbarInfo");
        assertTrue(ShadowDialog.getLatestDialog() instanceof RemarkDialog);
        WebView web = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class).get(0);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl()
                .contains("info/annotation/AnnotationRacingTable-Simple.html"));
    }

    @Test
    public void toolbarStripSwitchesSectionKeepingRace() {
        openPage(R.drawable.btn_section_racing_table_off, RaceRankDividendActivity.class);
        assertCell("金鑽貴人");
        // Picks the third race button, then taps the title to open the toolbar strip and idles 400
        // ms so its posted work runs.
        selectRace(2);
        assertCell("天天開心");
        host.tapId("txtToolbarTitle");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Menu items in the panel are found by the drawable resource id used as their view id. The
        // new section must keep race index 2 and show the same horse.
        host.tap(host.findById("toolbarMenuPanel").findViewById(R.drawable.btn_section_five_result_off));
        host.settle(3000);
        await(RaceHistoryActivity.class);
        assertEquals(2, ((RaceHistoryActivity) host.top()).getCurrentRaceNum());
        assertCell("天天開心");
    }

    // Issue 5: each numeric id the study and 2x2 tables hand their cells names the resource written for it.
    @Test
    public void numericIdsNameTheirResources() {
        RaceStudyFragment study = new RaceStudyFragment();
        // Each getter returns a resource id as a decimal string; drawableName turns it back into
        // the resource's name.
        assertEquals("race_study_running_position_1", drawableName(study.getRunningPosition("1")));
        assertEquals("race_study_running_position_2", drawableName(study.getRunningPosition("2")));
        assertEquals("race_study_running_position_3", drawableName(study.getRunningPosition("3")));
        assertEquals("race_study_running_position_4", drawableName(study.getRunningPosition("4")));
        assertEquals("race_study_tick", drawableName(study.getTick("T")));
        assertEquals("race_study_gold", drawableName(study.getGold("T")));

        List<ListData> data = new ArrayList<>();
        data.add(new ListData("1-2", new Pair<>("8.0", "T")));
        // One row "1-2" with a value pair, empty titles and a no-op callback. getFirstBody() fills
        // the body, and row 0, column 2 must carry a "lineColor" id naming
        // color/cell_pro_2by2_line.
        ProRaceTable2by2Fragment table = ProRaceTable2by2Fragment.Companion.newInstance(
                new RaceTable2by2Data("", "", data), () -> kotlin.Unit.INSTANCE);
        table.getFirstBody();
        BodyCellValue line = table.getBody().get(0).get(2);
        int color = Integer.parseInt(line.value("lineColor"));
        assertEquals("color/cell_pro_2by2_line",
                RuntimeEnvironment.getApplication().getResources().getResourceName(color).split(":")[1]);
    }

    /**
     * getResourceName returns "package:type/name". Splitting on ":" and removing "drawable/" turns
     * "pkg:drawable/race_study_tick" into "race_study_tick".
     */
    private static String drawableName(String id) {
        return RuntimeEnvironment.getApplication().getResources().getResourceName(Integer.parseInt(id)).split(":")[1]
                .replace("drawable/", "");
    }

    /** From home, swipes the scroll menu until its page with this image is shown, and taps it. */
    private void openPage(int image, Class<? extends Activity> section) {
        // Swipes left up to 12 times, stopping as soon as the wanted image is the page in view;
        // the assertion fails if 12 swipes never bring it there.
        home();
        ViewPager pager = (ViewPager) host.findById("scrollMenuBar");
        Object wanted = host.top().getDrawable(image).getConstantState();
        for (int i = 0; i < 12 && page(pager, wanted) == null; i++) swipe(pager, -pager.getWidth());
        View page = page(pager, wanted);
        assertTrue("no scroll menu page", page != null);
        host.tap(page);
        host.settle(3000);
        await(section);
    }

    /** Drags a finger slowly across the view by dx pixels, past the touch slop, as a person turns a page. */
    private void swipe(View view, int dx) {
        // Extends the drag by the paging slop in the swipe's direction. For example, dx = -1080
        // with a slop of 16 gives to = -1096. Twenty moves 100 ms apart cover to * i / 20 each,
        // then the finger lifts at 2100 ms, and settle() lets the pager finish scrolling.
        int slop = ViewConfiguration.get(view.getContext()).getScaledPagingTouchSlop();
        int x = view.getWidth() / 2, y = view.getHeight() / 2, to = dx + Integer.signum(dx) * slop;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x + to * i / 20, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2100, MotionEvent.ACTION_UP, x + to, y, 0));
        host.settle(1000);
    }

    /**
     * A child matches only if it is an ImageView showing the wanted resource and is scrolled into
     * view (its left equals scrollX); otherwise the result is null.
     */
    private static View page(ViewPager pager, Object wanted) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child instanceof ImageView && ((ImageView) child).getDrawable().getConstantState() == wanted
                    && child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        return null;
    }

    private void selectRace(int index) {
        ViewGroup buttons = (ViewGroup) host.findById("raceButtonContainer");
        // Taps the imgBg inside the index-th race button, then settles for 3 seconds so the new
        // race loads.
        host.tap(buttons.getChildAt(index).findViewById(R.id.imgBg));
        host.settle(3000);
    }

    private void chooseItem(int index) {
        // Assumes the newest dialog is an AlertDialog with a list; clickOnItem picks by position.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(index);
        host.settle(3000);
    }

    private void assertCell(String text) {
        // On failure, the message includes the current cell texts and host.dump() for diagnosis.
        assertTrue("no cell \"" + text + "\" in " + cells() + "\n" + host.dump(),
                host.until(() -> cells().contains(text), 8000));
    }

    /** The texts of the shown tables' cells. */
    private List<String> cells() {
        List<String> texts = new ArrayList<>();
        // Skips hidden tables and empty or hidden TextViews, so cells from other tabs don't count;
        // texts come in view-tree order.
        for (TableFixHeaders table : find(host.top().getWindow().getDecorView(), TableFixHeaders.class)) {
            if (!table.isShown()) continue;
            for (TextView text : find(table, TextView.class)) {
                if (text.isShown() && text.getText().length() > 0) texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The calculator's rate cells (images that take a tap), in table order. */
    private List<View> rateCells() {
        List<View> rates = new ArrayList<>();
        for (TableFixHeaders table : find(host.top().getWindow().getDecorView(), TableFixHeaders.class)) {
            for (ImageView image : find(table, ImageView.class)) {
                // A shown ImageView with a click listener counts as a rate cell.
                if (image.isShown() && image.hasOnClickListeners()) rates.add(image);
            }
        }
        return rates;
    }

    /**
     * Depth-first, pre-order walk that includes the root when it matches the class.
     */
    private static <T extends View> List<T> find(View view, Class<T> cls) {
        List<T> found = new ArrayList<>();
        if (cls.isInstance(view)) found.add(cls.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(find(group.getChildAt(i), cls));
        }
        return found;
    }
}

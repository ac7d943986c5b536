/*
 * Shows the header of an overseas race meeting: a row of up to twelve race buttons, a tappable
 * group title that opens a selection dialog, and, in portrait, the date, title, venue, distance
 * and time of the current race. init stores the group and race indexes and the list of heads,
 * rebuilds the buttons, sets the title, highlights the chosen button and fills in the details.
 * Button clicks and dialog picks call the caller's callback first, then re-highlight and redraw
 * from currentGroup and currentRace. In landscape the row sits in a horizontal scroll holder, and
 * left and right fade views show whether more buttons lie off-screen; a scroll listener and a
 * delayed check after each highlight keep them updated.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.databinding.UipanelRaceDetailOverseaBinding
import on.racing.com.horseboss.gson.OverseaHead
import on.racing.com.horseboss.log.CrashlyticsLog
import on.racing.com.horseboss.utilities.RaceHeadUtil

class RaceOverseaDetailPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var currentGroup: Int = 0
    private var currentRace: Int = 0
    /**
     * Set while the group dialog is on screen so that a second tap on the title cannot open
     * another one.
     */
    private var isGroupSelectDialogShowed: Boolean = false
    private val groupCount: Int = 2
    private val raceCount: Int = 12
    private var listOverseaHead: List<OverseaHead> = emptyList()
    /**
     * Cleared by initScrollFilterRightStatus when the button row fits without scrolling; while
     * false, showScrollFilter changes nothing.
     */
    private var isAllowToScroll = true

    /**
     * Built once, on first read, from whatever listOverseaHead holds at that moment;
     * initGroupTitle is the first reader, after init has stored the list.
     */
    private val groupList: ArrayList<String> by lazy { createGroupList() }

    /**
     * Nulled on detach, after which binding throws, so delayed and listener callbacks check
     * _binding before touching views.
     */
    private var _binding: UipanelRaceDetailOverseaBinding? = null
    val binding get() = _binding!!

    init {
        _binding = UipanelRaceDetailOverseaBinding.inflate(LayoutInflater.from(context), this, true)
        // At construction the list is still empty, so this adds twelve blank buttons with no click
        // handler as placeholders until init runs.
        initRaceButton {}
        setScrollChangedListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    fun init(groupNum: Int, raceNum: Int, listOverseaHead: List<OverseaHead>, raceBtnOnClick: (Int) -> Unit, groupBtnOnClick: (Int) -> Unit) {
        currentGroup = groupNum
        currentRace = raceNum
        this.listOverseaHead = listOverseaHead

        initRaceButton(raceBtnOnClick)
        initGroupTitle(groupBtnOnClick)
        // Highlights only when the group index exists in the list.
        if (groupNum < listOverseaHead.size) {
            onRaceBtnSelected(raceNum)
        }

        // Both indexes are checked here because initRaceDetail reads details[currentRace] without
        // checking it.
        if (currentGroup < listOverseaHead.size && currentRace < listOverseaHead[currentGroup].details.size) {
            initRaceDetail(listOverseaHead[currentGroup])
        }
    }

    private fun initGroupTitle(onClick: (Int) -> Unit) {
        // An out-of-range group shows an empty title instead of failing.
        binding.tvTitle.text = if (groupList.size > currentGroup) groupList[currentGroup] else ""
        binding.titleBg.setOnClickListener {
            showGroupSelectDialog(onClick)
        }
    }

    private fun showGroupSelectDialog(onClick: (Int) -> Unit) {
        if (!isGroupSelectDialogShowed && groupList.size > 0) {
            RaceHeadUtil.showGroupSelectDialog(context, groupList,
                    onItemClick = { i ->
                        onClick(i)
                        onRaceBtnSelected(currentRace)
                        initRaceDetail(listOverseaHead[currentGroup])
                    },
                    onDialogShow = { isGroupSelectDialogShowed = true },
                    onDialogDismiss = { isGroupSelectDialogShowed = false }
            )
        }
    }

    /**
     * Each title comes from a head's racedate and its first detail's groupno; heads with no
     * details and null titles are skipped, and an empty head list gives an empty list.
     */
    private fun createGroupList(): ArrayList<String> {
        if (listOverseaHead.size > 0) {
            val tempList = ArrayList<String>()
            for (i in listOverseaHead.indices) {
                if (listOverseaHead[i].details.size > 0) {
                    val title = RaceHeadUtil.getFormattedGroupTitle(listOverseaHead[i].racedate, listOverseaHead[i].details[0].groupno)
                    title?.let { tempList.add(it) }
                }

            }
            return tempList
        }
        return ArrayList()
    }

    /**
     * Rebuilds the row from scratch on each call, so earlier buttons and their listeners are
     * discarded.
     */
    private fun initRaceButton(onClick: (Int) -> Unit) {
        binding.raceButtonContainer.removeAllViews()
        for (i in 0 until raceCount) {
            val button = RaceSelectButton(context)
            button.setImageResource(R.drawable.table_panel_race_btn_off)

            // For indexes past the group's races, portrait keeps adding blank, unclickable buttons
            // so the weighted row always has twelve equal slots, while landscape stops adding at
            // the first missing race; for example, a group of nine races gives twelve buttons in
            // portrait and nine in landscape.
            if (currentGroup < listOverseaHead.size) {
                if (i < listOverseaHead[currentGroup].details.size) {
                    button.setRaceNum(listOverseaHead[currentGroup].details[i].raceno)
                    button.setOnClickListener {
                        onClick(i)
                        onRaceBtnSelected(i)
                        initRaceDetail(listOverseaHead[currentGroup])
                    }
                } else if (App.instance.isLandscape()) {
                    // This leaves the whole method, not just the current pass of the loop.
                    return
                }

            }
            binding.raceButtonContainer.addView(button, button.layoutParams)
        }
    }

    /**
     * Landscape skips this; the text views are nullable in the binding, so any missing one is
     * skipped too.
     */
    private fun initRaceDetail(head: OverseaHead) {
        if (App.instance.isLandscape().not()) {
            head.also {
                it.details[currentRace].also { detail ->
                    val distanceString = detail.distance + context.resources.getString(R.string.panel_race_detail_distance)
                    // A non-empty race class is appended after a hyphenation-point separator; an
                    // empty one leaves only the distance text.
                    val distance = if (detail.raceclass != "") "$distanceString \u2027 ${detail.raceclass}" else distanceString
                    val time = context.resources.getString(R.string.panel_race_detail_time) + " " + detail.racetime

                    binding.txtDate?.text = getDate(it.racedate, detail.overnight)
                    binding.txtTitle?.text = detail.racetitle
                    binding.txtVenue?.text = detail.venue
                    binding.txtDistance?.text = distance
                    binding.txtTime?.text = time
                }
            }
        }
    }

    /**
     * Selection is by child position: the button at raceNum is drawn on with white text and all
     * others off; an index past the last child leaves every button off.
     */
    private fun onRaceBtnSelected(raceNum: Int) {
        val childCount = binding.raceButtonContainer.childCount
        for (i in 0 until childCount) {
            (binding.raceButtonContainer.getChildAt(i) as RaceSelectButton).also {
                if (i == raceNum) {
                    it.setImageResource(R.drawable.table_panel_race_btn_on)
                    it.setBtnTextColor(ContextCompat.getColor(context, android.R.color.white))
                } else {
                    it.setImageResource(R.drawable.table_panel_race_btn_off)
                    it.setBtnTextColor(ContextCompat.getColor(context, R.color.color_btn_race_toolbar_unselect))
                }
            }
        }

        // The 500 ms delay gives the rebuilt row time to be laid out before its widths are
        // measured; the _binding check covers a detach during that wait.
        val delayHandler = Handler(Looper.getMainLooper())
        delayHandler.postDelayed({
            try {
                if (_binding == null) return@postDelayed
                initScrollFilterRightStatus()
            } catch (e: Exception) { CrashlyticsLog.recordException(e); e.printStackTrace() }
        }, 500)
    }

    /**
     * Turns a yyyyMMdd string into dd/MM. An overnight flag of "T", in any case, first moves it
     * forward one day; Calendar also rolls the month, so a month's last day shows as 01 of the
     * next month. Strings shorter than eight characters are returned unchanged.
     */
    private fun getDate(racedate: String, isOvernight: String): String {
        if (racedate.length >= 8) {
            return if (isOvernight.uppercase(Locale.getDefault()) == "T") {
                val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                val date = format.parse(racedate)
                val calendar = Calendar.getInstance()
                calendar.time = date
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                val updatedDate = format.format(calendar.time)

                updatedDate.substring(6, 8) + "/" + updatedDate.substring(4, 6)
            } else {
                racedate.substring(6, 8) + "/" + racedate.substring(4, 6)
            }
        }
        return racedate
    }

    /**
     * Registered only in landscape, where the row scrolls; portrait never gets the listener.
     */
    private fun setScrollChangedListener() {
        try {
            if (App.instance.isLandscape()) {
                binding.raceButtonContainerHolder?.viewTreeObserver?.addOnScrollChangedListener {
                    if (_binding == null) return@addOnScrollChangedListener
                    // The end and middle states are set first, then a scrollX of 0 overrides them
                    // to the start state.
                    if (isScrollToEnd()) {
                        showScrollFilter(0)
                    } else {
                        showScrollFilter(1)
                    }

                    if (binding.raceButtonContainerHolder?.scrollX!! == 0) {
                        showScrollFilter(2)
                    }
                }
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Touches only the right fade: if the content is wider than the holder, the fade shows unless
     * the row is already at its end, and scroll-driven updates are enabled; otherwise it is hidden
     * and those updates are switched off.
     */
    private fun initScrollFilterRightStatus() {
        if (App.instance.isLandscape()) {
            if (canViewScroll()) {
                if (isScrollToEnd()) {
                    binding.scrollFilterRight?.visibility = View.INVISIBLE
                } else {
                    binding.scrollFilterRight?.visibility = View.VISIBLE
                }
                isAllowToScroll = true
            } else {
                binding.scrollFilterRight?.visibility = View.INVISIBLE
                isAllowToScroll = false
            }
        }
    }

    /**
     * Compares the content child's right edge with the holder's visible right edge (width plus
     * scrollX): child.right 1200, width 800 and scrollX 400 give diff 0, which counts as the end.
     * Without a holder or a child this returns false.
     */
    private fun isScrollToEnd(): Boolean {
        binding.raceButtonContainerHolder?.let { scrollView ->
            binding.raceButtonContainerHolder?.getChildAt(0)?.let { child ->
                val diff: Int = child.right - (scrollView.width + scrollView.scrollX)
                if (diff <= 0) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Scrolling is possible only when the holder's first child is wider than the holder itself.
     */
    private fun canViewScroll(): Boolean {
        binding.raceButtonContainerHolder?.let { scrollView ->
            binding.raceButtonContainerHolder?.getChildAt(0)?.let { child ->
                if (child.width > scrollView.width) {
                    return true
                }
            }
        }
        return false
    }

    // showType: 0 = scrolled to the end, 1 = in between, 2 = at the start
    private fun showScrollFilter(showType: Int) {
        if (isAllowToScroll) {
            when (showType) {
                0 -> {
                    binding.scrollFilterLeft?.visibility = View.VISIBLE
                    binding.scrollFilterRight?.visibility = View.INVISIBLE
                }
                1 -> {
                    binding.scrollFilterLeft?.visibility = View.VISIBLE
                    binding.scrollFilterRight?.visibility = View.VISIBLE
                }
                2 -> {
                    binding.scrollFilterLeft?.visibility = View.INVISIBLE
                    binding.scrollFilterRight?.visibility = View.VISIBLE
                }
            }
        }
    }
}

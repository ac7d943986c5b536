/*
 * A horizontal panel that shows a strip of race buttons and a header describing the selected race,
 * drawn either from domestic ResultHead data or from one OverseaHead entry. The caller passes
 * lists, indices and callbacks through init; currentRaceType decides which source is used, then
 * buttons are built, the detail header is filled and onItemSelected highlights the chosen button.
 * Button taps and the group dialog redraw the header in place. In landscape, a scroll listener and
 * a delayed check after each selection toggle left and right edge filters over the scrollable
 * button strip. The binding is cleared on detach, so delayed work checks _binding first.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.databinding.UipanelRaceDetailDatabaseBinding
import on.racing.com.horseboss.gson.OverseaHead
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.log.CrashlyticsLog
import on.racing.com.horseboss.utilities.RaceHeadUtil
import on.racing.com.horseboss.utilities.RacingAudioManager

class DatabaseRaceDetailPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Upper bound on buttons built. In portrait, slots past the data are still added as blank
     * buttons with no click listener. In landscape, building stops at the first slot without data.
     */
    private val raceCount: Int = 12
    /**
     * Zero-based position in listResultHead or in the selected overseas entry's details, not the
     * race number shown on the button.
     */
    private var currentRace: Int = 0
    /**
     * 0 selects the domestic list; a value n above 0 selects listOverseaHead[n - 1].
     */
    private var currentRaceType: Int = 0
    private var listResultHead: List<ResultHead> = emptyList()
    private var listOverseaHead: List<OverseaHead> = emptyList()
    /**
     * Set true by the dialog's show callback and false by its dismiss callback, so a second tap
     * cannot open a second dialog.
     */
    private var isGroupSelectDialogShowed: Boolean = false
    /**
     * Written only by initScrollFilterRightStatus; while false, showScrollFilter ignores scroll
     * events.
     */
    private var isAllowToScroll: Boolean = true
    /**
     * Kept so onDetachedFromWindow can unregister the same listener instance.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    private var _binding: UipanelRaceDetailDatabaseBinding? = null
    /**
     * Throws after onDetachedFromWindow nulls _binding, so delayed callbacks must go through
     * _binding instead.
     */
    val binding get() = _binding!!
    /**
     * Computed on first access and then cached. The shared RaceHeadUtil list is preferred;
     * otherwise it is built from the current lists. It must not be first read before init stores
     * them, or an empty list is cached for good.
     */
    private val groupList: ArrayList<String> by lazy {
        if (!RaceHeadUtil.groupList.isNullOrEmpty()) {
            RaceHeadUtil.groupList
        } else {
            createGroupList()
        }
    }

    init {
        _binding = UipanelRaceDetailDatabaseBinding.inflate(LayoutInflater.from(context), this, true)

        // Runs with empty lists. Portrait therefore gets twelve blank buttons, and landscape
        // returns at once with none.
        initRaceButton{}
        // Registers only in landscape; see setScrollChangedListener.
        setScrollChangedListener()
    }

    override fun onDetachedFromWindow() {
        // Unregistered before the binding is dropped, so a late scroll event cannot reach a null
        // binding.
        scrollChangedListener?.let { viewTreeObserver.removeOnScrollChangedListener(it) }
        super.onDetachedFromWindow()
        _binding = null
    }

    /**
     * Lists are stored before the title is set up because the lazy groupList may be built from
     * them. A null raceType keeps the previous currentRaceType and leaves the title and its click
     * handler unchanged. onItemSelected comes last so the buttons it highlights already exist.
     */
    fun init(raceNum: Int, listResultHead: List<ResultHead>, onClick: (raceno: Int) -> Unit, raceType: Int? = null,
             raceTypeOnclick: (raceType: Int) -> Unit = {}, listOverseaHead: List<OverseaHead>) {
        currentRace = raceNum
        this.listResultHead = listResultHead
        this.listOverseaHead = listOverseaHead

        if (raceType != null) {
            currentRaceType = raceType
            initGroupTitle(raceTypeOnclick)
        }

        initRaceButtonAndDetail(onClick)

        onItemSelected(raceNum)
    }

    private fun initGroupTitle(raceTypeOnclick: (raceType: Int) -> Unit) {
        // A type beyond the group list shows an empty title instead of throwing.
        binding.tvTitle.text = if (currentRaceType < groupList.size) groupList[currentRaceType] else ""

        binding.titleBg.setOnClickListener {
            showGroupSelectDialog(raceTypeOnclick)
        }
    }

    private fun showGroupSelectDialog(raceTypeOnclick: (raceType: Int) -> Unit) {
        if (!isGroupSelectDialogShowed && groupList.size > 0) {
            // The chosen position is reported through raceTypeOnclick. The current race is
            // re-highlighted, and the header is redrawn from the domestic list for 0 or from
            // overseas entry groupSelected - 1 otherwise. currentRaceType and the button strip are
            // not changed here.
            RaceHeadUtil.showGroupSelectDialog(context, groupList, {
                    groupSelected ->
                raceTypeOnclick(groupSelected)
                onItemSelected(currentRace)
                if (groupSelected == 0) {
                    initRaceDetail(listResultHead[currentRace])
                } else {
                    initOSRaceDetail(listOverseaHead[groupSelected - 1])
                }
            }, { isGroupSelectDialogShowed = true}, { isGroupSelectDialogShowed = false})
        }
    }

    /**
     * The domestic title comes first when any domestic head exists, then one title per overseas
     * head that has details. Heads with no details, and titles the formatter returns as null, are
     * skipped.
     */
    private fun createGroupList(): ArrayList<String> {
        val group: ArrayList<String> = ArrayList()

        // If No Result Head, Dom Group Not Show
        if (listResultHead.size > 0) {
            val domGroup = RaceHeadUtil.getFormattedGroupTitle(listResultHead[0].racedate, listResultHead[0].venue)
            if (domGroup != null) {
                group.add(domGroup)
            }
        }

        if (listOverseaHead.size > 0) {
            for(index in 0 until listOverseaHead.size){
                if(listOverseaHead[index].details.size > 0){
                    val desc = RaceHeadUtil.getFormattedGroupTitle(listOverseaHead[index].racedate, listOverseaHead[index].details[0].groupno)
                    if (desc != null) {
                        group.add(desc)
                    }
                }
            }
        }

        return group
    }

    /**
     * For example, currentRaceType 2 gives index 1. With two overseas entries, and currentRace
     * below that entry's detail count, its buttons and header are drawn. With one entry, or with a
     * negative type, the view is cleared by resetOSView. If currentRace is out of range, nothing
     * is redrawn and the previous buttons remain.
     */
    private fun initRaceButtonAndDetail(onClick: (raceno: Int) -> Unit) {
        if (currentRaceType == 0) {
            if (currentRace < listResultHead.size) {
                initRaceButton(onClick)
                initRaceDetail(listResultHead[currentRace])
            }
        } else {
            val index = currentRaceType - 1
            if (index < listOverseaHead.size && currentRaceType >= 0) {
                if (currentRace < listOverseaHead[index].details.size) {
                    initOSRaceButton(onClick)
                    initOSRaceDetail(listOverseaHead[index])
                }
            } else {
                resetOSView()
            }
        }
    }

    /**
     * racedate is read as yyyyMMdd. When isOvernight is "T" in any case, the date is moved forward
     * one day with Calendar, so month and year rollover are handled before formatting as DD/MM.
     * Input shorter than 8 characters is returned unchanged. In the overnight branch, text that
     * SimpleDateFormat cannot parse throws ParseException.
     */
    private fun getOSDate(racedate: String, isOvernight: String): String {
        if (racedate.length >= 8) {
            if (isOvernight.uppercase(Locale.getDefault()) == "T") {
                val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                val date = dateFormat.parse(racedate)
                val cal = Calendar.getInstance()

                cal.time = date!!
                cal.add(Calendar.DATE, 1)
                val dateStr = dateFormat.format(cal.time)

                return dateStr.substring(6, 8) + "/" + dateStr.substring(4, 6)
            } else {
                return racedate.substring(6, 8) + "/" + racedate.substring(4, 6)
            }
        }

        return racedate
    }

    /**
     * Each click passes the slot index, not the displayed raceno, to onClick and redraws from
     * listResultHead[index]. currentRace is not updated here.
     */
    fun initRaceButton(onClick: (raceno: Int) -> Unit) {
        binding.raceButtonContainer.removeAllViews()
        for (index in 0 until raceCount) {
            val button = RaceSelectButton(context)
            button.setImageResource(R.drawable.table_panel_database_race_btn_off)
            if (index < listResultHead.size) {
                button.setRaceNum(listResultHead[index].raceno)
                
                button.setOnClickListener {
                    RacingAudioManager.instance.playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)
                    onClick(index)
                    onItemSelected(index)
                    initRaceDetail(listResultHead[index])
                }
            }else {
                // return leaves the whole method, so landscape gets exactly min(list size, 12)
                // buttons.
                if (App.instance.isLandscape())
                    return
            }
            binding.raceButtonContainer.addView(button, button.layoutParams)
        }
    }

    /**
     * The caller has already checked that currentRaceType - 1 is a valid overseas index. The click
     * updates currentRace because initOSRaceDetail reads currentRace rather than taking an index.
     */
    private fun initOSRaceButton(onClick: (raceno: Int) -> Unit) {
        binding.raceButtonContainer.removeAllViews()
        for (index in 0 until raceCount) {
            val button = RaceSelectButton(context)
            button.setImageResource(R.drawable.table_panel_database_race_btn_off)
            val overseaIndex = currentRaceType - 1
            if (index < listOverseaHead[overseaIndex].details.size) {
                button.setRaceNum(listOverseaHead[overseaIndex].details[index].raceno)
                
                button.setOnClickListener {
                    RacingAudioManager.instance.playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)
                    currentRace = index
                    onClick(index)
                    onItemSelected(index)
                    initOSRaceDetail(listOverseaHead[overseaIndex])
                }
            }else {
                if (App.instance.isLandscape())
                    return
            }
            binding.raceButtonContainer.addView(button, button.layoutParams)
        }
    }

    /**
     * Domestic header: the venue line appends route, add_shape and condition, each only when
     * non-empty and separated by spaces. The speed icon is chosen by App.instance.isLandscape(),
     * while the trophy is chosen by resources.configuration.
     */
    fun initRaceDetail(data: ResultHead) {
        setView(R.drawable.bg_race_detail3a, View.VISIBLE, View.VISIBLE, View.VISIBLE)
        
        var styleText = data.venue
        if (data.route != "") {
            styleText += " " + data.route
        }
        if (data.add_shape != "") {
            styleText += " " + data.add_shape
        }
        if (data.condition != "") {
            styleText += " " + data.condition
        }

        val classText: String = data.race_class
        val distanceText: String = data.distance + resources.getString(R.string.panel_race_detail_distance)
        val timeText: String = resources.getString(R.string.panel_race_detail_time) + " " + data.racetime
        binding.txtDate.text = getDate(data.racedate)
        binding.txtVenue.text = styleText
        binding.txtClass.text = classText
        binding.txtDistance.text = distanceText
        binding.txtTime.text = timeText

        if (App.instance.isLandscape()) {
            // Only the three exact speed strings get an icon; any other value clears the image
            // with resource 0.
            when (data.speed) {
                in listOf("快") ->
                    binding.imgSpeed.setImageResource(R.drawable.table_panel_database_speed_fast)
                in listOf("中") ->
                    binding.imgSpeed.setImageResource(R.drawable.table_panel_database_speed_middle)
                in listOf("慢") ->
                    binding.imgSpeed.setImageResource(R.drawable.table_panel_database_speed_slow)
                else ->
                    binding.imgSpeed.setImageResource(0)
            }
        } else {
            when (data.speed) {
                in listOf("快") ->
                    binding.imgSpeed.setImageResource(R.drawable.table_panel_speed_fast)
                in listOf("中") ->
                    binding.imgSpeed.setImageResource(R.drawable.table_panel_speed_middle)
                in listOf("慢") ->
                    binding.imgSpeed.setImageResource(R.drawable.table_panel_speed_slow)
                else ->
                    binding.imgSpeed.setImageResource(0)
            }
        }

        // Both orientations set the same drawables. An undefined orientation leaves the trophy
        // image unchanged.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                if (data.cup.uppercase(Locale.getDefault()) == "T"){
                    binding.imgTrophy.setImageResource(R.drawable.icon_trophy_landscape3_on)
                }else {
                    binding.imgTrophy.setImageResource(R.drawable.icon_trophy_landscape3_off)
                }
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                if (data.cup.uppercase(Locale.getDefault()) == "T"){
                    binding.imgTrophy.setImageResource(R.drawable.icon_trophy_landscape3_on)
                }else {
                    binding.imgTrophy.setImageResource(R.drawable.icon_trophy_landscape3_off)
                }
            }
        }
    }

    /**
     * Overseas header hides the trophy, speed and landscape right container. It requires
     * currentRace to be within overseaHead.details. Here txtClass holds the venue, txtVenue holds
     * the race title, and distance and class share txtDistance, joined by " ‧ ".
     */
    private fun initOSRaceDetail(overseaHead: OverseaHead) {
        setView(R.drawable.bg_race_detail3b, View.GONE, View.GONE, View.GONE)

        val detail = overseaHead.details[currentRace]
        
        var styleText = detail.distance + resources.getString(R.string.panel_race_detail_distance)
        if (detail.raceclass != "") {
            styleText += " ‧ " + detail.raceclass
        }
        val timeText: String = resources.getString(R.string.panel_race_detail_time) + " " + detail.racetime
        binding.txtDate.text =  getOSDate(overseaHead.racedate, detail.overnight)
        binding.txtClass.text = detail.venue
        binding.txtVenue.text = detail.racetitle
        binding.txtDistance.text = styleText
        binding.txtTime.text = timeText
    }

    /**
     * The nullable bindings are views that exist only in one orientation's layout, hence the safe
     * calls. In landscape, the last argument drives both right-side views. In portrait, the
     * background and speed container are set. The width weight depends only on
     * speedContainerVisibility: domestic (VISIBLE) gives 0.61 and overseas (GONE) gives 0.9, with
     * width 0 so the weight decides it.
     */
    private fun setView(imgBgId: Int, imgTrophyVisibility: Int, speedContainerVisibility: Int, landscapeRightContainerVisiblity: Int) {
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.rightConatainer?.visibility = landscapeRightContainerVisiblity
                binding.speedTextHolder?.visibility = landscapeRightContainerVisiblity
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.imgBg?.setImageResource(imgBgId)

                binding.speedContainer?.visibility = speedContainerVisibility
            }
        }
        binding.imgTrophy.visibility = imgTrophyVisibility

        var params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
        if(speedContainerVisibility == View.VISIBLE) {
            params.weight = 0.61f
        } else {
            params.weight = 0.9f
        }
        binding.resultHeadContainer?.layoutParams = params
    }

    /**
     * Clears the button strip and all header text while keeping the overseas layout.
     */
    private fun resetOSView() {
        binding.raceButtonContainer.removeAllViews()
        setView(R.drawable.bg_race_detail3b, View.GONE, View.GONE, View.GONE)
        binding.txtDate.text = ""
        binding.txtVenue.text = ""
        binding.txtClass.text = ""
        binding.txtDistance.text = ""
        binding.txtTime.text = ""
    }

    /**
     * Highlights by child position, so raceNum must be a slot index. Any other value turns every
     * button off. The cast assumes every child is a RaceSelectButton. After 500 ms, once layout
     * has measured the strip, the right filter is re-evaluated. This is skipped if the panel has
     * been detached, and any exception is logged to Crashlytics.
     */
    fun onItemSelected(raceNum: Int) {
        for (index in 0 until binding.raceButtonContainer.childCount) {
            val view = binding.raceButtonContainer.getChildAt(index) as RaceSelectButton

            if (index == raceNum) {
                view.setImageResource(R.drawable.table_panel_race_btn_on)
                view.setBtnTextColor(ContextCompat.getColor(context, android.R.color.white))
            } else {
                view.setImageResource(R.drawable.table_panel_race_btn_off)
                view.setBtnTextColor(ContextCompat.getColor(context, R.color.color_btn_race_toolbar_unselect))
            }
        }

        Handler(Looper.getMainLooper()).postDelayed({
            try {
                _binding?.run {
                    initScrollFilterRightStatus()
                }
            } catch (e: Exception) {
                CrashlyticsLog.recordException(e)
                e.printStackTrace()
            }
        }, 500)
    }

    /**
     * Takes characters 7–8 and then 5–6, so "12345678" becomes "78/56". Shorter input is returned
     * as is.
     */
    fun getDate(racedate: String): String{
        if (racedate.length >= 8) {
            return racedate.substring(6, 8) + "/" + racedate.substring(4, 6)
        }

        return racedate
    }

    /**
     * On each scroll, the end of the strip shows the left filter only, and any other position
     * shows both. A scrollX of 0 then overrides this to the right filter only.
     */
    private fun setScrollChangedListener() {
        try {
            if (App.instance.isLandscape()) {
                val listener = ViewTreeObserver.OnScrollChangedListener {
                    if (isScrollToEnd()) {
                        showScrollFilter(0)
                    } else {
                        showScrollFilter(1)
                    }

                    if (binding.raceButtonContainerHolder?.scrollX!! == 0) {
                        showScrollFilter(2)
                    }
                }
                scrollChangedListener = listener
                binding.raceButtonContainerHolder?.viewTreeObserver?.addOnScrollChangedListener(listener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Landscape only. When the strip is wider than its holder, the right filter is shown unless
     * the strip is already scrolled to the end, and scroll events are enabled. Otherwise the right
     * filter is hidden and scroll events are ignored. The left filter is not touched here.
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
     * True when the content's right edge is within the visible span. For example, a right edge of
     * 1200 with width 800 and scrollX 400 gives 1200 ≤ 1200, which is true. False when the holder
     * or its child is missing.
     */
    private fun isScrollToEnd(): Boolean {
        if (binding.raceButtonContainerHolder == null) {
            return false
        }

        return binding.raceButtonContainerHolder?.getChildAt(0)?.let {
            it.right <= (binding.raceButtonContainerHolder?.run { width + scrollX } ?: 0)
        } ?: false
    }

    /**
     * True only when the content is wider than the holder, for example 1200 > 800.
     */
    private fun canViewScroll(): Boolean {
        if (binding.raceButtonContainerHolder == null) {
            return false
        }

        return binding.raceButtonContainerHolder?.getChildAt(0)?.let {
            it.width > (binding.raceButtonContainerHolder?.run { width } ?: 0)
        } ?: false
    }

    // showType: 0 = left filter only, 1 = both filters, 2 = right filter only
    private fun showScrollFilter(showType: Int) {
        // Any showType other than 0, 1 or 2 changes nothing.
        if (isAllowToScroll) {
            when (showType) {
                1 -> {
                    binding.scrollFilterLeft?.visibility = View.VISIBLE
                    binding.scrollFilterRight?.visibility = View.VISIBLE
                }
                0 -> {
                    binding.scrollFilterLeft?.visibility = View.VISIBLE
                    binding.scrollFilterRight?.visibility = View.INVISIBLE
                }
                2 -> {
                    binding.scrollFilterLeft?.visibility = View.INVISIBLE
                    binding.scrollFilterRight?.visibility = View.VISIBLE
                }
            }
        }
    }
}

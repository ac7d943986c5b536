/*
 * Builds a horizontal tab bar with up to five image-backed tabs and an optional predict or version
 * button, plus a race detail strip used in landscape. Tab labels and the predict flag come from
 * XML attributes in the init block. Callers then pass click callbacks to one of the init
 * overloads, which hides tabs that get no callback and wires the rest. A tab click sets
 * currentTab, calls setTabOn to repaint every tab and scroll to the selection, then runs the
 * callback. Once layout is done, initTabScrollView checks whether the tab row overflows and drives
 * the left and right fade filters through setFilterStatus, which remembers the last state it
 * applied.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver.OnScrollChangedListener
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.annotation.AnnotationRetention
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.databinding.UipanelTableTabWidgetBinding
import on.racing.com.horseboss.gson.OverseaHead
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.log.CrashlyticsLog
import on.racing.com.horseboss.utilities.RacingAudioManager

class TabWidgetPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Tab indices that are compared against currentTab: 0 to 4 stand for the left, right, center,
     * fourth and fifth tabs. setTabOnChange expects one of these values.
     */
    var TAB_LEFT_ON: Int = 0
        private set
    val TAB_RIGHT_ON: Int = 1
    val TAB_CENTER_ON: Int = 2
    val TAB_4_ON: Int = 3
    val TAB_5_ON: Int = 4

    /**
     * Starts on the left tab. Only the tab click handlers and setTabOnChange change it.
     */
    var currentTab: Int = TAB_LEFT_ON
        private set

    /**
     * Labels read from XML attributes. They stay empty when an attribute is absent or attrs is
     * null.
     */
    private var strTabValueLeft: String = ""
    private var strTabValueRight: String = ""
    private var strTabValueCenter: String = ""
    private var strTabValue4: String = ""
    private var strTabValue5: String = ""

    /**
     * Last filter state applied. Because it starts at STATE_START, a first
     * setFilterStatus(STATE_START) does nothing and the filters keep their XML visibility.
     */
    private var currentTabScrollState: Int = STATE_START

    private var _binding: UipanelTableTabWidgetBinding? = null
    private val binding get() = _binding!!

    /**
     * Set from the isPredictBtnOn attribute. When true, init shows btnPredict in place of btnVer.
     */
    private var isPredictBtnOn: Boolean = false

    /**
     * Kept so the same listener can be removed on detach and added again on attach. It stays null
     * unless initTabScrollView finds that the tab row overflows.
     */
    private var tabScrollListener: OnScrollChangedListener? = null

    init {
        // Inflating with attachToRoot true makes the layout root child 0 of this view, which
        // onAttachedToWindow rebinds after a detach.
        _binding = UipanelTableTabWidgetBinding.inflate(LayoutInflater.from(context), this, true)

        this.orientation = HORIZONTAL
        if (attrs != null) {
            val a: TypedArray = context.obtainStyledAttributes(
                attrs, R.styleable.uipanel_table_tab_widget_attributes
                , 0, 0
            )
            isPredictBtnOn = a.getBoolean(R.styleable.uipanel_table_tab_widget_attributes_isPredictBtnOn, false)
            strTabValueLeft = a.getString(R.styleable.uipanel_table_tab_widget_attributes_tabValueLeft).orEmpty()
            strTabValueRight = a.getString(R.styleable.uipanel_table_tab_widget_attributes_tabValueRight).orEmpty()
            strTabValueCenter = a.getString(R.styleable.uipanel_table_tab_widget_attributes_tabValueCenter).orEmpty()
            strTabValue4 = a.getString(R.styleable.uipanel_table_tab_widget_attributes_tabValue4).orEmpty()
            strTabValue5 = a.getString(R.styleable.uipanel_table_tab_widget_attributes_tabValue5).orEmpty()


            binding.txtTabLeft.text = strTabValueLeft
            binding.txtTabRight.text = strTabValueRight
            binding.txtTabCenter.text = strTabValueCenter
            binding.txtTab4.text = strTabValue4
            binding.txtTab5.text = strTabValue5
            // The center tab is made visible only when it has a label. Otherwise it keeps the
            // visibility set in the layout.
            if (strTabValueCenter.isNotEmpty()) {
                binding.txtTabCenter?.visibility = VISIBLE
                binding.imgTabCenter?.visibility = VISIBLE

            }

            a.recycle()
        }
        // Paints the initial selection (the left tab) and schedules a scroll to it.
        setTabOn()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (_binding == null) {
            // Binds to the child views that already exist instead of inflating new ones, so labels
            // and click listeners set earlier stay in place.
            _binding = UipanelTableTabWidgetBinding.bind(getChildAt(0))
        }
        // Adds back the listener that onDetachedFromWindow removed. Nothing happens if the row
        // never overflowed.
        tabScrollListener?.let { viewTreeObserver.addOnScrollChangedListener(it) }
    }

    override fun onDetachedFromWindow() {
        // Removed while the view tree is still reachable, so the listener does not remain
        // registered after detach.
        tabScrollListener?.let { viewTreeObserver.removeOnScrollChangedListener(it) }
        super.onDetachedFromWindow()
        // After detach, any call that touches binding (init, setTabOn, setBackgroundImg) throws
        // until the view is attached again.
        _binding = null
    }


    /**
     * Two-tab form: center, version, tab 4 and tab 5 get no callback, so all of them are hidden.
     */
    fun init(onClickLeft: (() -> Unit), onClickRight: (() -> Unit)) {
        this.init(onClickLeft, onClickRight, null, null, null, null)
    }

    /**
     * Same as the two-tab form, but the callbacks may be null, which hides that tab. It also shows
     * imgRemark with the given drawable.
     */
    fun init(onClickLeft: (() -> Unit)?, onClickRight: (() -> Unit)?, resRemark: Int) {
        this.init(onClickLeft, onClickRight, null, null, null, null)
        binding.imgRemark.visibility = VISIBLE
        binding.imgRemark.setImageResource(resRemark)
    }

    /**
     * For each tab, a null callback hides its image (for tabs 4 and 5, the label too). A non-null
     * callback installs a listener that beeps and, only if the tab is not already selected,
     * selects it and then invokes the callback. Re-tapping the selected tab therefore only beeps.
     * Calling this again replaces the listeners, but left, right and center tabs hidden earlier
     * are not made visible again.
     */
    fun init(
        onClickLeft: (() -> Unit)?,
        onClickRight: (() -> Unit)?,
        onClickCenter: (() -> Unit)? = null,
        onClickVer: (() -> Unit)?,
        onClickTab4: (() -> Unit)? = null,
        onClickTab5: (() -> Unit)? = null
    ) {

        if (onClickLeft == null) {
            binding.imgTabLeft.visibility = GONE
        } else {
            binding.imgTabLeft.setOnClickListener {
                RacingAudioManager.getInstance()
                    .playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)
                // The guard keeps the callback from running again, for example reloading data,
                // when the tab is already selected.
                if (currentTab != TAB_LEFT_ON) {
                    currentTab = TAB_LEFT_ON
                    // setTabOn runs before the callback, so the callback sees the new currentTab
                    // and the updated visuals.
                    setTabOn()
                    onClickLeft.invoke()
                }
            }
        }
        if (onClickRight == null) {
            binding.imgTabRight.visibility = GONE
        } else {
            binding.imgTabRight.setOnClickListener {
                RacingAudioManager.getInstance()
                    .playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)
                if (currentTab != TAB_RIGHT_ON) {
                    currentTab = TAB_RIGHT_ON
                    setTabOn()
                    onClickRight.invoke()
                }
            }
        }

        // Only the center image is handled here. The center label's visibility is decided in the
        // init block from its XML text.
        if (onClickCenter != null) {
            binding.imgTabCenter.setOnClickListener {
                RacingAudioManager.getInstance()
                    .playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)
                if (currentTab != TAB_CENTER_ON) {
                    currentTab = TAB_CENTER_ON
                    setTabOn()
                    onClickCenter.invoke()
                }
            }
        } else {
            binding.imgTabCenter.visibility = GONE
        }

        if (onClickTab4 == null) {
            binding.imgTab4?.visibility = GONE
            binding.txtTab4?.visibility = GONE
        } else {
            binding.imgTab4?.visibility = VISIBLE
            binding.txtTab4?.visibility = VISIBLE
            binding.imgTab4?.setOnClickListener {
                RacingAudioManager.getInstance()
                    .playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)
                if (currentTab != TAB_4_ON) {
                    currentTab = TAB_4_ON
                    setTabOn()
                    onClickTab4.invoke()
                }
            }
        }
        if (onClickTab5 == null) {
            binding.imgTab5?.visibility = GONE
            binding.txtTab5?.visibility = GONE
        } else {
            binding.imgTab5?.visibility = VISIBLE
            binding.txtTab5?.visibility = VISIBLE
            binding.imgTab5?.setOnClickListener {
                RacingAudioManager.getInstance()
                    .playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)
                if (currentTab != TAB_5_ON) {
                    currentTab = TAB_5_ON
                    setTabOn()
                    onClickTab5.invoke()
                }
            }
        }

        // Predict mode hides btnVer and shows btnPredict, or hides btnPredict too when onClickVer
        // is null. The predict click does not beep. Otherwise btnVer is wired to onClickVer, or
        // hidden when it is null.
        if (isPredictBtnOn) {
            binding.btnPredict.visibility = VISIBLE
            binding.btnVer.visibility = GONE
            if (onClickVer == null) {
                binding.btnPredict.visibility = GONE
            } else {
                binding.btnPredict.setOnClickListener {
                    onClickVer.invoke()
                }
            }
        } else if (onClickVer == null) {
            binding.btnVer.visibility = GONE
        } else {
            binding.btnVer.setOnClickListener {
                RacingAudioManager.getInstance()
                    .playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)
                onClickVer.invoke()
            }
        }
        // Called after all visibility changes, so the posted measurement sees the final set of
        // visible tabs.
        initTabScrollView()
    }

    /**
     * The offset is read from the current layout positions, which are 0 before the first layout.
     * The left, right and center tabs all use the left edge of imgTabLeft; tabs 4 and 5 use the
     * right edge of their own image.
     */
    private fun scrollToSelectedTag(){
        val scrollToXAxis =
            when (currentTab) {
                TAB_LEFT_ON -> binding.imgTabLeft?.left
                TAB_RIGHT_ON -> binding.imgTabLeft?.left
                TAB_CENTER_ON -> binding.imgTabLeft?.left
                TAB_4_ON -> binding.imgTab4?.right
                TAB_5_ON -> binding.imgTab5?.right
                else -> 0
            }
        // Posted so the scroll runs on the UI thread after the pending layout pass.
        binding.tabScrollView?.post {
            try {
                // The view may have been detached before the post runs
                _binding?.tabScrollView?.smoothScrollTo(scrollToXAxis ?: 0, 0)
            } catch (e: Exception) {
                CrashlyticsLog.recordException(e)
                e.printStackTrace()
            }
        }
    }
    
    /**
     * Only acts in landscape. raceNum is used as an index into listResultHead, and a value at or
     * past its size does nothing.
     */
    fun initForLandscape(raceNum: Int, listResultHead: List<ResultHead>) {
        if (App.instance.isLandscape()) {
            if (raceNum < listResultHead.size) {
                initRaceDetail(listResultHead[raceNum])
            }
        }
    }

    /**
     * groupNum selects the OverseaHead, and raceNum selects a detail inside it. That second index
     * is checked in initRaceDetailForOversea.
     */
    fun initForLandscape(groupNum: Int, raceNum: Int, listOverHead: List<OverseaHead>) {
        if (App.instance.isLandscape()) {
            if (groupNum < listOverHead.size) {
                initRaceDetailForOversea(listOverHead[groupNum], raceNum)
            }
        }
    }

    /**
     * Shows the date-only variant: contentTypeRaceJock is made visible and contentTypeRaceDetails
     * hidden. Unlike initForLandscape, this does not check orientation.
     */
    fun initRaceDateForLandscape(RaceDate: String) {

        binding.txtRaceDate?.text = RaceDate
        binding.raceDetailContainer?.visibility = VISIBLE

        binding.contentTypeRaceJock?.visibility = VISIBLE
        binding.contentTypeRaceDetails?.visibility = GONE
    }

    /**
     * Appends each non-empty part after the venue with one space, so empty parts add no extra
     * spaces. For example, venue "A", route "B", add_shape "" and condition "C" give "A B C".
     */
    private fun initRaceDetail(data: ResultHead) {
        var venue = data.venue
        if (!data.route.equals("")) {
            venue += " " + data.route
        }
        if (!data.add_shape.equals("")) {
            venue += " " + data.add_shape
        }
        if (!data.condition.equals("")) {
            venue += " " + data.condition
        }
        // The distance string resource is appended right after the number, and the time label goes
        // before racetime with a space.
        val distance = data.distance + resources.getString(R.string.panel_race_detail_distance)
        val time = resources.getString(R.string.panel_race_detail_time) + " " + data.racetime

        binding.txtDate?.text = getDate(data.racedate)
        binding.txtVenue?.text = venue
        binding.txtClass?.text = data.race_class
        binding.txtDistance?.text = distance
        binding.txtTime?.text = time
        binding.txtSpeed?.text = data.speed

        // The check ignores case, so "t" or "T" lights the trophy. Any other value shows it off.
        if (data.cup.uppercase(Locale.getDefault()) == "T") {
            binding.imgTrophy?.setImageResource(R.drawable.icon_trophy_landscape2_on)

        } else {
            binding.imgTrophy?.setImageResource(R.drawable.icon_trophy_landscape2_off)
        }

        binding.raceDetailContainer?.visibility = VISIBLE
    }

    /**
     * The speed label is hidden even when raceNum is out of range. In that case the detail texts
     * and container visibility are left as they were.
     */
    private fun initRaceDetailForOversea(head: OverseaHead, raceNum: Int) {
        binding.txtSpeedLabel?.visibility = GONE

        if (head.details.size > raceNum) {
            val detial = head.details[raceNum]
            var distance = detial.distance + resources.getString(R.string.panel_race_detail_distance)
            // A non-empty raceclass is joined to the distance with a " ‧ " separator. Note that
            // venue goes into txtClass and racetitle into txtVenue.
            if (!detial.raceclass.equals("")) {
                distance += " ‧ " + detial.raceclass
            }
            val time = resources.getString(R.string.panel_race_detail_time) + " " + detial.racetime

            binding.txtDate?.text = getDateForOversea(head.racedate, detial.overnight)
            binding.txtClass?.text = detial.venue
            binding.txtVenue?.text = detial.racetitle
            binding.txtDistance?.text = distance
            binding.txtTime?.text = time

            binding.raceDetailContainer?.visibility = VISIBLE
        }
    }

    /**
     * A currentTab outside 0 to 4, for example from setTabOnChange, leaves the images and colors
     * unchanged but still scrolls, to offset 0.
     */
    fun setTabOn() {
        if (currentTab == TAB_LEFT_ON) {
            setImgResource(binding.imgTabLeft)
            setTextColor(binding.txtTabLeft)
        } else if (currentTab == TAB_RIGHT_ON) {
            setImgResource(binding.imgTabRight)
            setTextColor(binding.txtTabRight)
        } else if (currentTab == TAB_CENTER_ON) {
            setImgResource(binding.imgTabCenter)
            setTextColor(binding.txtTabCenter)
        } else if (currentTab == TAB_4_ON) {
            setImgResource(binding.imgTab4)
            setTextColor(binding.txtTab4)
        } else if (currentTab == TAB_5_ON) {
            setImgResource(binding.imgTab5)
            setTextColor(binding.txtTab5)
        }
        scrollToSelectedTag()
    }

    /**
     * Repaints every tab, so only the selected one shows the on drawable. Tabs 4 and 5 use the
     * large drawables; the first three use the regular ones. A null or unmatched view turns all
     * tabs off.
     */
    private fun setImgResource(onSelectView: ImageView?) {
        val imgListNormal = listOf(
            binding.imgTabLeft,
            binding.imgTabRight,
            binding.imgTabCenter
        )

        val imgList4And5 = listOf(
            binding.imgTab4,
            binding.imgTab5
        )

        for (imageView in imgListNormal) {
            imageView.setImageResource(
                if (imageView == onSelectView) R.drawable.table_panel_tab_on else R.drawable.table_panel_tab_off
            )
        }

        for (imageView in imgList4And5) {
            imageView.setImageResource(
                if (imageView == onSelectView) R.drawable.table_panel_tab_large_on else R.drawable.table_panel_tab_large_off
            )
        }
    }

    /**
     * Orientation is read on each call, so colors follow the current orientation the next time
     * setTabOn runs. The selected tab is white in landscape and black in portrait; the others use
     * the orientation's unselected color resource.
     */
    private fun setTextColor(onSelectView: CusTranslateTextView?) {
        val txtList = listOf(
            binding.txtTabLeft,
            binding.txtTabRight,
            binding.txtTabCenter,
            binding.txtTab4,
            binding.txtTab5
        )
        for (textView in txtList) {
            if (onSelectView == textView) {
                val selectedColor = if (App.instance.isLandscape()) {
                    android.R.color.white
                } else {
                    android.R.color.black
                }
                textView.setTextColor(ContextCompat.getColor(context, selectedColor))
            } else {
                val unSelectedColor = if (App.instance.isLandscape()) {
                    R.color.color_uipanel_tab_unselected_land
                } else {
                    R.color.color_uipanel_tab_unselected
                }
                textView?.setTextColor(ContextCompat.getColor(context, unSelectedColor))
            }

        }
    }

    /**
     * Changes the selection in code without a range check and without invoking any tab callback.
     */
    fun setTabOnChange(tabInit: Int) {
        currentTab = tabInit
        setTabOn()
    }


    /**
     * Takes characters 6–7 as the day and 4–5 as the month, so input shaped yyyyMMdd becomes
     * dd/MM. Strings shorter than 8 characters come back unchanged, and characters after the
     * eighth are ignored.
     */
    private fun getDate(racedate: String): String {
        var formateDate: String = racedate
        if (formateDate.length >= 8) {
            val idd = racedate.subSequence(6, 8).toString()
            val imm = racedate.subSequence(4, 6).toString()
            formateDate = "$idd/$imm"
        }
        return formateDate
    }


    /**
     * With isOvernight "T" (any case), the date is parsed as yyyyMMdd and moved forward one day
     * through Calendar, so month and year rollovers are handled before the dd/MM is cut out. An
     * unparseable string makes parse throw ParseException, which this method does not catch.
     */
    fun getDateForOversea(racedate: String, isOvernight: String): String {
        var formateDate: String = racedate
        if (formateDate.length >= 8) {
            if (isOvernight.uppercase(Locale.getDefault()) == "T") {
                val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                val d = sdf.parse(racedate)
                val cal: Calendar = Calendar.getInstance()
                if (d != null) {
                    cal.time = d
                    cal.add(Calendar.DATE, 1)
                    val tomorrow = sdf.format(cal.time)
                    val idd = tomorrow.subSequence(6, 8).toString()
                    val imm = tomorrow.subSequence(4, 6).toString()
                    formateDate = "$idd/$imm"
                }
            } else {
                val idd = racedate.subSequence(6, 8).toString()
                val imm = racedate.subSequence(4, 6).toString()
                formateDate = "$idd/$imm"
            }
        }
        return formateDate
    }

    /**
     * Throws if called while detached, because binding is null then.
     */
    fun setBackgroundImg(resId: Int) {
        binding.imgBg.setImageResource(resId)
    }

    /**
     * Posted so the widths are measured after layout. If the content is no wider than the scroll
     * view, both filters are hidden. Otherwise a scroll listener maps scrollX to a state: 0 is
     * start, maxScrollX is end, anything else is mid. For example, content 600 wide in a 400-wide
     * view gives maxScrollX 200, so scrollX 50 is mid and 200 is end.
     */
    private fun initTabScrollView() {

        binding.tabScrollView?.post(Runnable {
            try {
                _binding?.tabScrollView?.let { v ->
                    if (v.getChildAt(0).width <= v.getWidth()) {
                        setFilterStatus(STATE_CANNOT_SCROLL)
                    } else {
                        _binding?.scrollFilterRight?.visibility = VISIBLE
                        // The previous listener is removed first, so calling init repeatedly does
                        // not stack duplicate listeners.
                        tabScrollListener?.let { v.getViewTreeObserver().removeOnScrollChangedListener(it) }
                        val listener = OnScrollChangedListener {
                            val scrollViewWidth: Int = v.getWidth()
                            val scrollValue = v.scrollX
                            val elementWidth = v.getChildAt(0).width
                            val maxScrollX: Int = elementWidth - scrollViewWidth

                            if (scrollValue == 0) {
                                setFilterStatus(STATE_START)
                                return@OnScrollChangedListener
                            }
                            if (scrollValue == maxScrollX) {
                                setFilterStatus(STATE_END)
                                return@OnScrollChangedListener
                            }
                            setFilterStatus(STATE_MID)
                        }
                        tabScrollListener = listener
                        v.getViewTreeObserver().addOnScrollChangedListener(listener)
                    }
                    // Scrolls again now that the widths are known.
                    scrollToSelectedTag()
                }

            } catch (e: Exception) {
                CrashlyticsLog.recordException(e)
                e.printStackTrace()
            }
        })
    }

    /**
     * Returns early when the state has not changed, so repeated scroll events do not rewrite
     * visibility.
     */
    private fun setFilterStatus(@ScrollFilterState state: Int) {
        if (currentTabScrollState == state) {
            return
        }
        when (state) {
            STATE_START -> {
                binding.scrollFilterLeft?.visibility = GONE
                binding.scrollFilterRight?.visibility = VISIBLE
            }
            STATE_MID -> {
                binding.scrollFilterLeft?.visibility = VISIBLE
                binding.scrollFilterRight?.visibility = VISIBLE
            }
            STATE_END -> {
                binding.scrollFilterLeft?.visibility = VISIBLE
                binding.scrollFilterRight?.visibility = GONE
            }
            STATE_CANNOT_SCROLL -> {
                binding.scrollFilterLeft?.visibility = GONE
                binding.scrollFilterRight?.visibility = GONE
            }
        }
        currentTabScrollState = state
    }



    // Declare the permissible values of the state
    @IntDef(STATE_START, STATE_MID, STATE_END, STATE_CANNOT_SCROLL)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ScrollFilterState

    /**
     * The values only need to be distinct and match the ScrollFilterState IntDef.
     */
    companion object {
        // Define the values for the state
        const val STATE_CANNOT_SCROLL = 100
        const val STATE_START = 101
        const val STATE_MID = 102
        const val STATE_END = 103
    }
}

/*
 * Draws a horizontal strip of up to five selectable tabs, each an image with a label, plus
 * optional remark, predict, version and video buttons, and a race detail header in landscape. XML
 * attributes supply the labels, and one of the init overloads then wires the callbacks and hides
 * each control whose callback is null. A tab click plays a beep; only if the tab changed does it
 * store the index in currentTab, redraw all tabs through setTabOn and call the callback. setTabOn
 * ends by scrolling the strip to the selected tab, while initTabScrollView, posted until layout
 * has sized the views, keeps fade views in step with the scroll position through setFilterStatus.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import java.util.Locale
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.databinding.UipanelProTableTabWidgetBinding
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.log.CrashlyticsLog
import on.racing.com.horseboss.utilities.RacingAudioManager
import on.racing.com.horseboss.utilities.RacingAudioManager.SoundAudioType.SOUND_BEEP

class ProTabWidgetPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Tab indices held in currentTab; setTabOn, setImgResource and scrollToSelectedTag branch on
     * them, and setTabOnChange takes them from callers.
     */
    val TAB_LEFT_ON = 0
    val TAB_RIGHT_ON = 1
    val TAB_CENTER_ON = 2
    val TAB_4_ON = 3
    val TAB_5_ON = 4
    /**
     * Changed only by the tab click listeners and setTabOnChange, so outside code reads it but
     * cannot skip the redraw.
     */
    var currentTab = TAB_LEFT_ON
        private set
    /**
     * Labels read once from the XML attributes in the init block; an attribute left unset becomes
     * an empty label.
     */
    private var strTabValueLeft: String = ""
    private var strTabValueRight: String = ""
    private var strTabValueCenter: String = ""
    private var strTabValue4: String = ""
    private var strTabValue5: String = ""
    /**
     * Starts at STATE_START, so a first setFilterStatus(STATE_START) changes nothing, and the
     * right filter must be made visible by other code.
     */
    private var currentTabScrollState = TabWidgetPanel.STATE_START //100 full , 101 scroll start , 102 middle, 103 scroll end

    /**
     * Inflated and attached at construction, so the init block can already use the views. It is
     * kept across detach and reattach, so `binding` stays usable; posted work still uses `_binding`.
     */
    private var _binding: UipanelProTableTabWidgetBinding? =
        UipanelProTableTabWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    val binding: UipanelProTableTabWidgetBinding
        get() = _binding!!

    /**
     * Taken from XML, so it must be set before init(...) runs; it decides whether the version
     * callback goes on btnPredict or btnVer.
     */
    private var isPredictBtnOn = false

    /**
     * Kept so the same listener can be removed when the view detaches, added again when it
     * reattaches, and replaced by a later initTabScrollView.
     */
    private var tabScrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    init {
        orientation = HORIZONTAL

        // With no attribute set, as when built from code, the labels and the center tab keep their
        // layout defaults.
        attrs?.let { attributeSet ->
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.uipanel_table_tab_widget_attributes, 0, 0)
            isPredictBtnOn = typedArray.getBoolean(R.styleable.uipanel_table_tab_widget_attributes_isPredictBtnOn, false)
            strTabValueLeft = typedArray.getString(R.styleable.uipanel_table_tab_widget_attributes_tabValueLeft) ?: ""
            strTabValueRight = typedArray.getString(R.styleable.uipanel_table_tab_widget_attributes_tabValueRight) ?: ""
            strTabValueCenter = typedArray.getString(R.styleable.uipanel_table_tab_widget_attributes_tabValueCenter) ?: ""
            strTabValue4 = typedArray.getString(R.styleable.uipanel_table_tab_widget_attributes_tabValue4) ?: ""
            strTabValue5 = typedArray.getString(R.styleable.uipanel_table_tab_widget_attributes_tabValue5) ?: ""

            binding.txtTabLeft.text = strTabValueLeft
            binding.txtTabRight.text = strTabValueRight
            binding.txtTabCenter.text = strTabValueCenter
            binding.txtTab4.text = strTabValue4
            binding.txtTab5.text = strTabValue5

            // The center tab is shown only when it has a label; tabs 4 and 5 are shown or hidden
            // later by init(...) depending on their callbacks.
            if (strTabValueCenter.isNotEmpty()) {
                binding.txtTabCenter?.visibility = View.VISIBLE
                binding.imgTabCenter?.visibility = View.VISIBLE
            }

            // The TypedArray must be recycled after its last read.
            typedArray.recycle()
        }
        // currentTab starts at TAB_LEFT_ON, so the left tab is highlighted before any init call,
        // and a scroll to it is posted.
        setTabOn()
    }

    override fun onDetachedFromWindow() {
        // Pairs with onAttachedToWindow, so a listener never stays on the observer of a window the
        // panel has left.
        tabScrollListener?.let { viewTreeObserver.removeOnScrollChangedListener(it) }
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tabScrollListener?.let { viewTreeObserver.addOnScrollChangedListener(it) }
    }

    /**
     * Passes null for every optional callback, so the center tab, version or predict button, tabs
     * 4 and 5 and the video button all end up hidden.
     */
    fun init(onClickLeft: () -> Unit, onClickRight: () -> Unit) {
        init(onClickLeft, onClickRight, onClickVer = null)
    }

    /**
     * Same as the two-callback form, then shows the remark image with the given drawable.
     */
    fun init(onClickLeft: () -> Unit, onClickRight: () -> Unit, resRemark: Int) {
        init(onClickLeft, onClickRight, onClickVer = null)
        binding.imgRemark.visibility = View.VISIBLE
        binding.imgRemark.setImageResource(resRemark)
    }

    fun init(
        onClickLeft: (() -> Unit)?,
        onClickRight: (() -> Unit)?,
        onClickCenter: (() -> Unit)? = null,
        onClickVer: (() -> Unit)? = null,
        onClickTab4: (() -> Unit)? = null,
        onClickTab5: (() -> Unit)? = null,
        isShowVideoBtn: Boolean = false
    ) {
        // A null left or right callback hides only the tab image, not its label; tabs 4 and 5
        // below hide both.
        onClickLeft?.let {
            binding.imgTabLeft.setOnClickListener {
                RacingAudioManager.getInstance().playSoundEffect(SOUND_BEEP)
                // Clicking the tab that is already on still beeps but neither redraws nor calls
                // the callback again.
                if (currentTab != TAB_LEFT_ON) {
                    currentTab = TAB_LEFT_ON
                    setTabOn()
                    onClickLeft()
                }
            }
        }?: run{
            binding.imgTabLeft.visibility = View.GONE
        }

        onClickRight?.let {
            binding.imgTabRight.setOnClickListener {
                RacingAudioManager.getInstance().playSoundEffect(SOUND_BEEP)
                if (currentTab != TAB_RIGHT_ON) {
                    currentTab = TAB_RIGHT_ON
                    setTabOn()
                    onClickRight()
                }
            }
        }?: run{
            binding.imgTabRight.visibility = View.GONE
        }

        onClickCenter?.let {
            binding.imgTabCenter.setOnClickListener {
                RacingAudioManager.getInstance().playSoundEffect(SOUND_BEEP)
                if (currentTab != TAB_CENTER_ON) {
                    currentTab = TAB_CENTER_ON
                    setTabOn()
                    onClickCenter()
                }
            }
        }?: run {
            binding.imgTabCenter.visibility = View.GONE
        }

        // In predict mode btnVer is always hidden and the version callback goes to btnPredict with
        // no beep; otherwise btnPredict's visibility is left as the layout set it.
        if (isPredictBtnOn) {
            binding.btnPredict.visibility = View.VISIBLE
            binding.btnVer.visibility = View.GONE
            onClickVer?.let {
                binding.btnPredict.setOnClickListener {
                    onClickVer()
                }
            }?: run {
                binding.btnPredict.visibility = View.GONE
            }
        } else {
            onClickVer?.let {
                binding.btnVer.setOnClickListener {
                    RacingAudioManager.getInstance().playSoundEffect(SOUND_BEEP)
                    onClickVer()
                }
            }?: run {
                binding.btnVer.visibility = View.GONE
            }
        }

        onClickTab4?.let {
            binding.imgTab4?.visibility = View.VISIBLE
            binding.txtTab4?.visibility = View.VISIBLE
            binding.imgTab4?.setOnClickListener {
                RacingAudioManager.getInstance().playSoundEffect(SOUND_BEEP)
                if (currentTab != TAB_4_ON) {
                    currentTab = TAB_4_ON
                    setTabOn()
                    onClickTab4()
                }
            }
        }?: run {
            binding.imgTab4?.visibility = View.GONE
            binding.txtTab4?.visibility = View.GONE
        }

        onClickTab5?.let {
            binding.imgTab5?.visibility = View.VISIBLE
            binding.txtTab5?.visibility = View.VISIBLE
            binding.imgTab5?.setOnClickListener {
                RacingAudioManager.getInstance().playSoundEffect(SOUND_BEEP)
                if (currentTab != TAB_5_ON) {
                    currentTab = TAB_5_ON
                    setTabOn()
                    onClickTab5()
                }
            }
        }?: run {
            binding.imgTab5?.visibility = View.GONE
            binding.txtTab5?.visibility = View.GONE
        }

        // This is the only place that makes btnVideo visible; initVideoBtn wires its click and can
        // hide it but never shows it.
        if (isShowVideoBtn) {
            binding.btnVideo.visibility = View.VISIBLE
        } else {
            binding.btnVideo.visibility = View.GONE
        }
        // In landscape the scroll setup waits for initForLandscape, which fills the race header
        // first.
        if(!App.instance.isLandscape()) {
            initTabScrollView()
        }
    }

    /**
     * The target offset is read now, not inside the posted block, so before the first layout the
     * view edges are still 0 and the strip scrolls to 0.
     */
    private fun scrollToSelectedTag(){
        var startPixel = 0
        // The first three tab values target the left edge of imgTabLeft; tabs 4 and 5 target the
        // right edge of their own image.
        when(currentTab){
            TAB_LEFT_ON -> {
                startPixel = binding.imgTabLeft?.left ?: 0
            }
            TAB_RIGHT_ON -> {
                startPixel = binding.imgTabLeft?.left ?: 0
            }
            TAB_CENTER_ON -> {
                startPixel = binding.imgTabLeft?.left ?: 0
            }
            TAB_4_ON -> {
                startPixel = binding.imgTab4?.right ?: 0
            }
            TAB_5_ON -> {
                startPixel = binding.imgTab5?.right ?: 0
            }
        }
        binding.tabScrollView?.post {
            try {
                // the view may already be detached when this runs
                _binding?.tabScrollView?.smoothScrollTo(startPixel,0)
            } catch (e: Exception) {
                CrashlyticsLog.recordException(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Does nothing in portrait, or when raceNum is not below the list size, so no header is filled
     * and no scroll setup is posted.
     */
    fun initForLandscape(raceNum: Int, listResultHead: List<ResultHead>) {
        if (App.instance.isLandscape() && raceNum < listResultHead.size) {
            initRaceDetail(listResultHead[raceNum])
            initTabScrollView()
        }
    }

    /**
     * Fields are joined with single spaces and empty ones skipped: venue "A", route "B", add_shape
     * "" and condition "C" give "A B C".
     */
    private fun initRaceDetail(data: ResultHead) {
        var venue = data.venue
        if (data.route != "") {
            venue += " ${data.route}"
        }
        if (data.add_shape != "") {
            venue += " ${data.add_shape}"
        }
        if (data.condition != "") {
            venue += " ${data.condition}"
        }
        val distance = data.distance + resources.getString(R.string.panel_race_detail_distance)
        val time = resources.getString(R.string.panel_race_detail_time) + " ${data.racetime}"

        binding.txtDate?.text = getDate(data.racedate)
        binding.txtVenue?.text = venue
        binding.txtClass?.text = data.race_class
        binding.txtDistance?.text = distance
        binding.txtTime?.text = time
        binding.txtSpeed?.text = data.speed
        when {
            // The cup flag is upper-cased first, so both "t" and "T" show the lit trophy; any
            // other value shows the unlit one.
            data.cup.uppercase(Locale.getDefault()) == "T" -> binding.imgTrophy?.setImageResource(R.drawable.icon_pro_trophy_landscape_on)
            else -> binding.imgTrophy?.setImageResource(R.drawable.icon_pro_trophy_landscape_off)
        }
    }

    /**
     * Call after init(...) if the button is wanted, since only init's isShowVideoBtn makes it
     * visible.
     */
    fun initVideoBtn(onClickVideo: (() -> Unit)? = null) {
        if (onClickVideo == null) {
            binding.btnVideo.visibility = View.GONE
        } else {
            binding.btnVideo.setOnClickListener { onClickVideo() }
        }
    }

    /**
     * Callers must set currentTab first; a value outside the five indices matches no branch, so
     * nothing is redrawn, though the scroll still runs with offset 0.
     */
    fun setTabOn() {
        when (currentTab) {
            TAB_LEFT_ON -> {
                setImgResource(binding.imgTabLeft)
                setTextColor(binding.txtTabLeft)
            }
            TAB_RIGHT_ON -> {
                setImgResource(binding.imgTabRight)
                setTextColor(binding.txtTabRight)
            }
            TAB_CENTER_ON -> {
                setImgResource(binding.imgTabCenter)
                setTextColor(binding.txtTabCenter)
            }
            TAB_4_ON -> {
                setImgResource(binding.imgTab4)
                setTextColor(binding.txtTab4)
            }
            TAB_5_ON -> {
                setImgResource(binding.imgTab5)
                setTextColor(binding.txtTab5)
            }
        }
        scrollToSelectedTag()
    }

    /**
     * Views are compared by identity, so only the selected image gets an "on" drawable; the first
     * three tabs use the small drawables and tabs 4 and 5 the large ones.
     */
    private fun setImgResource(onSelectView: ImageView?) {
        listOf(binding.imgTabLeft, binding.imgTabRight, binding.imgTabCenter).forEach {
            it.setImageResource(when {
                it === onSelectView -> R.drawable.table_panel_pro_tab_on
                else -> R.drawable.table_panel_tab_off
            })
        }
        listOf(binding.imgTab4, binding.imgTab5).forEach {
            it?.setImageResource(when {
                it === onSelectView -> R.drawable.table_panel_pro_tab_large_on
                else -> R.drawable.table_panel_tab_large_off
            })
        }
    }

    /**
     * Every label is recolored on each call, and the landscape check runs per call, so a later
     * redraw picks up the current orientation.
     */
    private fun setTextColor(onSelectView: CusTranslateTextView?) {
        listOf(binding.txtTabLeft, binding.txtTabRight, binding.txtTabCenter, binding.txtTab4, binding.txtTab5).forEach { textView ->
            textView?.let {
                val colorRes = when {
                    it === onSelectView -> when {
                        App.instance.isLandscape() -> R.color.color_uipanel_pro_tab_selected_land
                        else -> R.color.color_uipanel_pro_tab_selected
                    }
                    else -> when {
                        App.instance.isLandscape() -> R.color.color_uipanel_pro_tab_unselected_land
                        else -> R.color.color_uipanel_pro_tab_unselected
                    }
                }
                it.setTextColor(ContextCompat.getColor(context, colorRes))
            }
        }
    }

    /**
     * Selects a tab from code without the beep and without calling that tab's callback.
     */
    fun setTabOnChange(tabInit: Int) {
        currentTab = tabInit
        setTabOn()
    }

    // racedate is yyyyMMdd..., shown as dd/MM
    private fun getDate(racedate: String): String {
        // Strings shorter than eight characters are returned unchanged; characters after the
        // eighth are ignored.
        var date = racedate
        if (racedate.length >= 8) {
            val strDate = racedate.substring(6, 8)
            val strMonth = racedate.substring(4, 6)
            date = "$strDate/$strMonth"
        }

        return date
    }

    fun setBackgroundView(resId: Int) {
        binding.imgBg.setImageResource(resId)
    }

    /**
     * Posted so the widths of the scroll view and its child come from a finished layout rather
     * than the zeros seen before measuring.
     */
    private fun initTabScrollView() {
        binding.tabScrollView?.post {
            try {
                _binding?.tabScrollView?.let { mScrollView ->
                    if (mScrollView.getChildAt(0).width > mScrollView.width) {
                        // Shown directly because the state already starts at STATE_START, and
                        // setFilterStatus(STATE_START) would return early without showing it.
                        _binding?.scrollFilterRight?.visibility = View.VISIBLE
                        // Any listener from an earlier call is removed first, so repeated init
                        // calls never stack listeners.
                        tabScrollListener?.let { viewTreeObserver.removeOnScrollChangedListener(it) }
                        // The observer reports scrolls anywhere in the window's view tree, so the
                        // listener re-reads mScrollView.scrollX instead of trusting the event.
                        val listener = ViewTreeObserver.OnScrollChangedListener {
                            // Recomputed on every scroll event. For example, a child 900 px wide
                            // in a 600 px view gives an end of 300, so scrollX 300 means state
                            // STATE_END.
                            val endPixel = mScrollView.getChildAt(0).width - mScrollView.width
                            when {
                                mScrollView.scrollX == 0 -> setFilterStatus(TabWidgetPanel.STATE_START)
                                mScrollView.scrollX == endPixel -> setFilterStatus(TabWidgetPanel.STATE_END)
                                else -> setFilterStatus(TabWidgetPanel.STATE_MID)
                            }
                        }
                        tabScrollListener = listener
                        // If the panel is not attached yet, onAttachedToWindow adds the stored
                        // listener later.
                        if (isAttachedToWindow) {
                            viewTreeObserver.addOnScrollChangedListener(listener)
                        }
                    } else {
                        // Content that fits hides both fades, and with the state no longer
                        // STATE_START a later scroll back to 0 can show the right fade again.
                        setFilterStatus(TabWidgetPanel.STATE_CANNOT_SCROLL)
                    }
                    scrollToSelectedTag()
                }
            } catch (e: Exception) {
                CrashlyticsLog.recordException(e)
                e.printStackTrace()
            }
        }

    }

    /**
     * Repeating the current state returns at once, so the per-scroll calls only touch visibility
     * when the state changes; an unknown state changes no view but is still stored.
     */
    private fun setFilterStatus(state: Int) {
        when {
            currentTabScrollState == state -> return
        }
        when (state) {
            TabWidgetPanel.STATE_CANNOT_SCROLL -> {
                binding.scrollFilterLeft?.visibility = View.GONE
                binding.scrollFilterRight?.visibility = View.GONE
            }
            TabWidgetPanel.STATE_START -> {
                binding.scrollFilterLeft?.visibility = View.GONE
                binding.scrollFilterRight?.visibility = View.VISIBLE
            }
            TabWidgetPanel.STATE_MID -> {
                binding.scrollFilterLeft?.visibility = View.VISIBLE
                binding.scrollFilterRight?.visibility = View.VISIBLE
            }
            TabWidgetPanel.STATE_END -> {
                binding.scrollFilterLeft?.visibility = View.VISIBLE
                binding.scrollFilterRight?.visibility = View.GONE
            }
        }
        currentTabScrollState = state
    }
}

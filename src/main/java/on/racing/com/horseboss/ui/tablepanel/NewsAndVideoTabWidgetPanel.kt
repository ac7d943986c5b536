/*
 * A two-tab switch view: it inflates its own layout, reads the left and right tab labels from XML
 * attributes, and highlights whichever tab is current. Labels, button sizes and click handling
 * only take effect after the caller invokes init(). Each tap beeps. A tap on the unselected tab
 * updates currentTab, restyles both tabs through setTabOn() and runs that side's callback. The
 * binding is cleared on detach, so the view must not be used after it leaves the window.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.databinding.NewsVideoTabWidgetPanelBinding
import on.racing.com.horseboss.utilities.RacingAudioManager

class NewsAndVideoTabWidgetPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    var _binding: NewsVideoTabWidgetPanelBinding? = null
    /**
     * Throws NullPointerException once onDetachedFromWindow has cleared _binding.
     */
    val binding: NewsVideoTabWidgetPanelBinding get() = _binding!!

    /**
     * Has a private setter but is never reassigned here; currentTab is compared against 0 for left
     * and 1 for right.
     */
    var TAB_LEFT_ON = 0
        private set
    val TAB_RIGHT_ON = 1
    private var stringOfLeftTab = ""
    private var stringOfRightTab = ""
    /**
     * Starts on the left tab, so the view is built with the left tab highlighted.
     */
    var currentTab = TAB_LEFT_ON
        private set

    init {
        val inflater = LayoutInflater.from(context)
        _binding = NewsVideoTabWidgetPanelBinding.inflate(inflater, this, true)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.news_video_tab_widget_attributes, 0, 0)
            // A missing attribute leaves that label empty.
            stringOfLeftTab = typedArray.getString(R.styleable.news_video_tab_widget_attributes_leftTabText) ?: ""
            stringOfRightTab = typedArray.getString(R.styleable.news_video_tab_widget_attributes_rightTabText) ?: ""
            typedArray.recycle()
        }

        // Styles the tabs at construction; the label text is not written until init() runs.
        setTabOn()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    fun init(onClickLeft: () -> Unit, onClickRight: () -> Unit){
        // Both backgrounds get the same size, computed by App.instance.calcPx from the 517 by 77
        // figures against a 1080 base.
        binding.leftBtnBg.layoutParams.width = App.instance.calcPx(1080.0, 517.0)
        binding.leftBtnBg.layoutParams.height = App.instance.calcPx(1080.0, 77.0)
        binding.rightBtnBg.layoutParams.width = App.instance.calcPx(1080.0, 517.0)
        binding.rightBtnBg.layoutParams.height = App.instance.calcPx(1080.0, 77.0)

        binding.leftBtnText.text = stringOfLeftTab
        binding.rightBtnText.text = stringOfRightTab

        binding.leftBtnBg.setOnClickListener {
            RacingAudioManager.getInstance()
                .playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)
            // A tap on the tab that is already selected only beeps: there is no restyle and no
            // callback, so each callback fires once per actual switch.
            if (currentTab != TAB_LEFT_ON) {
                currentTab = TAB_LEFT_ON
                setTabOn()
                onClickLeft.invoke()
            }
        }

        binding.rightBtnBg.setOnClickListener {
            RacingAudioManager.getInstance()
                .playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)
            if (currentTab != TAB_RIGHT_ON) {
                currentTab = TAB_RIGHT_ON
                setTabOn()
                onClickRight.invoke()
            }
        }
    }

    /**
     * Sets both background images and both text colours from currentTab; a value other than 0 or 1
     * leaves the previous styling in place.
     */
    fun setTabOn(){
        if (currentTab == TAB_LEFT_ON) {
            binding.leftBtnBg.setImageResource(R.drawable.page_select_btn_v2_on)
            binding.rightBtnBg.setImageResource(R.drawable.page_select_btn_v2_off)
            binding.rightBtnText.setTextColor(ContextCompat.getColor(context, R.color.color_btn_race_toolbar_unselect))
            binding.leftBtnText.setTextColor(Color.WHITE)
        } else if (currentTab == TAB_RIGHT_ON) {
            binding.rightBtnBg.setImageResource(R.drawable.page_select_btn_v2_on)
            binding.leftBtnBg.setImageResource(R.drawable.page_select_btn_v2_off)
            binding.leftBtnText.setTextColor(ContextCompat.getColor(context, R.color.color_btn_race_toolbar_unselect))
            binding.rightBtnText.setTextColor(Color.WHITE)
        }
    }
}

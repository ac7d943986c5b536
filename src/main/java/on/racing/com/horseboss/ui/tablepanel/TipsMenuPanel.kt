/*
 * Draws a three-tab segmented menu whose look follows currentTab: each assignment to currentTab
 * reruns setPanel, which picks the left, middle and right segment images and the button text
 * colours so that only the active tab uses the "on" variants. init wires the three buttons to one
 * shared handler. That handler plays a beep and passes the tapped tab to the caller only when it
 * differs from currentTab. A click never assigns currentTab itself, so the highlight moves only
 * when the caller sets it. The binding is inflated in the init block and cleared when the view is
 * detached.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import on.racing.com.horseboss.R
import on.racing.com.horseboss.databinding.UipanelTipsMenuBinding
import on.racing.com.horseboss.utilities.RacingAudioManager

class TipsMenuPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {


    enum class TipsMenuTab {
        SELECTION,
        RANKING,
        RESULT
    }

    private var _binding: UipanelTipsMenuBinding? = null
    /**
     * Throws if used after onDetachedFromWindow has cleared _binding, for example when currentTab
     * is assigned after detachment, because the setter calls setPanel.
     */
    private val binding get() = _binding!!


    // MARK: - Properties
    var currentTab = TipsMenuTab.SELECTION
        set(value) {
            field = value
            setPanel()
        }


    init {
        _binding = UipanelTipsMenuBinding.inflate(LayoutInflater.from(context), this, true)
        // Paints the default SELECTION state right after inflation, before any caller picks a tab.
        setPanel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }


    // MARK: - Public Methods
    fun init(onClick: (tab: TipsMenuTab) -> Unit) {
        val func: (TipsMenuTab) -> Unit = {
            RacingAudioManager.getInstance().playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)

            if(currentTab != it) {
                // Reached only when the tapped tab differs from the active one; tapping the active
                // tab still beeps but reports nothing.
                onClick(it)
            }
        }

        binding.btnSelection.setOnClickListener { func(TipsMenuTab.SELECTION) }
        binding.btnRanking.setOnClickListener { func(TipsMenuTab.RANKING) }
        binding.btnResult.setOnClickListener { func(TipsMenuTab.RESULT) }
    }


    // MARK: - Private Methods
    private fun setPanel() {
        // The when below covers every tab and overwrites all six values, so these zero defaults
        // never reach the views.
        var imgLeft = 0
        var imgMiddle = 0
        var imgRight = 0

        var textTipsSelectionColor = 0
        var textTipsRankingColor = 0
        var textTipsResultColor = 0


        // For RANKING, the middle segment image and the ranking text colour get the "on"
        // resources, while the left and right segments stay "off".
        when(currentTab) {
            TipsMenuTab.SELECTION -> {
                imgLeft = R.drawable.btn_segmented_menu_left_on
                imgMiddle = R.drawable.btn_segmented_menu_middle_off
                imgRight = R.drawable.btn_segmented_menu_right_off

                textTipsSelectionColor = R.color.color_text_tips_menu_tab_on
                textTipsRankingColor = R.color.color_text_tips_menu_tab_off
                textTipsResultColor = R.color.color_text_tips_menu_tab_off
            }
            TipsMenuTab.RANKING -> {
                imgLeft = R.drawable.btn_segmented_menu_left_off
                imgMiddle = R.drawable.btn_segmented_menu_middle_on
                imgRight = R.drawable.btn_segmented_menu_right_off

                textTipsSelectionColor = R.color.color_text_tips_menu_tab_off
                textTipsRankingColor = R.color.color_text_tips_menu_tab_on
                textTipsResultColor = R.color.color_text_tips_menu_tab_off
            }
            TipsMenuTab.RESULT -> {
                imgLeft = R.drawable.btn_segmented_menu_left_off
                imgMiddle = R.drawable.btn_segmented_menu_middle_off
                imgRight = R.drawable.btn_segmented_menu_right_on

                textTipsSelectionColor = R.color.color_text_tips_menu_tab_off
                textTipsRankingColor = R.color.color_text_tips_menu_tab_off
                textTipsResultColor = R.color.color_text_tips_menu_tab_on
            }
        }

        binding.imgSelection.setImageResource(imgLeft)
        binding.imgRanking.setImageResource(imgMiddle)
        binding.imgResult.setImageResource(imgRight)

        binding.btnSelection.setTextColor(ContextCompat.getColor(context, textTipsSelectionColor))
        binding.btnRanking.setTextColor(ContextCompat.getColor(context, textTipsRankingColor))
        binding.btnResult.setTextColor(ContextCompat.getColor(context, textTipsResultColor))
    }
}

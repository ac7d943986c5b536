/*
 * Custom ConstraintLayout that pairs an up button and a down button with a title and two labels.
 * The three label texts come from XML attributes read once while inflating. init then gives the
 * buttons ids 0 and 1 and a shared click callback. setBtnStatus lets the owner switch either
 * button on or off by that id.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import on.racing.com.horseboss.R
import on.racing.com.horseboss.databinding.UipanelProDoubleOddsUpDownBinding

class ProDoubleOddsUpDownPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Cleared on detach. binding reads it with !!, so view access after detach throws.
     */
    private var _binding: UipanelProDoubleOddsUpDownBinding? = null
    private var strTabValueLeft: String = ""
    private var strTabValueRight: String = ""
    private var strTitle: String = ""

    init {
        _binding = UipanelProDoubleOddsUpDownBinding.inflate(LayoutInflater.from(context), this, true)
        // With no XML attributes, as when the view is built in code, the texts stay as the layout
        // defines them.
        attrs?.let {
            // A missing value becomes "".
            val typedArray = context.obtainStyledAttributes(it, R.styleable.uipanel_pro_double_odds_up_down_attributes, 0, 0)
            strTabValueLeft = typedArray.getString(R.styleable.uipanel_pro_double_odds_up_down_attributes_tabValueLeft) ?: ""
            strTabValueRight = typedArray.getString(R.styleable.uipanel_pro_double_odds_up_down_attributes_tabValueRight) ?: ""
            strTitle = typedArray.getString(R.styleable.uipanel_pro_double_odds_up_down_attributes_tabValueTitle) ?: ""

            binding.txtUp.text = strTabValueLeft
            binding.txtDown.text = strTabValueRight
            binding.txtTitle.text = strTitle
            // Recycled only after all three values are read, since the TypedArray must not be used
            // afterward.
            typedArray.recycle()
        }
    }

    val binding: UipanelProDoubleOddsUpDownBinding get() = _binding!!

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    fun init(onClick: (Int) -> Unit) {
        binding.btnUp.init(BTN_UP, onClick)
        binding.btnDown.init(BTN_DOWN, onClick)
    }
    /**
     * Ids passed to the buttons and echoed back through onClick, so one callback can tell the two
     * apart.
     */
    var BTN_UP : Int = 0
        private set
    val BTN_DOWN : Int = 1

    /**
     * Ids other than BTN_UP and BTN_DOWN are ignored.
     */
    fun setBtnStatus(id: Int, isTurnOn: Boolean){
        if(id == BTN_UP) {
            binding.btnUp.let {
                if (isTurnOn) {
                    it.on()
                } else {
                    it.off()
                }
            }
        }else if(id == BTN_DOWN){
            binding.btnDown.let {
                if (isTurnOn) {
                    it.on()
                } else {
                    it.off()
                }
            }
        }
    }
}

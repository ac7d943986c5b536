/*
 * A panel of ten toggle buttons, each identified by an int id from 0 to 9. init() passes each
 * button its id and one shared click callback. setBtnOn and setBtnOff map an id to its button.
 * setTimeA and setTimeB write a time label and switch the matching time button on or off. The
 * no-argument setBtnOff resets only the eight bet-type buttons. The binding is nulled on detach,
 * so later calls will throw.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import on.racing.com.horseboss.databinding.UipanelOddsCompareBinding

@Deprecated("")
class OddsComparePanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private var _binding: UipanelOddsCompareBinding? = null
    private val binding get() = _binding!!

    /**
     * Has a private setter but is never reassigned here. Together with the vals below it, it gives
     * ids 0 through 9, which the other methods use to pick a button.
     */
    public var BTN_WIN = 0
        private set;

    public val BTN_PLACE = 1;

    public val BTN_Q = 2;

    public val BTN_Q_PLACE = 3;

    public val BTN_T = 4;

    public val BTN_3T = 5;

    public val BTN_FOUR = 6;

    public val BTN_DOUBLE = 7;

    public val BTN_TIME_A = 8;

    public val BTN_TIME_B = 9;

    init {
        val inflater = LayoutInflater.from(context)
        _binding = UipanelOddsCompareBinding.inflate(inflater, this, true)

        orientation = VERTICAL
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    fun init(onClick: (Int) -> Unit) {
        binding.btnWin.init(BTN_WIN, onClick)
        binding.btnPlace.init(BTN_PLACE, onClick)
        // btnWW is paired with BTN_Q and btnQ with BTN_Q_PLACE. setBtnOn and setBtnOff repeat this
        // same pairing, so an id always reaches the same button.
        binding.btnWW.init(BTN_Q, onClick)
        binding.btnQ.init(BTN_Q_PLACE, onClick)
        binding.btnT.init(BTN_T, onClick)
        binding.btn3T.init(BTN_3T, onClick)
        binding.btnFour.init(BTN_FOUR, onClick)
        binding.btnDouble.init(BTN_DOUBLE, onClick)
        binding.btnTimeA.init(BTN_TIME_A, onClick)
        binding.btnTimeB.init(BTN_TIME_B, onClick)
    }

    /**
     * Returns the displayed label, which is the placeholder "A" after setTimeA was given blank
     * input.
     */
    fun getTimeA(): String {
        return binding.txtTimeA.text.toString()
    }

    fun getTimeB(): String {
        return binding.txtTimeB.text.toString()
    }

    fun setTimeA(time: String){
        // Blank or whitespace-only input such as "  " restores the placeholder "A" and switches
        // the time button off. Any other text, such as "14:30", is shown untrimmed and switches it
        // on.
        if(time.trim().length <= 0){
            binding.txtTimeA.text = "A"

            setBtnOff(BTN_TIME_A)
        }else{
            binding.txtTimeA.text = time

            setBtnOn(BTN_TIME_A)
        }
    }

    fun setTimeB(time: String){
        // Same as setTimeA, but with the placeholder "B" and the B time button.
        if(time.trim().length <= 0){
            binding.txtTimeB.text = "B"

            setBtnOff(BTN_TIME_B)
        }else{
            binding.txtTimeB.text = time

            setBtnOn(BTN_TIME_B)
        }
    }

    /**
     * 開啟按鈕
     */
    fun setBtnOn(id: Int) {
        // An id outside 0..9 matches no branch, so the call does nothing.
        if (id == BTN_WIN) {
            binding.btnWin.on()
        } else if (id == BTN_PLACE) {
            binding.btnPlace.on()
        } else if (id == BTN_Q) {
            binding.btnWW.on()
        } else if (id == BTN_Q_PLACE) {
            binding.btnQ.on()
        } else if (id == BTN_T) {
            binding.btnT.on()
        } else if (id == BTN_3T) {
            binding.btn3T.on()
        } else if (id == BTN_FOUR) {
            binding.btnFour.on()
        } else if (id == BTN_DOUBLE) {
            binding.btnDouble.on()
        } else if (id == BTN_TIME_A) {
            binding.btnTimeA.on()
        } else if (id == BTN_TIME_B) {
            binding.btnTimeB.on()
        }
    }

    /**
     * Mirrors setBtnOn; unknown ids are ignored.
     */
    fun setBtnOff(id: Int) {
        if (id == BTN_WIN) {
            binding.btnWin.off()
        } else if (id == BTN_PLACE) {
            binding.btnPlace.off()
        } else if (id == BTN_Q) {
            binding.btnWW.off()
        } else if (id == BTN_Q_PLACE) {
            binding.btnQ.off()
        } else if (id == BTN_T) {
            binding.btnT.off()
        } else if (id == BTN_3T) {
            binding.btn3T.off()
        } else if (id == BTN_FOUR) {
            binding.btnFour.off()
        } else if (id == BTN_DOUBLE) {
            binding.btnDouble.off()
        } else if (id == BTN_TIME_A) {
            binding.btnTimeA.off()
        } else if (id == BTN_TIME_B) {
            binding.btnTimeB.off()
        }
    }

    /**
     * Leaves btnTimeA and btnTimeB untouched; only setTimeA, setTimeB or setBtnOff(id) change
     * those two.
     */
    fun setBtnOff() {
        binding.btnWin.off()
        binding.btnPlace.off()
        binding.btnWW.off()
        binding.btnQ.off()
        binding.btnT.off()
        binding.btn3T.off()
        binding.btnFour.off()
        binding.btnDouble.off()
    }
}

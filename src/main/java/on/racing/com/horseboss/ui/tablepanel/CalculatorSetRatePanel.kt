/*
 * Shows five rate buttons plus reset, reset-all and confirm buttons, inflated and attached to this
 * panel at construction. init records the starting rate, wires each button and highlights that
 * rate. Every rate tap goes through setRateBtnOn, which stores the rate in selectedRate and
 * redraws all five images. The binding is cleared on detach, so init or setRateBtnOn called after
 * that throws.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import kotlin.text.toFloatOrNull
import on.racing.com.horseboss.R
import on.racing.com.horseboss.databinding.UipanelCalculatorSetRateBinding

class CalculatorSetRatePanel(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var _binding: UipanelCalculatorSetRateBinding? = UipanelCalculatorSetRateBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null)

    private val binding get() = _binding!!

    /**
     * Holds the raw string last given to init or setRateBtnOn, unchecked; it stays "1" until init
     * runs.
     */
    var selectedRate: String = "1"

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    fun init(rate: String, onClickReset: () -> Unit, onClickResetAll: () -> Unit, onClickConfirm: () -> Unit) {
        selectedRate = rate
        binding.btnRate5.setOnClickListener { setRateBtnOn("5") }
        binding.btnRate4.setOnClickListener { setRateBtnOn("4") }
        binding.btnRate3.setOnClickListener { setRateBtnOn("3") }
        binding.btnRate2.setOnClickListener { setRateBtnOn("2") }
        binding.btnRate1.setOnClickListener { setRateBtnOn("1") }
        binding.btnReset.setOnClickListener { onClickReset() }
        binding.btnResetAll.setOnClickListener { onClickResetAll() }
        binding.btnConfirm.setOnClickListener { onClickConfirm() }

        setRateBtnOn(rate)
    }

    fun setRateBtnOn(rate: String) {
        selectedRate = rate

        // All five go to off first so at most one shows as on after the when below.
        binding.btnRate5.setImageResource(R.drawable.cell_race_table_cal_rate_5_off)
        binding.btnRate4.setImageResource(R.drawable.cell_race_table_cal_rate_4_off)
        binding.btnRate3.setImageResource(R.drawable.cell_race_table_cal_rate_3_off)
        binding.btnRate2.setImageResource(R.drawable.cell_race_table_cal_rate_2_off)
        binding.btnRate1.setImageResource(R.drawable.cell_race_table_cal_rate_1_off)

        // The rate is parsed as a float and truncated, so "3.0" or "3.7" lights button 3; "0", "6"
        // or non-numeric text lights none, while selectedRate still keeps the raw string.
        when (rate.toFloatOrNull()?.toInt()) {
            1 -> binding.btnRate1.setImageResource(R.drawable.cell_race_table_cal_rate_1_on)
            2 -> binding.btnRate2.setImageResource(R.drawable.cell_race_table_cal_rate_2_on)
            3 -> binding.btnRate3.setImageResource(R.drawable.cell_race_table_cal_rate_3_on)
            4 -> binding.btnRate4.setImageResource(R.drawable.cell_race_table_cal_rate_4_on)
            5 -> binding.btnRate5.setImageResource(R.drawable.cell_race_table_cal_rate_5_on)
        }
    }
}

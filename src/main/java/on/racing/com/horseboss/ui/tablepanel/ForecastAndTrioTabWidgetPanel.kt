/*
 * A two-tab switch between the forecast and trio pools, where currentType decides which button
 * image shows as on. Setting currentType redraws both buttons at once, and the init block draws
 * the default forecast state. Taps only report the choice through the callback given to init; the
 * panel never changes currentType itself, so the caller must set it for the highlight to move.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import on.racing.com.horseboss.R
import on.racing.com.horseboss.data.tips.TipsPoolType
import on.racing.com.horseboss.databinding.ForecastTrioTabWidgetPanelBinding
import on.racing.com.horseboss.utilities.RacingAudioManager

class ForecastAndTrioTabWidgetPanel(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var _binding: ForecastTrioTabWidgetPanelBinding? = ForecastTrioTabWidgetPanelBinding.inflate(LayoutInflater.from(context), this, true)
    val binding get() = _binding!!

    constructor(context: Context) : this(context, null)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    var currentType: TipsPoolType = TipsPoolType.FORECAST
        set(value) {
            field = value
            setPanel()
        }

    /**
     * Runs after _binding and currentType are set, since both are declared above it.
     */
    init {
        setPanel()
    }

    fun init(onClick: (TipsPoolType) -> Unit) {
        // Every tap plays a beep, even on the tab already selected, but onClick fires only when
        // the tapped type differs from currentType.
        val func = { type: TipsPoolType ->
            RacingAudioManager.getInstance().playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)
            if (currentType != type) {
                onClick(type)
            }
        }

        binding.leftBtnBg.setOnClickListener { func(TipsPoolType.FORECAST) }
        binding.rightBtnBg.setOnClickListener { func(TipsPoolType.TRIO) }
    }

    private fun setPanel() {
        binding.leftBtnBg.setImageResource(if (currentType == TipsPoolType.FORECAST) R.drawable.btn_type_forecast_on else R.drawable.btn_type_forecast_off)
        binding.rightBtnBg.setImageResource(if (currentType == TipsPoolType.TRIO) R.drawable.btn_type_trio_on else R.drawable.btn_type_trio_off)
    }
}

/*
 * A race-number button made of a background image with a number label over it, given LinearLayout
 * weights by screen orientation when created. Its setters pass the image, the text colour, the
 * number text and the click handling to the inflated views.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import on.racing.com.horseboss.databinding.ButtonDatabaseRaceSelectBinding

class DatabaseRaceSelectButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var _binding: ButtonDatabaseRaceSelectBinding? = ButtonDatabaseRaceSelectBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : this(context, null)

    init {
        // Width 0 with a weight makes the LinearLayout parent share its width by weight; landscape
        // uses 0.65 and portrait uses 1.
        val param: LinearLayout.LayoutParams? = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply { weight = 0.65f }
            Configuration.ORIENTATION_PORTRAIT -> LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply { weight = 1f }
            else -> null
        }
        // These margins are raw pixels, not dp.
        param?.setMargins(7, 5, 7, 5)
        layoutParams = param

        binding.imgBg.scaleType = ImageView.ScaleType.CENTER
        binding.imgBg.adjustViewBounds = true
    }

    private val binding get() = _binding!!

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    fun setImageResource(resid: Int) {
        binding.imgBg.setImageResource(resid)
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.txtRaceNum.setTextColor(color)
    }

    fun setRaceNum(num: String) {
        binding.txtRaceNum.text = num
    }

    fun setOnClickListener(onClick: () -> Unit) {
        // Clicks are taken by the background image, so only taps on that image call onClick.
        binding.imgBg.setOnClickListener { onClick() }
    }

    /**
     * Converts dp to pixels by screen density and truncates: 10 dp at density 2.75 gives 27.
     */
    fun getPixel(dp: Int): Int {
        val scale = context!!.resources.displayMetrics.density
        return (dp * scale).toInt()
    }
}

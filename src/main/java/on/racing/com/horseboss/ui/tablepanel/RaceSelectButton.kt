/*
 * Draws a single race button, a background image with the race number text over it, and sets its
 * own LinearLayout params at creation so it fits the panel's button row. In landscape the button
 * wraps its width for a scrolling row; otherwise it has zero width and weight 1, so the buttons
 * share the row equally. Taps are taken by the background image, not by the frame.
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
import androidx.annotation.DrawableRes
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.databinding.ButtonRaceSelectBinding

class RaceSelectButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var _binding: ButtonRaceSelectBinding? = null
    private val binding get() = _binding!!
    /**
     * Read once at construction and never updated afterward.
     */
    private var currentOrientation: Int?

    init {
        currentOrientation = resources.configuration.orientation
        _binding = ButtonRaceSelectBinding.inflate(LayoutInflater.from(context), this)

        val params: LinearLayout.LayoutParams
        if (currentOrientation != null && currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
        } else {
            params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply { weight = 1.0f }
        }

        // The margins follow App's landscape check rather than the configuration read above, and
        // are raw pixels, not dp.
        if (App.instance.isLandscape()) {
            params.setMargins(0, 5, 0, 5)
        }
        layoutParams = params

        binding.imgBg.scaleType = ImageView.ScaleType.FIT_XY
        binding.imgBg.adjustViewBounds = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The binding is nulled on detach, so reattaching binds again to the child views that are
        // already inflated.
        if (_binding == null) {
            _binding = ButtonRaceSelectBinding.bind(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    fun setImageResource(@DrawableRes resId: Int) {
        binding.imgBg.setImageResource(resId)
    }

    fun setRaceNum(num: String) {
        binding.txtRaceNum.text = num
    }

    /**
     * Takes a Kotlin lambda and attaches it to the background image, so the frame's own click
     * listener stays unset.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        binding.imgBg.setOnClickListener {
            onClick()
        }
    }

    /**
     * Truncates toward zero: 10 dp at density 2.75 gives 27 px.
     */
    fun getPixels(dp: Float): Int {
        val displayMetrics = resources.displayMetrics
        return (dp * displayMetrics.density).toInt()
    }

    fun setBtnTextColor(@ColorInt colorId: Int) {
        binding.txtRaceNum.setTextColor(colorId)
    }

    fun setBackground(@DrawableRes resId: Int) {
        setBackgroundResource(resId)
    }

    fun setMargins(left: Int, top: Int, right: Int, bottom: Int) {
        // Changes the existing params in place; if the button has no layout params, nothing
        // happens.
        val params = layoutParams as LinearLayout.LayoutParams?
        params?.setMargins(left, top, right, bottom)
    }
}

/*
 * A tappable tile made of a centered background image with text on top, sized to take an equal
 * share of a horizontal LinearLayout. The panels recolor its text and swap its image to show
 * selection.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import on.racing.com.horseboss.databinding.ButtonTipsSelectBinding

class TipsSelectButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var _binding: ButtonTipsSelectBinding? = null
    private val binding get() = _binding!!

    init {
        _binding = ButtonTipsSelectBinding.inflate(LayoutInflater.from(context), this)
        // Zero width with weight 1 splits the parent's width evenly among sibling buttons; callers
        // pass these params to addView.
        layoutParams = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
            weight = 1f
        }
        binding.imgBg.scaleType = ImageView.ScaleType.CENTER
        binding.imgBg.adjustViewBounds = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    fun setImageResource(resid: Int) {
        binding.imgBg.setImageResource(resid)
    }

    fun setTextColor(color: Int) {
        binding.txtText.setTextColor(color)
    }

    fun setText(text: String) {
        binding.txtText.text = text
    }

    /**
     * Registers on the image view only, not on this frame itself.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        binding.imgBg.setOnClickListener {
            onClick()
        }
    }
}

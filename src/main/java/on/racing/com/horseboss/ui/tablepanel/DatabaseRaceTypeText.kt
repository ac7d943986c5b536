/*
 * A race-type label over a background image stretched to fill the frame, with its text read from
 * the raceTypeText XML attribute. The init block comes after the _binding initializer, and Kotlin
 * runs them in declaration order, so the views already exist when setCustomAttr runs. The setters
 * forward image, colour and click handling to those views.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import on.racing.com.horseboss.R
import on.racing.com.horseboss.databinding.ButtonDatabaseRaceTypeBinding

class DatabaseRaceTypeText(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var _binding: ButtonDatabaseRaceTypeBinding? = ButtonDatabaseRaceTypeBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : this(context, null)

    private val binding get() = _binding!!

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    init {
        setCustomAttr(attrs)

        // FIT_XY with adjustViewBounds off stretches the image to the view's bounds and ignores
        // its aspect ratio.
        binding.imgBg.scaleType = ImageView.ScaleType.FIT_XY
        binding.imgBg.adjustViewBounds = false
    }

    private fun setCustomAttr(attrs: AttributeSet?) {
        // Instances made with the one-argument constructor pass null and keep the label as
        // inflated.
        if (attrs == null) return

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DatabaseRaceTypeText)
        // If raceTypeText is unset, the label is "".
        binding.txtRaceType.text = typedArray.getString(R.styleable.DatabaseRaceTypeText_raceTypeText).orEmpty()
        // recycle hands the TypedArray back to the system and must come after the last read from
        // it.
        typedArray.recycle()
    }

    fun setImageResource(resid: Int) {
        binding.imgBg.setImageResource(resid)
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.txtRaceType.setTextColor(color)
    }

    fun setOnClickListener(onClick: () -> Unit) {
        binding.imgBg.setOnClickListener { onClick() }
    }
}

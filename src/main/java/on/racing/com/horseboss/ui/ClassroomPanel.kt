/*
 * Shows a sliding panel of classroom thumbnails with a toggle button. The panel starts hidden at a
 * y of 75 dp, and btnSwitch flips it between show (y = 0) and hide, swapping the button image each
 * time. setData rebuilds iconContainer with one image per SchoolHead and picks the on or off
 * thumbnail by currentIndex. Each image is loaded through GlideUtil, and taps are reported through
 * the callback set by setOnClickAction.
 */
package on.racing.com.horseboss.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import on.racing.com.horseboss.R
import on.racing.com.horseboss.customComponent.CusTranslateImageView
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.databinding.UipanelClassroomBinding
import on.racing.com.horseboss.gson.school.SchoolHead
import on.racing.com.horseboss.utilities.GlideUtil

class ClassroomPanel(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * Holds the last requested state; the running animation is not awaited before the next toggle.
     */
    private var isShow = true
    private var _binding: UipanelClassroomBinding? = null
    private val binding get() = _binding!!
    /**
     * Must be set through setOnClickAction before any icon is tapped, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onClick: (pos: Int) -> Unit

    init {
        _binding = UipanelClassroomBinding.inflate(LayoutInflater.from(context), this, true)
        // The panel is hidden from the start, so the first tap on btnSwitch shows it.
        hide()

        binding.btnSwitch.setOnClickListener {
            if (isShow) {
                hide()
            } else {
                show()
            }
        }
    }

    constructor(context: Context) : this(context, null)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    fun setOnClickAction(onClick: (pos: Int) -> Unit) {
        this.onClick = onClick
    }

    fun setData(list: ArrayList<SchoolHead>,currentIndex:Int) {
        // Old icons are removed first, so each call fully replaces the row.
        binding.iconContainer.removeAllViews()
        for (i in 0 until list.size) {
            // Only the item at currentIndex gets the on thumbnail; a currentIndex outside 0 until
            // size gives every item the off one.
            var thumbnail = if (currentIndex == i) list[i].section_thumbnail_on else  list[i].section_thumbnail_off
            var url =
                BasicConfigIns?.config?.remoteSetting?.cdnHost?.schoolImageHost + "/info/school/" + thumbnail
            if (list[i].Modify_Time.isNotBlank()) {
                // Appending Modify_Time yields a new URL whenever the image changes, so a cached
                // copy of the old picture is not reused; a blank time leaves the plain URL.
                url += "?t=${list[i].Modify_Time}"
            }
            val view = getImageView()
            binding.iconContainer.addView(view)
            view.setOnClickListener {
                // Passes the list position i captured for this icon.
                onClick(i)

            }
            GlideUtil().loadImageAsBitmap(context,url,view)
        }
    }

    fun getImageView(): CusTranslateImageView {

        // Fixed height of 65 dp, width wrapping its content, and 5 dp margins on each side.
        val lp_image = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, getPixels(65)
        ).apply {
            this.gravity = Gravity.CENTER
            this.leftMargin = getPixels(5)
            this.rightMargin = getPixels(5)
        }
        return CusTranslateImageView(context).apply {
            this.adjustViewBounds = true
            // Placeholder drawable shown until GlideUtil sets the loaded bitmap.
            this.setImageResource(R.drawable.girl_dummy_popup)
            this.scaleType = ImageView.ScaleType.FIT_XY
            this.layoutParams = lp_image
        }
    }

    private fun show() {
        isShow = true
        // Animating the y property moves the whole panel within its parent over 150 ms; y = 0 puts
        // its top at the parent's top.
        val translateY = ObjectAnimator.ofFloat(this, "y", 0f).apply {
            duration = 150L
        }
        translateY.start()
        binding.btnSwitch.setImageResource(R.drawable.btn_classroom_menu_on)
    }

    private fun hide() {
        isShow = false
        // Moves the panel to 75 dp below the top of its parent.
        val translateY = ObjectAnimator.ofFloat(this, "y", getPixels(75).toFloat()).apply {
            duration = 150L
        }
        translateY.start()
        binding.btnSwitch.setImageResource(R.drawable.btn_classroom_menu_off)
    }

    private fun getPixels(dp: Int): Int {
        // Converts dp to pixels with truncation: 75 dp at density 2.75 gives 206.25, returned as
        // 206.
        return (dp * context.resources.displayMetrics.density).toInt()
    }
}

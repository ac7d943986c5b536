/*
 * Wraps the forecast and trio pool selector with a rules description and a post-tips button. The
 * constructor builds the description with a highlighted important part and a tappable annotation
 * part. init() supplies the callbacks later. Because the span calls the onClickAnnotation field at
 * tap time, callbacks set after construction still take effect.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import on.racing.com.horseboss.R
import on.racing.com.horseboss.data.tips.TipsPoolType
import on.racing.com.horseboss.databinding.UipanelTipsSelectionBinding

class TipsSelectionPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private var _binding: UipanelTipsSelectionBinding? = null
    private val binding get() = _binding!!
    /**
     * No-op defaults, so taps before init() do nothing.
     */
    private var onClickPost: () -> Unit = {}
    private var onClickAnnotation: () -> Unit = {}

    init {
        _binding = UipanelTipsSelectionBinding.inflate(LayoutInflater.from(context), this, true)
        (binding.forecastAndTrioPanel.binding.txtTabWidgetDescription).run {
            text = getSpannableDescription()
            // LinkMovementMethod is what delivers taps to the ClickableSpan; the transparent
            // highlight hides the pressed-link background.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    fun init(onClickType: (TipsPoolType) -> Unit, onClickPost: () -> Unit, onClickAnnotation: () -> Unit) {
        binding.forecastAndTrioPanel.init(onClickType)
        this.onClickPost = onClickPost
        this.onClickAnnotation = onClickAnnotation
    }

    fun setCurrentType(type: TipsPoolType) { binding.forecastAndTrioPanel.currentType = type }

    fun getCurrentType(): TipsPoolType = binding.forecastAndTrioPanel.currentType

    /**
     * In view mode the dimmed image is shown and taps are ignored. The listener captures
     * isViewMode, so calling this again replaces both the image and the behaviour.
     */
    fun initPostButton(isViewMode: Boolean) {
        binding.btnPostTips.setImageResource(if (isViewMode) R.drawable.btn_submit_tips_dim else R.drawable.btn_submit_tips)
        binding.btnPostTips.setOnClickListener { if (!isViewMode) onClickPost() }
    }

    private fun getSpannableDescription(): CharSequence {
        val normalMsg = context.getString(R.string.tips_rule_normal_msg)
        val importantMsg = context.getString(R.string.tips_rule_important_msg)
        val annotationMsg = context.getString(R.string.tips_rule_annotation_msg)
        val msg = normalMsg + importantMsg + annotationMsg
        // The three resource strings are joined in order. With lengths 10, 5 and 7, the important
        // span covers 10–15 and the tappable annotation covers 15–22.
        val importantIdx = normalMsg.length
        val anchorIdx = importantIdx + importantMsg.length
        val description = SpannableStringBuilder(msg)
        description.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_text_tips_rule_important)),
            importantIdx, importantIdx + importantMsg.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        description.setSpan(
            (object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClickAnnotation()
                }
            }),
            anchorIdx, anchorIdx + annotationMsg.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return description
    }
}

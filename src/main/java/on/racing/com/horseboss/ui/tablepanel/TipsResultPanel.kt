/*
 * Displays a user's season tips result: nickname, rank, gain amount and the date the result was
 * generated. The constructor fills every field with its empty state and sizes the header once from
 * the screen width. init() can then be called with a TipsResult, or with null to blank it again.
 * The season fields go straight into text views without formatting.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import on.racing.com.horseboss.R
import on.racing.com.horseboss.databinding.UipanelTipsResultBinding
import on.racing.com.horseboss.gson.tips.TipsResult

class TipsResultPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var _binding: UipanelTipsResultBinding? = null
    private val binding get() = _binding!!

    init {
        _binding = UipanelTipsResultBinding.inflate(LayoutInflater.from(context), this, true)
        setNickName(null)
        setSeasonRanking(null)
        setGainAmount(null)
        setGenDate(null)
        setTipsHeader()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    fun init(result: TipsResult?) {
        setNickName(result?.season?.nickname)
        setSeasonRanking(result?.season?.rankNo)
        setGainAmount(result?.season?.gainAmount)
        setGenDate(result?.gen_date)
    }

    private fun setNickName(nickName: String?) {
        binding.txtNickname.text = nickName
    }

    private fun setSeasonRanking(rankNo: String?) {
        binding.txtSeasonRanking.text = rankNo
    }

    private fun setGainAmount(gainAmount: String?) {
        binding.txtSeasonGainAmount.text = gainAmount
    }

    private fun setGenDate(genDate: String?) {
        val msg =  context.getString(R.string.tips_result_gen_date_msg) + getGenDateFormat(genDate)
        val spannableStr = SpannableStringBuilder(msg)
        // Only the fixed prefix is tinted gray, using the prefix resource's length as the span
        // end; the formatted date keeps the view's own color.
        spannableStr.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_text_tips_gray)),
            0, context.getString(R.string.tips_result_gen_date_msg).length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.txtGenDate.text = spannableStr
    }

    private fun setTipsHeader() {
        // Height is 35dp. The header is pinned to the right edge with a 5dp right margin, under
        // tipsHeadingPanel.
        val params = RelativeLayout.LayoutParams(getTipsHeaderWidth(), getPixels(35f))
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.setMargins(0, 0, getPixels(5f), 0)
        params.addRule(RelativeLayout.BELOW, R.id.tipsHeadingPanel)
        binding.tipsHeader.layoutParams = params

    }

    private fun getTipsHeaderWidth(): Int {
        val dm = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
        val displayWidth = dm.widthPixels
        val headerWidth =  displayWidth - getPixels(10f)
        // E.g. a 1080px display at density 3: 1080 − 30 = 1050, times 0.9 gives 945px.
        return (headerWidth * 0.9).toInt()
    }

    private fun getGenDateFormat(genDate: String?): String {
        // Expects 19 characters such as "2024-03-15 10:20:30" and reads fixed positions, giving
        // "15/03/2024". Separators are not checked, and any other length yields an empty date.
        if (genDate == null || genDate.length != 19) return ""
        val year = genDate.substring(0..3)
        val month = genDate.substring(5..6)
        val day = genDate.substring(8..9)
        return "$day/$month/$year"
    }

    /**
     * Truncates rather than rounds, so 35dp at density 2.625 gives 91px.
     */
    private fun getPixels(dp: Float): Int = (dp * resources.displayMetrics.density).toInt()
}

/*
 * Shows a row of race buttons and a header line for the race at currentIndex. init stores the
 * ResultHead list and moves currentIndex to the first race when the old index is out of range. It
 * then rebuilds the buttons and repaints them. initPanel always creates raceMaxCount buttons, but
 * only those backed by a list entry get a race number and a click handler. setPanel highlights the
 * button whose position equals currentIndex and fills the header through getFormattedString.
 * Assigning currentIndex repaints at once, while clicks only report the index to the caller.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import on.racing.com.horseboss.R
import on.racing.com.horseboss.databinding.UipanelTipsRaceDetailBinding
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.utilities.RacingAudioManager

class TipsRaceDetailPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var _binding: UipanelTipsRaceDetailBinding? = null
    private val binding get() = _binding!!


    // MARK: - Properties
    private val raceMaxCount = 12

    private var listResultHead = listOf<ResultHead>()
    var currentIndex = -1
        set(value) {
            field = value
            setPanel()
        }


    init {
        _binding = UipanelTipsRaceDetailBinding.inflate(LayoutInflater.from(context), this, true)
        // Fills the row with twelve blank buttons that have no click handler, because the list is
        // still empty before init supplies data.
        initPanel({})
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }


    // MARK: - Public Methods
    fun init(listResultHead: List<ResultHead>?, onClick: (raceIndex: Int) -> Unit) {
        this.listResultHead = listResultHead ?: emptyList()

        // With a null or empty list, indices is empty and currentIndex becomes -1, so nothing is
        // highlighted. With three races and currentIndex 5, it resets to 0.
        val indices = listResultHead?.indices ?: emptyList()
        if(!indices.contains(currentIndex)) {
            currentIndex = indices.firstOrNull() ?: -1
        }

        initPanel(onClick)
        // Needed because the currentIndex assignment above repainted the old buttons, which
        // initPanel has since replaced.
        setPanel()
    }


    private fun initPanel(onClick: (raceIndex: Int) -> Unit) {
        // Clearing first keeps repeated init calls from stacking extra buttons.
        binding.raceButtonContainer.removeAllViews()

        for(i in 0 until raceMaxCount) {
            val button = TipsSelectButton(context)
            button.setImageResource(R.drawable.btn_tips_item_off)
            // Positions past the end of the list stay as plain "off" buttons with no text or
            // listener, for example indices 8 to 11 for an eight-race list.
            listResultHead.getOrNull(i)?.let {
                button.setText(it.raceno)

                button.setOnClickListener {
                    RacingAudioManager.getInstance().playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)
                    onClick(i)
                }
            }

            binding.raceButtonContainer.addView(button, button.layoutParams)
        }
    }

    private fun setPanel() {
        for(i in 0 until binding.raceButtonContainer.childCount) {
            val button = (binding.raceButtonContainer.getChildAt(i) as TipsSelectButton)
            button.setTextColor(if(i == currentIndex) ContextCompat.getColor(button.context, R.color.color_text_tips) else Color.WHITE)
            button.setImageResource(if(i == currentIndex) R.drawable.btn_tips_item_on else R.drawable.btn_tips_item_off)
        }

        binding.txtRaceHead.text = currentRace?.let { getFormattedString(it) }
    }

    private fun getFormattedString(resultHead: ResultHead): String {
        var strRaceDate = resultHead.racedate
        // Takes characters 6–7 as the day and 4–5 as the month, so "abcdefgh" becomes "gh/ef".
        // Strings shorter than eight characters are shown unchanged.
        if(strRaceDate.count() >= 8) {
            val day = strRaceDate.substring(6, 8)
            val month = strRaceDate.substring(4, 6)
            strRaceDate = "$day/$month"
        }

        val strings = listOf(
            resultHead.venue,
            resultHead.route,
            resultHead.add_shape,
            resultHead.condition,
            resultHead.race_class,
            "${resultHead.distance}${resources.getString(R.string.panel_race_detail_distance)}")
            .filter { !it.isBlank() }
        // The date and the details are separated by two spaces, and the details by one.
        return listOf(strRaceDate, strings.joinToString(" ")).joinToString("  ")
    }

    /**
     * Null when currentIndex is -1 or past the end of the list, which leaves the header text
     * empty.
     */
    val currentRace
        get() = listResultHead.getOrNull(currentIndex)
}

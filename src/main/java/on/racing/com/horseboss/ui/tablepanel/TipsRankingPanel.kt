/*
 * Shows a row of month buttons for one racing season plus a final season-total button, and tracks
 * which one is selected. init() derives the season from a yyyyMMdd race date, marks months missing
 * from the valid list as disabled, picks a starting index, then rebuilds the buttons and repaints
 * them. Every assignment to currentIndex repaints through setPanel. A click only reports its index
 * to the caller, which must set currentIndex itself for the highlight to move.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import on.racing.com.horseboss.R
import on.racing.com.horseboss.databinding.UipanelTipsRankingBinding
import on.racing.com.horseboss.utilities.RacingAudioManager

class TipsRankingPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    data class YearMonth(val year: Int, val month: Int) {
        /**
         * Zero-padded year then month, e.g. YearMonth(2024, 3) gives "202403".
         */
        val id: String get() = year.toString().padStart(4, '0') + month.toString().padStart(2, '0')
        /**
         * A season runs from September to July. For March 2024 the start year is 2023, giving
         * Sep–Dec 2023 then Jan–Jul 2024, eleven entries. August never appears in the list.
         */
        val belongedSeasonYearMonthList: List<YearMonth>
            get() {
                val seasonStartYear = if (month in 9..12) year else year - 1
                return (9..12).map { YearMonth(seasonStartYear, it) } +
                        (1..7).map { YearMonth(seasonStartYear + 1, it) }
            }
    }

    /**
     * Cleared in onDetachedFromWindow, after which binding must not be read.
     */
    private var _binding: UipanelTipsRankingBinding? = null
    private val binding get() = _binding!!
    /**
     * The season months followed by null, which stands for the season-total button, so after
     * init() index 11 is that total.
     */
    private var yearMonthList: List<YearMonth?> = emptyList()
    /**
     * Indexes whose buttons are dimmed and ignore clicks. The total's index is never in it.
     */
    private var invalidYearMonthIndexList: List<Int> = emptyList()
    /**
     * -1 means nothing is chosen yet. init() only derives the index from the race date while it is
     * still negative, so a value set before a later init() call is kept if it is still valid.
     */
    var currentIndex: Int = -1
        set(value) {
            field = value
            setPanel()
        }

    init {
        _binding = UipanelTipsRankingBinding.inflate(LayoutInflater.from(context), this, true)
        // Builds an empty button row at construction, because yearMonthList is still empty here.
        initPanel(null) {}
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    fun getCurrentYearMonth(): YearMonth?
        = yearMonthList.getOrNull(currentIndex)

    /**
     * Months are matched against validMonthList by their unpadded number, so "3" enables March
     * while "03" does not. A race month absent from the season list yields -1 from indexOf. Any
     * out-of-range or disabled index then falls back to the season total.
     */
    fun init(raceDate: String?, validMonthList: List<String>?, onClick: (index: Int) -> Unit) {
        val yearMonth = getRaceYearMonth(raceDate)
        // 開催年月を含む月リストと、年合計項目を作る
        yearMonthList = yearMonth.belongedSeasonYearMonthList + listOf(null)
        val lastIndex = yearMonthList.lastIndex
        // 無効な年月indexリスト（年合計は対象外）
        val validMonthList = validMonthList ?: emptyList()
        invalidYearMonthIndexList = yearMonthList.withIndex()
            .filter { it.index != lastIndex }
            .filter { (_, yearMonth) -> !validMonthList.contains(yearMonth?.month?.toString()) }
            .map { (index, _) -> index }
        // 現在のindexを算出
        if (currentIndex < 0) currentIndex = yearMonthList.indexOf(yearMonth)
        // currentIndex の補正
        if (!(0 <= currentIndex && currentIndex < yearMonthList.size)
            || currentIndex in invalidYearMonthIndexList
        ) currentIndex = lastIndex
        // Needed because the currentIndex assignments above repaint the old buttons; this rebuilds
        // them for the new list and repaints again.
        initPanel(raceDate, onClick)
        setPanel()
    }

    private fun getRaceYearMonth(favoriteRaceDate: String?): YearMonth {
        // Accepts only eight digit-parsable characters, e.g. "20240315" gives YearMonth(2024, 3);
        // anything else falls back to January 2000.
        return if (favoriteRaceDate != null && favoriteRaceDate.length == 8 && favoriteRaceDate.toIntOrNull() != null)
            YearMonth(favoriteRaceDate.substring(0..3).toInt(), favoriteRaceDate.substring(4..5).toInt())
            else YearMonth(2000, 1)
    }

    private fun initPanel(favoriteRaceDate: String?, onClickListener: (index: Int) -> Unit) {
        initFavoriteRaceDate(favoriteRaceDate)
        initButtons(onClickListener)
    }

    private fun initFavoriteRaceDate(favoriteRaceDate: String?) {
        // For "20240315" the title gets " (15/03/2024)" appended; only the length is checked here,
        // not the digits.
        binding.favoriteRaceDate.text =
            context.getString(R.string.table_tips_betting_horses) +
                    if (favoriteRaceDate != null && favoriteRaceDate.length == 8)
                        " (${favoriteRaceDate.substring(6..7)}/${favoriteRaceDate.substring(4..5)}/${favoriteRaceDate.substring(0..3)})"
                    else ""
    }

    private fun initButtons(onClickItem: (index: Int) -> Unit) {
        // Cleared first so that repeated init() calls do not stack a second row of buttons.
        binding.monthButtonContainer.removeAllViews()
        yearMonthList.forEachIndexed { index, yearMonth ->
            val btn = TipsSelectButton(context).apply {
                setImageResource(R.drawable.btn_tips_item_off)
                setText(getDescription(yearMonth))
                setOnClickListener {
                    RacingAudioManager.getInstance().playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)
                    // The beep plays on every tap, but taps on disabled months never reach the
                    // callback.
                    if (index !in invalidYearMonthIndexList) onClickItem(index)
                }
            }
            // Reuses the weighted params the button set on itself, so the buttons share the row
            // width equally.
            binding.monthButtonContainer.addView(btn, btn.layoutParams)
        }
    }

    private fun getDescription(yearMonth: YearMonth?): String
        = if (yearMonth == null) context.getString(R.string.tips_ranking_season)
            else context.getString(R.string.tips_ranking_month, yearMonth.month)

    private fun setPanel() {
        // Child order matches yearMonthList order because initButtons adds one button per entry.
        for (i in 0 until binding.monthButtonContainer.childCount) {
            val btn = binding.monthButtonContainer.getChildAt(i) as TipsSelectButton
            // The disabled color wins over the selected color, so a disabled index that is current
            // shows dim text with the "on" image.
            btn.setTextColor(when {
                i in invalidYearMonthIndexList -> ContextCompat.getColor(btn.context, R.color.cell_tips_ranking_month_dim_text)
                i == currentIndex -> ContextCompat.getColor(btn.context, R.color.color_text_tips)
                else -> Color.WHITE
            })
            btn.setImageResource(
                if (i == currentIndex) R.drawable.btn_tips_item_on
                else R.drawable.btn_tips_item_off
            )
        }
    }
}

/*
 * Shows one race meeting's result headers as a row of race-number buttons plus a detail block for
 * the chosen race. The constructor inflates the layout into this view and builds an empty button
 * row. Callers must then call init, which stores the list and the starting index, rebuilds the
 * buttons, highlights the chosen one and fills the detail block. Tapping a button plays a beep,
 * reports the button's list index through the callback, moves the highlight and redraws the
 * details. Button indices, currentRace and the highlight all count positions in listResultHead,
 * not race numbers.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import on.racing.com.horseboss.R
import on.racing.com.horseboss.databinding.UipanelDetailTipserBinding
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.utilities.RacingAudioManager
import java.util.Locale
import android.widget.LinearLayout

class TipserDetailPanel @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    /**
     * Index into listResultHead of the race shown at init, not the race's raceno.
     */
    private var currentRace = 0
    private var listResultHead = listOf<ResultHead>()

    private var _binding: UipanelDetailTipserBinding? = null
    /**
     * Non-null view of _binding; reading it after onDetachedFromWindow has cleared _binding
     * throws.
     */
    private val binding: UipanelDetailTipserBinding get() = _binding!!

    init {
        _binding = UipanelDetailTipserBinding.inflate(LayoutInflater.from(context), this, true)
        // listResultHead is still empty here, so this only clears the container; the real buttons
        // appear once init runs.
        initRaceButton { }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    /**
     * @param raceNum 筛選當前賽日的race no.
     * @param listResultHead 當前賽日Result immediately data model.
     * @param onClick Unit 接收用戶選擇指定賽日按鈕.
     */
    fun init(raceNum: Int, listResultHead: List<ResultHead>, onClick: (Int) -> Unit) {
        //** init all views of this Surface  */
        currentRace = raceNum //目前賽場號碼
        this.listResultHead = listResultHead //賽日賽事清單

        //** set race no button view  */
        initRaceButton(onClick)
        // Runs after initRaceButton so the new buttons exist to be highlighted; an index past the
        // last button highlights none.
        onItemSelected(raceNum)

        //** set current race detail view */
        if (currentRace < listResultHead.size) {
            // An index at or beyond the list size leaves the detail block as it was.
            initRaceDetail(listResultHead[currentRace])
        }
    }

    /**
     * 添加 Race 按鈕 (有多少賽事添加多少 Race No 按鈕)
     * 點擊事件
     * @param onClick (Int , Unit): 接收function callback , 事件,得到按鈕索引.
     */
    fun initRaceButton(onClick: (Int) -> Unit) {
        binding.raceButtonContainer.removeAllViews()
        val size = listResultHead.size
        // 加 button
        for (i in 0 until size) {
            val button = RaceSelectButton(context)
            button.setImageResource(R.drawable.table_panel_database_race_btn_off)
            if (i < listResultHead.size) {
                val race = listResultHead[i]
                // The label shows the race's raceno, while the callback below receives the list
                // index i.
                button.setRaceNum(race.raceno)
                button.setOnClickListener {
                    RacingAudioManager.getInstance()
                        .playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)
                    onClick(i)
                    // The highlight and details are updated here as well as reported through
                    // onClick, so the panel changes even if the callback does nothing.
                    onItemSelected(i)
                    initRaceDetail(listResultHead[i])
                }
            }
            binding.raceButtonContainer.addView(button, button.layoutParams)
        }
    }

    /** 說明當前賽事
     *  @param data 當前賽事詳細內容資料
     */
    fun initRaceDetail(data: ResultHead) {
        val venue: String = StringBuilder().apply {
            append(data.venue)
            // Empty parts are skipped so no stray spaces appear; venue V with only condition C set
            // gives "V C".
            if (data.route != "") append(" ${data.route}")
            if (data.add_shape != "") append(" ${data.add_shape}")
            if (data.condition != "") append(" ${data.condition}")
        }.toString()
        val distance = data.distance + resources.getString(R.string.panel_race_detail_distance)
        val raceTime = resources.getString(R.string.panel_race_detail_time) + " " + data.racetime
        binding.txtDate.text = getDate(data.racedate)
        binding.txtVenue.text = venue
        binding.txtClass.text = data.race_class
        binding.txtDistance.text = distance
        binding.txtTime.text = raceTime

        when (data.speed) {
            "中" -> binding.imgSpeed.setImageResource(R.drawable.table_panel_speed_middle)
            "快" -> binding.imgSpeed.setImageResource(R.drawable.table_panel_speed_fast)
            "慢" -> binding.imgSpeed.setImageResource(R.drawable.table_panel_speed_slow)
            else -> binding.imgSpeed.setImageResource(0)
        }
        val cup = data.cup
        // Case-insensitive, so "t" or "T" shows the lit trophy and every other value shows the
        // unlit one.
        if (cup.uppercase(Locale.getDefault()) == "T") {
            binding.imgTrophy.setImageResource(R.drawable.table_panel_trophy_2_on)
        } else {
            binding.imgTrophy.setImageResource(R.drawable.table_panel_trophy_2_off)
        }
    }

    /** 刷新Race filter UI
     *
     *  @param raceNum 選中的賽場race no
     */
    fun onItemSelected(raceNum: Int) {
        val size = binding.raceButtonContainer.childCount
        for (i in 0 until size) {
            // Casts every child, so the container must hold only RaceSelectButton views, which
            // initRaceButton ensures.
            val button = binding.raceButtonContainer.getChildAt(i) as RaceSelectButton
            if (i == raceNum) {
                button.setImageResource(R.drawable.table_panel_race_btn_on)
                button.setBtnTextColor(ContextCompat.getColor(context, android.R.color.white))
            } else {
                button.setImageResource(R.drawable.table_panel_race_btn_off)
                button.setBtnTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_btn_race_toolbar_unselect
                    )
                )
            }
        }
    }

    /** 取得賽事日期 */
    fun getDate(racedate: String): String {
        var str = racedate
        // Characters 6–7 give the day and 4–5 the month, so an eight-character yyyyMMdd value
        // becomes dd/MM; shorter input is returned unchanged.
        if (racedate.length >= 8) {
            val day = racedate.substring(6, 8)
            val month = racedate.substring(4, 6)
            str = day + "/" + month
        }
        return str
    }
}

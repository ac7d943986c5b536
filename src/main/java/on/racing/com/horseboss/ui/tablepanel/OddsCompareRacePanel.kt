/*
 * Custom LinearLayout that shows a row of race selector buttons, the header details of the
 * selected race, and a set of bet-type and time toggle buttons. init(...) stores the race list,
 * rebuilds the selector row, highlights the chosen index and fills the header. Clicking a selector
 * calls the caller's callback, then repeats the highlight and header steps for that index. The
 * integer ids defined here are given to each toggle button and come back through the click
 * callback; setBtnOn, setBtnOff and getDisplayName turn them into views or labels. Which toggle
 * buttons exist depends on whether App reports landscape.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import java.util.Locale
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.databinding.UipanelOddsCompareRaceDetailBinding
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.utilities.RacingAudioManager

class OddsCompareRacePanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Holds the inflated layout until detach. binding reads it with !!, so any method that touches
     * views throws once onDetachedFromWindow has cleared it.
     */
    private var _binding: UipanelOddsCompareRaceDetailBinding?
    private var currentRace: Int = 0
    /**
     * Fixed number of selector buttons built by initRaceButton, whatever the list length. Buttons
     * past the end of the list get no race number and no click listener.
     */
    private val raceCount: Int = 12
    /**
     * Empty until init. The selector listeners and init look entries up by position.
     */
    private var listResultHead = listOf<ResultHead>()

    init {
        _binding = UipanelOddsCompareRaceDetailBinding.inflate(LayoutInflater.from(context), this, true)
        // Builds the selector row before any data arrives, so the buttons show only their off
        // image until init rebuilds them with the list and a real callback.
        initRaceButton {  }
    }

    val binding: UipanelOddsCompareRaceDetailBinding get() = _binding!!

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    /**
     * Order matters here: listResultHead must be assigned before initRaceButton reads it, and
     * onItemSelected needs the freshly built buttons.
     */
    fun init(raceNum: Int, listResultHead: List<ResultHead>, onClick: (Int) -> Unit, compareTypeBtnOnClick: (Int) -> Unit) {
        currentRace = raceNum
        this.listResultHead = listResultHead
        initRaceButton(onClick)
        onItemSelected(raceNum)
        // An index outside the list falls back to the first entry, so the list must hold at least
        // one item. The highlight set just above still uses the raw raceNum.
        if (currentRace >= 0 && currentRace < listResultHead.size) {
            initRaceDetail(listResultHead[currentRace])
        } else {
            initRaceDetail(listResultHead[0])
        }
        // Landscape layouts expose a single type button and portrait ones a button per bet type.
        // The ?. calls skip views absent from the current layout, while both time buttons are
        // dereferenced with !! in either orientation.
        if(App.instance.isLandscape()){
            binding.btnType?.init(BTN_TYPE, compareTypeBtnOnClick)
        }else {
            binding.btnWin?.init(BTN_WIN, compareTypeBtnOnClick)
            binding.btnPlace?.init(BTN_PLACE, compareTypeBtnOnClick)
            // Ids and view names do not line up one-to-one: BTN_Q goes to btnWW, BTN_Q_PLACE to
            // btnQ and, below, BTN_QTT to btnFourType2. setBtnOn and setBtnOff use the same
            // pairing.
            binding.btnWW?.init(BTN_Q, compareTypeBtnOnClick)
            binding.btnQ?.init(BTN_Q_PLACE, compareTypeBtnOnClick)
            binding.btnT?.init(BTN_T, compareTypeBtnOnClick)
            binding.btn3T?.init(BTN_3T, compareTypeBtnOnClick)
            binding.btnFour?.init(BTN_FOUR, compareTypeBtnOnClick)
            binding.btnDouble?.init(BTN_DOUBLE, compareTypeBtnOnClick)
            binding.btnFourType2?.init(BTN_QTT, compareTypeBtnOnClick)
        }
        binding.btnTimeA!!.init(BTN_TIME_A, compareTypeBtnOnClick)
        binding.btnTimeB!!.init(BTN_TIME_B, compareTypeBtnOnClick)
    }
    /**
     * Ids handed to each toggle button and received back through compareTypeBtnOnClick. They are
     * instance properties, so callers compare against the panel's values.
     */
    var BTN_WIN : Int = 0
        private set
    val BTN_PLACE : Int = 1
    val BTN_Q: Int = 2
    val BTN_Q_PLACE: Int = 3
    val BTN_T: Int = 4
    val BTN_3T: Int = 5
    val BTN_FOUR: Int = 6
    val BTN_DOUBLE: Int = 7
    val BTN_TIME_A: Int = 8
    val BTN_TIME_B: Int = 9
    val BTN_TYPE: Int = 10
    val BTN_QTT: Int = 11

    fun init(){

    }

    /**
     * Clears and recreates all raceCount buttons. Each click plays a beep, reports the list index
     * i (not raceno) to the caller, then updates the highlight and header locally.
     */
    fun initRaceButton(onClick: (Int) -> Unit) {
        binding!!.raceButtonContainer!!.removeAllViews()
        for (i in 0..<raceCount) {
            val raceButton = RaceSelectButton(context)
            raceButton.setImageResource(R.drawable.table_panel_race_btn_off)
            if (i < listResultHead.size) {
                raceButton.setRaceNum(listResultHead[i].raceno)
                raceButton.setOnClickListener {
                    RacingAudioManager.getInstance().playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)
                    onClick(i)
                    onItemSelected(i)
                    initRaceDetail(listResultHead[i])
                }
            }

            binding!!.raceButtonContainer!!.addView(raceButton, raceButton.layoutParams)
        }
    }

    /**
     * Fills the header from one ResultHead. The venue text appends route, add_shape and condition,
     * with a space before each one that is not empty. For example, venue V, empty route, add_shape
     * S and condition C give "V S C".
     */
    fun initRaceDetail(data: ResultHead) {
        val venue = StringBuilder(data.venue)
        if (data.route != "") {
            venue.append(" ").append(data.route)
        }
        if (data.add_shape != "") {
            venue.append(" ").append(data.add_shape)
        }
        if (data.condition != "") {
            venue.append(" ").append(data.condition)
        }

        // Distance gets a localized suffix appended; time gets a localized label followed by a
        // space.
        val distance = data.distance + this.resources.getString(R.string.panel_race_detail_distance)
        val time = this.resources.getString(R.string.panel_race_detail_time) + " " + data.racetime

        binding.txtDate.text = getDate(data.racedate)
        binding.txtVenue.text = venue.toString()
        binding.txtClass.text = data.race_class
        binding.txtDistance.text = distance
        binding.txtTime.text = time

        if (App.instance.isLandscape()) {
            binding.raceDetailContainer?.visibility = View.VISIBLE
            binding.txtSpeed?.text = data.speed
            // cup is compared to "T" after uppercasing, so "t" also shows the trophy as on.
            if (data.cup.uppercase(Locale.getDefault()) == "T") {
                binding.imgTrophy.setImageResource(R.drawable.icon_trophy_landscape2_on)
            } else {
                binding.imgTrophy.setImageResource(R.drawable.icon_trophy_landscape2_off)
            }
        } else {
            // Portrait shows speed as an icon. Each of the three known values picks a drawable,
            // and any other value clears the image with resource 0.
            when (data.speed) {
                "中" -> {
                    binding.imgSpeed?.setImageResource(R.drawable.table_panel_speed_middle)
                }
                "快" -> {
                    binding.imgSpeed?.setImageResource(R.drawable.table_panel_speed_fast)
                }
                "慢" -> {
                    binding.imgSpeed?.setImageResource(R.drawable.table_panel_speed_slow)
                }
                else -> {
                    binding.imgSpeed?.setImageResource(0)
                }
            }

            if (data.cup.uppercase(Locale.getDefault()) == "T") {
                binding.imgTrophy.setImageResource(R.drawable.table_panel_trophy_on)
            } else {
                binding.imgTrophy.setImageResource(R.drawable.table_panel_trophy_off)
            }
        }
    }

    /**
     * Highlights the child at position raceNum and resets every other child. A value outside 0
     * until childCount leaves all buttons off. Each child is cast to RaceSelectButton, so the
     * container must hold only those.
     */
    fun onItemSelected(raceNum: Int) {
        for (i in 0..<binding.raceButtonContainer!!.childCount) {
            val rb: RaceSelectButton = binding.raceButtonContainer!!.getChildAt(i) as RaceSelectButton
            if(i == raceNum){
                rb.setImageResource(R.drawable.table_panel_race_btn_on)
                rb.setBtnTextColor(ContextCompat.getColor(context, android.R.color.white))
            }else{
                rb.setImageResource(R.drawable.table_panel_race_btn_off)
                rb.setBtnTextColor(ContextCompat.getColor(context, R.color.color_btn_race_toolbar_unselect))
            }

        }
    }

    /**
     * Takes the month from characters 4–5 and the day from characters 6–7 and returns day/month.
     * For example, an input ending in 0102 yields "02/01". Strings shorter than eight characters
     * are returned unchanged.
     */
    fun getDate(racedate: String): String {
        var outDate: String = racedate
        if (racedate.length >= 8) {
            val day = racedate.substring(6, 8)
            val month = racedate.substring(4, 6)
            outDate = "$day/$month"
        }
        return outDate
    }

    fun getTimeA(): String{
        return binding.txtTimeA!!.text.toString()
    }

    fun getTimeB(): String{
        return binding.txtTimeB!!.text.toString()
    }

    /**
     * A blank or whitespace-only value restores the placeholder letter and turns the time button
     * off. Any other value is shown as it is and turns the button on.
     */
    fun setTimeA(time: String){
        if(time.trim().length <= 0){
            binding.txtTimeA.setText("A")
            setBtnOff(BTN_TIME_A)
        }else {
            binding.txtTimeA.setText(time)
            setBtnOn(BTN_TIME_A)
        }
    }

    /**
     * Same rule as setTimeA for the B slot, with placeholder B.
     */
    fun setTimeB(time: String){
        if(time.trim().length <= 0){
            binding.txtTimeB.setText("B")
            setBtnOff(BTN_TIME_B)
        }else {
            binding.txtTimeB.setText(time)
            setBtnOn(BTN_TIME_B)
        }
    }

    /**
     * Maps an id to its view and switches it on. Ids with no matching branch, and views missing
     * from the current orientation's layout, do nothing.
     */
    fun setBtnOn(id: Int){
        if(id == BTN_WIN){
            binding.btnWin?.on()
        }else if(id == BTN_PLACE){
            binding.btnPlace?.on()
        }else if(id == BTN_Q){
            binding.btnWW?.on()
        }else if(id == BTN_Q_PLACE){
            binding.btnQ?.on()
        }else if(id == BTN_T){
            binding.btnT?.on()
        }else if(id == BTN_3T){
            binding.btn3T?.on()
        }else if(id == BTN_FOUR){
            binding.btnFour?.on()
        }else if(id == BTN_DOUBLE){
            binding.btnDouble?.on()
        }else if(id == BTN_TIME_A){
            binding.btnTimeA?.on()
        }else if(id == BTN_TIME_B){
            binding.btnTimeB?.on()
        }else if(id == BTN_TYPE){
            binding.btnType?.on()
        }else if(id == BTN_QTT){
            binding.btnFourType2?.on()

        }
    }

    fun setBtnOff(id: Int){
        if(id == BTN_WIN){
            binding.btnWin?.off()
        }else if(id == BTN_PLACE){
            binding.btnPlace?.off()
        }else if(id == BTN_Q){
            binding.btnWW?.off()
        }else if(id == BTN_Q_PLACE){
            binding.btnQ?.off()
        }else if(id == BTN_T){
            binding.btnT?.off()
        }else if(id == BTN_3T){
            binding.btn3T?.off()
        }else if(id == BTN_FOUR){
            binding.btnFour?.off()
        }else if(id == BTN_DOUBLE){
            binding.btnDouble?.off()
        }else if(id == BTN_TIME_A){
            // Unlike the other branches, the time buttons are dereferenced with !!, matching init,
            // which treats them as present in every layout.
            binding.btnTimeA!!.off()
        }else if(id == BTN_TIME_B){
            binding.btnTimeB!!.off()
        }else if(id == BTN_TYPE){
            binding.btnType?.off()
        }else if(id == BTN_QTT){
            binding.btnFourType2?.off()
        }
    }

    /**
     * Resets every bet-type button for the current orientation; the time A and B buttons are left
     * as they are.
     */
    fun setBtnOff(){
        if(App.instance.isLandscape()){
            binding.btnType?.off()
        }else {
            binding.btnWin?.off()
            binding.btnPlace?.off()
            binding.btnWW?.off()
            binding.btnQ?.off()
            binding.btnT?.off()
            binding.btn3T?.off()
            binding.btnFour?.off()
            binding.btnDouble?.off()
            binding.btnFourType2?.off()
        }
    }

    /**
     * Returns the fixed label for a bet-type id. BTN_TIME_A, BTN_TIME_B, BTN_TYPE and unknown ids
     * give an empty string.
     */
    fun getDisplayName(id: Int): String{
        if(id == BTN_WIN){
            return "獨贏"
        }else if(id == BTN_PLACE){
            return "位置"
        }else if(id == BTN_Q){
            return "連贏"
        }else if(id == BTN_Q_PLACE){
            return "位置Q"
        }else if(id == BTN_T){
            return "單T"
        }else if(id == BTN_3T){
            return "三重彩"
        }else if(id == BTN_FOUR){
            return "四連環"
        }else if(id == BTN_DOUBLE){
            return "孖寶"
        }else if(id == BTN_QTT){
            return "四重彩"
        }
        return ""
    }
}

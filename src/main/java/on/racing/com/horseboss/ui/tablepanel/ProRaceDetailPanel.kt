/*
 * Displays one race's details above a fixed row of twelve race buttons, using a view binding
 * inflated once in init. Calling either init overload stores the race index and the list of result
 * heads, rebuilds the buttons, highlights the chosen one, and fills the detail fields if the index
 * is within the list. With the callback overload, every button that has a list entry becomes
 * clickable: a click plays a beep, calls the callback, moves the highlight and redraws the
 * details. Without a callback, only the current race's button gets a number and none are
 * clickable.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import on.racing.com.horseboss.R
import on.racing.com.horseboss.databinding.UipanelProRaceDetailBinding
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.utilities.RacingAudioManager
import java.util.Locale

class ProRaceDetailPanel(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var currentRace = 0
    /**
     * The button count is fixed. With 8 result heads, buttons 0–7 get race numbers and buttons
     * 8–11 stay blank; entries past index 11 get no button.
     */
    private val raceCount = 12
    private var listResultHead: List<ResultHead> = emptyList()
    /**
     * Read once at construction, so the detail fields stay skipped or filled for this orientation
     * until the view is recreated.
     */
    private var currentOrientation: Int? = 0
    private var _binding: UipanelProRaceDetailBinding? = null
    /**
     * Throws if used before init has inflated the layout; nothing shown here clears `_binding`.
     */
    private val binding get() = _binding!!

    constructor(context: Context) : this(context, null)

    init {
        currentOrientation = this.resources.configuration.orientation
        _binding = UipanelProRaceDetailBinding.inflate(LayoutInflater.from(context), this, true)
        // The list is still empty here, so this builds twelve blank buttons with no listeners.
        initRaceButton {}
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The binding is kept across detach, so init and the click handlers still work when the
        // panel is reattached.
    }

    fun init(raceNum: Int, listResultHead: List<ResultHead>, onClick: (Int) -> Unit) {
        currentRace = raceNum
        this.listResultHead = listResultHead;

        initRaceButton(onClick)
        // This must run after the buttons are rebuilt, because it walks the container's current
        // children. A raceNum of 12 or more highlights no button.
        onItemSelected(currentRace)

        // If the index is past the end of the list, the previously shown details stay on screen.
        if (currentRace < listResultHead.size) {
            initRaceDetail(listResultHead[currentRace])
        }
    }

    fun init(raceNum: Int, listResultHead: List<ResultHead>) {
        currentRace = raceNum
        this.listResultHead = listResultHead;

        initRaceButton()
        onItemSelected(currentRace)

        if (currentRace < listResultHead.size) {
            initRaceDetail(listResultHead[currentRace])
        }
    }

    private fun initRaceButton(onClick: (Int) -> Unit) {
        // Clears the old buttons so repeated init calls do not add a second row.
        binding.raceButtonContainer.removeAllViews()
        for (i in 0 until raceCount) {
            val button = RaceSelectButton(context)
            button.setBtnTextColor(ContextCompat.getColor(context, android.R.color.white))
            button.setImageResource(R.drawable.table_panel_pro_race_btn_off)

            if(i < listResultHead.size) {
                button.setRaceNum(listResultHead[i].raceno)
                button.setOnClickListener {
                    // Order on click: sound, then the caller's callback, then the highlight and
                    // details update.
                    RacingAudioManager.getInstance().playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)

                    onClick(i)

                    onItemSelected(i)
                    // Reads the `listResultHead` property at click time; init always rebuilds the
                    // buttons when it replaces the list, so the index still matches.
                    initRaceDetail(listResultHead[i])
                }
            }

            binding.raceButtonContainer.addView(button, button.layoutParams)
        }
    }

    private fun initRaceButton() {
        binding.raceButtonContainer.removeAllViews()
        for (i in 0 until raceCount) {
            val button = RaceSelectButton(context)
            button.setBtnTextColor(ContextCompat.getColor(context, android.R.color.white))
            button.setImageResource(R.drawable.table_panel_pro_race_btn_off)

            // Only the current race gets a number, and only if it exists in the list
            if(i == currentRace && i < listResultHead.size) {
                button.setRaceNum(listResultHead[i].raceno)
            }
            binding.raceButtonContainer.addView(button, button.layoutParams)
        }
    }

    private fun initRaceDetail(data: ResultHead) {
        // In landscape the buttons still work but no detail fields are written.
        if (currentOrientation != Configuration.ORIENTATION_LANDSCAPE) {
            var venue = data.venue

            // Non-empty parts are joined with spaces, for example venue "V", route "R", empty
            // shape and condition "C" give "V R C".
            if (data.route != "") {
                venue += " " + data.route
            }
            if (data.add_shape != "") {
                venue += " " + data.add_shape
            }
            if (data.condition != "") {
                venue += " " + data.condition
            }

            val distance = data.distance + resources.getString(R.string.panel_race_detail_distance)
            val racetime = resources.getString(R.string.panel_race_detail_time) + " " + data.racetime

            // The `?.` calls skip any field the inflated layout lacks.
            binding.txtDate?.text =  getDate(data.racedate)
            binding.txtVenue?.text = venue
            binding.txtClass?.text = data.race_class
            binding.txtDistance?.text = distance
            binding.txtTime?.text = racetime


            // Any other speed value, including an empty one, clears the image with resource 0.
            when (data.speed) {
                "快" -> {
                    binding.imgSpeed?.setImageResource(R.drawable.table_panel_pro_speed_fast)
                }
                "中" -> {
                    binding.imgSpeed?.setImageResource(R.drawable.table_panel_pro_speed_middle)
                }
                "慢" -> {
                    binding.imgSpeed?.setImageResource(R.drawable.table_panel_pro_speed_slow)
                }
                else -> {
                    binding.imgSpeed?.setImageResource(0)
                }
            }

            // Uppercasing makes "t" and "T" both show the lit trophy; everything else shows the
            // unlit one.
            val cup = data.cup.uppercase(Locale.getDefault())
            if (cup == "T") {
                binding.imgTrophy?.setImageResource(R.drawable.table_panel_pro_trophy_on)
            } else {
                binding.imgTrophy?.setImageResource(R.drawable.table_panel_pro_trophy_off)
            }
        }
    }

    private fun onItemSelected(raceNum : Int) {
        val count = binding.raceButtonContainer.childCount
        for (i in 0 until count) {
            // The cast holds because initRaceButton is the only code shown adding children to this
            // container.
            val btn = binding.raceButtonContainer.getChildAt(i) as RaceSelectButton
            if (i == raceNum) {
                btn.setImageResource(R.drawable.table_panel_pro_race_btn_on)
            } else {
                btn.setImageResource(R.drawable.table_panel_pro_race_btn_off)
            }
        }
    }

    /**
     * Takes the characters at positions 7–8 as the day and 5–6 as the month, so "abcdefgh" becomes
     * "gh/ef"; strings shorter than 8 characters are returned unchanged.
     */
    private fun getDate(racedate: String): String {
        var date = ""
        if (racedate.length >= 8) {
            val dd = racedate.substring(6, 8)
            val mm = racedate.substring(4, 6)
            date = "$dd/$mm"
        } else {
            date = racedate
        }
        return date
    }
}

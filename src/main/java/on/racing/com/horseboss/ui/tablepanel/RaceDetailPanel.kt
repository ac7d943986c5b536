/*
 * Shows race information in one of two layouts, chosen by the raceInfoType XML attribute: the
 * race-table type gets a row of race buttons and full detail fields, and every other type gets a
 * single date label. Views are looked up by id on each use and null results are skipped, so the
 * same methods work against either layout. init with a list rebuilds and highlights the buttons
 * only for the race-table type, then shows the selected race, or the first race when the index is
 * out of range. The no-argument init only acts for the calendar type, writing a fixed resource
 * string into the date label. getDate formats the date per type.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import on.racing.com.horseboss.R
import on.racing.com.horseboss.customComponent.CusTranslateImageView
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.utilities.RacingAudioManager
import java.util.Locale

class RaceDetailPanel(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var currentRace = 0
    /**
     * These values are compared with the integer read from the raceInfoType attribute.
     */
    val TYPE_RACE_TABLE = 1
    val TYPE_MATCH = 2
    val TYPE_CALENDAR = 3
    val TYPE_RESULT = 4
    private val raceCount = 12
    private var listResultHead: List<ResultHead> = emptyList()
    private var currentOrientation: Int? = 0
    /**
     * Stays 0 when built without attributes, which matches no constant: the type2 layout is
     * inflated and initRaceDetail(ResultHead) writes nothing.
     */
    private var type = 0

    constructor(context: Context) : this(context, null)

    init {
        currentOrientation = this.resources.configuration.orientation

        if (attrs != null) {
            val arr = context.obtainStyledAttributes(attrs, R.styleable.uipanel_race_info_attributes, 0, 0)
            // This defaults to TYPE_RACE_TABLE when the attribute is absent.
            type = arr.getInt(R.styleable.uipanel_race_info_attributes_raceInfoType, TYPE_RACE_TABLE)

            // The TypedArray is recycled only after the type has been read from it.
            arr.recycle()
        }

        if (type == TYPE_RACE_TABLE) {
            LayoutInflater.from(context).inflate(R.layout.uipanel_race_detail_type1, this, true)
            // Gives the race-table layout twelve blank buttons before any data arrives.
            initRaceButton {}
        } else {
            LayoutInflater.from(context).inflate(R.layout.uipanel_race_detail_type2, this, true)
        }
    }

    /**
     * For every type other than calendar this does nothing.
     */
    fun init() {
        if (type == TYPE_CALENDAR) {
            val date = resources.getString(R.string.panel_race_detail_calendar)
            initRaceDetail(date)
        }
    }

    fun init(raceNum: Int, listResultHead: List<ResultHead>, onClick: (Int) -> Unit) {
        currentRace = raceNum
        this.listResultHead = listResultHead;

        if (type == TYPE_RACE_TABLE) {
            initRaceButton(onClick)
            onItemSelected(currentRace)
        }

        // With 5 heads and raceNum 9 or -1, race 0's details are shown, while
        // onItemSelected(raceNum) leaves every button unhighlighted.
        if (currentRace >= 0 && currentRace < listResultHead.size) {
            initRaceDetail(listResultHead[currentRace])
        } else if (listResultHead.isNotEmpty()) {
            initRaceDetail(listResultHead[0])
        }
    }

    private fun initRaceButton(onClick: (Int) -> Unit) {
        // Returns null if the inflated layout has no such container; the `?.` calls then make the
        // loop build buttons that are never added.
        val linearLayout = findViewById(R.id.raceButtonContainer) as LinearLayout?
        linearLayout?.removeAllViews()

        for (i in 0 until raceCount) {
            val button = RaceSelectButton(context)
            button.setImageResource(R.drawable.table_panel_race_btn_off)

            // Buttons without a list entry stay blank and get no click listener.
            if(i < listResultHead.size) {
                button.setRaceNum(listResultHead[i].raceno)
                button.setOnClickListener {
                    RacingAudioManager.getInstance().playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)

                    onClick(i)

                    onItemSelected(i)
                    initRaceDetail(listResultHead[i])
                }
            }

            linearLayout?.addView(button, button.layoutParams)
        }
    }

    /**
     * Used only by the calendar path; it fills the label unless the orientation captured at
     * construction is landscape.
     */
    private fun initRaceDetail(date: String) {
        if (currentOrientation != Configuration.ORIENTATION_LANDSCAPE) {
            val txtRaceDate = findViewById(R.id.txtRaceDate) as CusTranslateTextView?
            txtRaceDate?.text = date
        }
    }

    private fun initRaceDetail(data: ResultHead) {
        // Race-table details are skipped in landscape, but the match and result date labels are
        // written in any orientation. The calendar type writes nothing from a ResultHead.
        if (type == TYPE_RACE_TABLE) {
            if (currentOrientation != Configuration.ORIENTATION_LANDSCAPE) {
                var venue = data.venue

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

                // Views are looked up on every call rather than stored, because which ids exist
                // depends on the inflated layout.
                val txtDate = findViewById(R.id.txtDate) as CusTranslateTextView?
                val txtVenue = findViewById(R.id.txtVenue) as CusTranslateTextView?
                val txtClass = findViewById(R.id.txtClass) as CusTranslateTextView?
                val txtDistance = findViewById(R.id.txtDistance) as CusTranslateTextView?
                val txtTime = findViewById(R.id.txtTime) as CusTranslateTextView?
                val imgSpeed = findViewById(R.id.imgSpeed) as CusTranslateImageView?
                val imgTrophy = findViewById(R.id.imgTrophy) as ImageView?

                txtDate?.text =  getDate(data.racedate)
                txtVenue?.text = venue
                txtClass?.text = data.race_class
                txtDistance?.text = distance
                txtTime?.text = racetime

                // Unknown or empty speed values clear the image with resource 0.
                when (data.speed) {
                    "快" -> {
                        imgSpeed?.setImageResource(R.drawable.table_panel_speed_fast)
                    }
                    "中" -> {
                        imgSpeed?.setImageResource(R.drawable.table_panel_speed_middle)
                    }
                    "慢" -> {
                        imgSpeed?.setImageResource(R.drawable.table_panel_speed_slow)
                    }
                    else -> {
                        imgSpeed?.setImageResource(0)
                    }
                }

                // Matches "t" or "T"; any other value shows the unlit trophy.
                val cup = data.cup.uppercase(Locale.getDefault())
                if (cup == "T") {
                    imgTrophy?.setImageResource(R.drawable.table_panel_trophy_on)
                } else {
                    imgTrophy?.setImageResource(R.drawable.table_panel_trophy_off)
                }
            }
        } else if (type == TYPE_MATCH) {
            val txtRaceDate = findViewById(R.id.txtRaceDate) as CusTranslateTextView?
            txtRaceDate?.text = getDate(data.racedate)
        } else if (type == TYPE_RESULT) {
            val txtRaceDate = findViewById(R.id.txtRaceDate) as CusTranslateTextView?
            txtRaceDate?.text = getDate(data.racedate)
        }
    }

    private fun onItemSelected(raceNum : Int) {
        val linearLayout = findViewById(R.id.raceButtonContainer) as LinearLayout?
        val count = linearLayout?.childCount ?: 0

        for (i in 0 until count) {
            val btn = linearLayout?.getChildAt(i) as RaceSelectButton
            if (i == raceNum) {
                btn.setImageResource(R.drawable.table_panel_race_btn_on)
                // Only the selected button has its text color set here.
                btn.setBtnTextColor(Color.WHITE)
            } else {
                btn.setImageResource(R.drawable.table_panel_race_btn_off)
            }
        }
    }

    /**
     * For the match and result types, an 8+ character string is reordered day/month/year behind a
     * label string, so "abcdefgh" becomes "<label> gh/ef/abcd". Other types give "gh/ef". Shorter
     * strings are returned unchanged for every type.
     */
    fun getDate(racedate: String): String {
        var date = racedate

        if (type == TYPE_MATCH) {
            if (racedate.length >= 8) {
                val text = resources.getString(R.string.panel_race_detail_racedate)
                val dd = racedate.substring(6, 8)
                val mm = racedate.substring(4, 6)
                val yy = racedate.substring(0, 4)
                date = "$text $dd/$mm/$yy"
            }
        } else if (type == TYPE_RESULT) {
            if (racedate.length >= 8) {
                val text = resources.getString(R.string.panel_race_detail_result)
                val dd = racedate.substring(6, 8)
                val mm = racedate.substring(4, 6)
                val yy = racedate.substring(0, 4)
                date = "$text $dd/$mm/$yy"
            }
        } else {
            if (racedate.length >= 8) {
                val dd = racedate.substring(6, 8)
                val mm = racedate.substring(4, 6)
                date = "$dd/$mm"
            } else {
                date = racedate
            }
        }

        return date
    }
}

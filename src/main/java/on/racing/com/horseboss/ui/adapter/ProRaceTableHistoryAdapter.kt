/*
 * Feeds an expandable list where each group row shows one runner's current entry and each child
 * row shows one of its past races. The list asks getGroupView and getChildView for rows, and both
 * reuse a recycled view's holder or inflate a new one. They then pass the model from getGroup or
 * getChild into that holder's setData. Children come only from the first entry of a runner's
 * detail list, and an out-of-range lookup yields null or a count of zero instead of throwing.
 * Several layouts switch on App.instance.isLandscape(), and taps on the remark icon go back to the
 * owner through cellOnClick.
 */
package on.racing.com.horseboss.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import java.util.Locale
import on.racing.com.horseboss.R
import on.racing.com.horseboss.activity.ContentBigThumbnailActivity
import on.racing.com.horseboss.activity.WebViewActivity
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.customComponent.CusTranslateImageView
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.gson.HistoryContent
import on.racing.com.horseboss.gson.HistoryDetail
import on.racing.com.horseboss.gson.Photo
import on.racing.com.horseboss.gson.ProHistory
import on.racing.com.horseboss.utilities.GlideUtil

/**
 * cellOnClick receives the group row view, the group position and that runner's remark string when
 * the remark icon is tapped.
 */
class ProRaceTableHistoryAdapter(val context: FragmentActivity?, val cellOnClick: (View, Int, String) -> Unit) :
    BaseExpandableListAdapter() {
    var listData: ArrayList<ProHistory> = ArrayList()

    /**
     * Only swaps the reference; nothing here notifies the list, so rows change only once a
     * data-set change is triggered elsewhere.
     */
    fun setData(listData: ArrayList<ProHistory>) {
        this.listData = listData
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var cellView = convertView
        if (cellView == null) {
            // Recycled views already carry a GroupViewHolder in their tag, so inflation and view
            // lookup happen only for new rows.
            val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            cellView = inflater.inflate(R.layout.cell_race_table_pro_history_group, null)
            cellView.tag = GroupViewHolder(cellView)
        }
        val holder = cellView.tag as GroupViewHolder
        val data = getGroup(groupPosition)
        // getGroup yields null for a position outside listData, so the !! relies on the list only
        // asking for positions below getGroupCount.
        holder.setData(data!!, groupPosition)

        // There are three background states: expanded shows the open artwork and the column
        // header, collapsed with children shows the normal artwork, and a runner with zero
        // children (including one whose detail list is empty) gets the no-child artwork. Each
        // state has its own landscape drawable.
        if (isExpanded) {
            if (!App.instance.isLandscape()) holder.imgBg.setImageResource(R.drawable.bg_pro_history_open)
            else holder.imgBg.setImageResource(R.drawable.bg_pro_history_open_landscape)
            holder.layoutHeader.visibility = View.VISIBLE
        } else if (getChildrenCount(groupPosition) > 0) {
            if (!App.instance.isLandscape()) holder.imgBg.setImageResource(R.drawable.bg_pro_history_normal)
            else holder.imgBg.setImageResource(R.drawable.bg_pro_history_normal_landscape)
            holder.layoutHeader.visibility = View.GONE
        } else {
            if (!App.instance.isLandscape()) holder.imgBg.setImageResource(R.drawable.bg_pro_history_no_child)
            else holder.imgBg.setImageResource(R.drawable.bg_pro_history_no_child_landscape)
            holder.layoutHeader.visibility = View.GONE
        }
        return cellView
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var cellView = convertView
        // Uses the same reuse pattern as the group rows, keeping a ChildViewHolder in the tag.
        if (cellView == null) {
            val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            cellView = inflater.inflate(R.layout.cell_race_table_pro_history_child, null)
            cellView.tag = ChildViewHolder(cellView)
        }
        val holder = cellView.tag as ChildViewHolder
        val data = getChild(groupPosition, childPosition)
        // childPosition, not a flat index, drives the row striping in ChildViewHolder, so striping
        // restarts at light in every group.
        holder.setData(data!!, childPosition)
        return cellView
    }

    /**
     * Every id is 0 and hasStableIds returns false, so the list cannot use ids to match rows
     * across data changes.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return 0
    }

    /**
     * Returning false keeps child rows from being selected as list items; the video and image
     * icons inside them still take their own clicks.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Counts only detail[0].content, so further detail entries are never shown. A missing
        // group or an empty detail list throws inside the try and counts as zero.
        return try {
            listData[groupPosition].detail[0].content.size
        } catch (e: Exception) {
            0
        }
    }

    override fun getGroup(groupPosition: Int): ProHistory? {
        return try {
            // An out-of-range position returns null rather than throwing.
            listData[groupPosition]
        } catch (e: Exception) {
            null
        }
    }

    override fun getGroupId(groupPosition: Int): Long {
        return 0
    }

    override fun getGroupCount(): Int {
        return try {
            listData.size
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Reads from the same detail[0].content list that getChildrenCount measures; any missing level
     * returns null.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): HistoryContent? {
        return try {
            listData[groupPosition].detail[0].content[childPosition]
        } catch (e: Exception) {
            null
        }
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Caches the fixed views of a group row; the five history slots are kept in an array so they
     * can be filled by index.
     */
    inner class GroupViewHolder(val convertView: View) {
        internal var imgBg: ImageView = convertView.findViewById(R.id.imgBg)
        internal var layoutHeader: LinearLayout = convertView.findViewById(R.id.layoutHeader)
        internal var layoutHistory1: FrameLayout = convertView.findViewById(R.id.layoutHistory1)
        internal var layoutHistory2: FrameLayout = convertView.findViewById(R.id.layoutHistory2)
        internal var layoutHistory3: FrameLayout = convertView.findViewById(R.id.layoutHistory3)
        internal var layoutHistory4: FrameLayout = convertView.findViewById(R.id.layoutHistory4)
        internal var layoutHistory5: FrameLayout = convertView.findViewById(R.id.layoutHistory5)
        internal var layoutHistoryArr: Array<FrameLayout> = arrayOf(
            layoutHistory1,
            layoutHistory2,
            layoutHistory3,
            layoutHistory4,
            layoutHistory5
        )
        /**
         * Both fields are overwritten on each getHistoryView call and only hold the most recently
         * built view and its params.
         */
        internal var recyclableParams: FrameLayout.LayoutParams? = null
        internal var recyclableView: View? = null

        /**
         * row is the group position and is passed back through cellOnClick. Any exception ends the
         * update silently, so fields after the failing step keep what the recycled view last
         * showed.
         */
        fun setData(data: ProHistory, row: Int) {
            try {
                convertView.findViewById<CusTranslateTextView>(R.id.txtNum).text = data.hrno
                convertView.findViewById<CusTranslateTextView>(R.id.txtName).text = data.hrname
                convertView.findViewById<CusTranslateTextView>(R.id.txtDrawno).text = data.drawno
                convertView.findViewById<CusTranslateTextView>(R.id.txtWeight).text = data.weight

                // Portrait shows jockey and stable on one line, e.g. "A | B"; landscape stacks
                // them on two lines.
                convertView.findViewById<CusTranslateTextView>(R.id.txtJockeyStable).text =
                    data.jockey + (if (!App.instance.isLandscape()) " | " else "\n") + data.stable

                convertView.findViewById<CusTranslateTextView>(R.id.txtRemark).text = getWinCountRemark(data.remark)
                val imgRemarkIcon = convertView.findViewById<ImageView>(R.id.imgRemarkIcon)
                imgRemarkIcon.setOnClickListener { cellOnClick(convertView, row, data.remark) }
                // Maps userRemark codes to icons; any other value, including empty, shows the
                // normal icon, so a recycled row never keeps the previous runner's mark.
                when (data.userRemark) {
                    "1" -> imgRemarkIcon.setImageResource(R.drawable.cell_race_table_remark_heart)
                    "2" -> imgRemarkIcon.setImageResource(R.drawable.cell_race_table_remark_tick)
                    "3" -> imgRemarkIcon.setImageResource(R.drawable.cell_race_table_remark_cross)
                    else -> imgRemarkIcon.setImageResource(R.drawable.cell_race_table_remark_normal)
                }

                // Every slot is emptied first because views are recycled. Entries beyond the fifth
                // are not shown, and with three entries slots four and five stay blank.
                for (i in layoutHistoryArr.indices) {
                    layoutHistoryArr[i].removeAllViews()
                    if (data.history.size > i) layoutHistoryArr[i].addView(getHistoryView(data.history[i]))
                }
                // Loads the runner's image URL into imgColor through GlideUtil on every bind.
                GlideUtil().loadImageAsBitmap(context!!, data.image, convertView.findViewById(R.id.imgColor))

            } catch (_: Exception) {
            }
        }

        /**
         * Placings 1 to 4 become a medal image, and any other text, such as a non-numeric code, is
         * shown as centered text. Either view fills the slot and is centered in it.
         */
        fun getHistoryView(str: String): View {
            try {
                recyclableParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                recyclableParams!!.gravity = Gravity.CENTER
                when (val prize = getPrize(str)) {
                    0 -> {
                        recyclableView = TextView(context)
                        (recyclableView as TextView).apply {
                            text = str
                            // textSize is read in sp, so scaling by density/scaledDensity cancels
                            // the user's font scale. With density 2 and scaledDensity 2.4, 14 × 2
                            // / 2.4 ≈ 11.67 sp, which is 28 px, the same as 14 dp.
                            textSize = 14 * this@ProRaceTableHistoryAdapter.context!!.resources.displayMetrics.density /
                                this@ProRaceTableHistoryAdapter.context.resources.displayMetrics.scaledDensity
                            setTextColor(
                                ContextCompat.getColor(
                                    this@ProRaceTableHistoryAdapter.context,
                                    R.color.color_text_pro_history_text_main
                                )
                            )
                            gravity = Gravity.CENTER
                            layoutParams = recyclableParams
                        }
                    }

                    else -> {
                        recyclableView = ImageView(context)
                        (recyclableView as ImageView).apply {
                            setImageResource(prize)
                            // Caps the medal at 25 dp on each side; adjustViewBounds keeps its
                            // aspect ratio within that box.
                            maxWidth = getPixels(25)
                            maxHeight = getPixels(25)
                            adjustViewBounds = true
                            scaleType = ImageView.ScaleType.FIT_CENTER
                            layoutParams = recyclableParams
                        }
                    }
                }
                return recyclableView!!
            } catch (_: Exception) {
                // On failure the slot still gets an empty TextView, so the caller's addView always
                // has a view to add.
                return TextView(context)
            }
        }
    }

    /**
     * Binds one past race. The holder is created once per inflated child view and reused across
     * groups.
     */
    inner class ChildViewHolder(val convertView: View) {
        /**
         * Captured from the layout before any binding, so a recycled row that was highlighted as
         * favourite can get its original colors back.
         */
        private val defaultWinoddColors = convertView.findViewById<CusTranslateTextView>(R.id.txtWinodd).textColors

        fun setData(data: HistoryContent, row: Int) {
            try {
                // Even child positions get the light background and odd ones the dark, e.g.
                // positions 0, 2 and 4 are light.
                if (row % 2 == 0) {
                    convertView.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.color_bg_pro_history_child_body_light
                        )
                    )
                } else {
                    convertView.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.color_bg_pro_history_child_body_dark
                        )
                    )
                }

                // For placings 1 to 4 the medal replaces the text. Otherwise the raw order text is
                // shown and setImageResource(0) clears any medal left from a recycled row.
                when (val prize = getPrize(data.hisorder)) {
                    0 -> {
                        convertView.findViewById<CusTranslateTextView>(R.id.txtOrder).text = data.hisorder
                        convertView.findViewById<ImageView>(R.id.imgOrder).setImageResource(prize)
                    }

                    else -> {
                        convertView.findViewById<CusTranslateTextView>(R.id.txtOrder).text = ""
                        convertView.findViewById<ImageView>(R.id.imgOrder).setImageResource(prize)
                    }
                }

                convertView.findViewById<CusTranslateTextView>(R.id.txtDate).text = data.hisdate
                // Landscape flattens multi-line class text into one line by turning each newline
                // into a space.
                if (!App.instance.isLandscape()) convertView.findViewById<CusTranslateTextView>(R.id.txtClass).text =
                    data.hisrclass
                else convertView.findViewById<CusTranslateTextView>(R.id.txtClass).text =
                    data.hisrclass.replace("\n", " ")
                convertView.findViewById<CusTranslateTextView>(R.id.txtCondition).text = data.hiscondition
                convertView.findViewById<CusTranslateTextView>(R.id.txtWeight).text = data.hisweight
                convertView.findViewById<CusTranslateTextView>(R.id.txtDrawno).text = data.hisdrawno
                convertView.findViewById<CusTranslateTextView>(R.id.txtJockey).text = data.hisjockey
                convertView.findViewById<CusTranslateTextView>(R.id.txtWinodd).text = data.hiswin_odds
                convertView.findViewById<CusTranslateTextView>(R.id.txtOrderAll).text =
                    if (!App.instance.isLandscape()) data.hisorderall else data.hisordera
                convertView.findViewById<CusTranslateTextView>(R.id.txtWqp).text = data.hiswqp

                // The comparison ignores case, so "t" also counts. Only then is the odds text
                // recolored and the highlight image shown, and the else branch undoes both for
                // reused rows.
                if (data.hiswin_odds_favor.uppercase(Locale.getDefault()) == "T") {
                    convertView.findViewById<CusTranslateTextView>(R.id.txtWinodd).setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_bg_pro_history_child_body_text_focus
                        )
                    )
                    convertView.findViewById<ImageView>(R.id.imgWinodd).setImageResource(R.drawable.cell_race_table_highlight_red_4)
                    convertView.findViewById<ImageView>(R.id.imgWinodd).visibility = View.VISIBLE
                } else {
                    convertView.findViewById<CusTranslateTextView>(R.id.txtWinodd).setTextColor(defaultWinoddColors)
                    convertView.findViewById<ImageView>(R.id.imgWinodd).visibility = View.GONE
                }

                // Portrait puts three times on each line and landscape six.
                val maxItemsPerLine = if (!App.instance.isLandscape()) 3 else 6
                convertView.findViewById<CusTranslateTextView>(R.id.txtTime)
                    .text = getFormattedHistoryTimes(data.histimeArray, maxItemsPerLine)

                val hisvideo = data.hisvideo
                if (!hisvideo.contains("https://") && !hisvideo.contains("http://") && !hisvideo.contains(
                        "www."
                    )
                ) {
                    convertView.findViewById<CusTranslateImageView>(R.id.imgVideo).visibility = View.INVISIBLE
                } else {
                    convertView.findViewById<CusTranslateImageView>(R.id.imgVideo).setOnClickListener {
                        // SINGLE_TOP reuses a WebViewActivity already on top of the task instead
                        // of stacking another one; the URL travels as the "link" extra.
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.putExtra("link", hisvideo)
                        context.startActivity(intent)
                    }
                    convertView.findViewById<CusTranslateImageView>(R.id.imgVideo).visibility = View.VISIBLE
                }

                val hisimage = data.hisimage
                if (!hisimage.contains("https://") && !hisimage.contains("http://") && !hisimage.contains("www.")) {
                    convertView.findViewById<CusTranslateImageView>(R.id.imgPlace).visibility = View.INVISIBLE
                } else {
                    convertView.findViewById<CusTranslateImageView>(R.id.imgPlace).setOnClickListener {
                        // The image URL goes into the fourth Photo field, and the viewer receives
                        // it as a one-element JSON array with an empty domain and index 1.
                        val photo = Photo("", "", "", hisimage)
                        val intent = Intent(context, ContentBigThumbnailActivity::class.java).apply {
                            putExtra("domain", "")
                            putExtra("photo", Gson().toJson(arrayOf(photo)))
                            putExtra("index", 1)
                        }
                        context.startActivity(intent)
                    }
                    convertView.findViewById<CusTranslateImageView>(R.id.imgPlace).visibility = View.VISIBLE
                }

            } catch (_: Exception) {
            }
        }

        /**
         * Builds fixed-width columns. Each entry is padded with spaces to nine characters unless
         * it ends a line, and a newline goes before every entry that starts a new line and before
         * the last entry. For ["1","2","3","4"] with three per line the result is "1" + 8 spaces,
         * "2" + 8 spaces, "3", newline, "4" + 8 spaces. With ["a","b"] the "b" still starts a new
         * line because it is last. An entry longer than nine characters gets no padding because
         * its range is empty, and an empty list gives "".
         */
        fun getFormattedHistoryTimes(times: List<String>, maxItemsPerLine: Int): String {
            return buildString {
                for (i in times.indices) {
                    if ((i != 0 && i % maxItemsPerLine == 0) || i == times.size - 1) {
                        append("\n")
                    }
                    append(times[i])
                    // Pad each entry to a 9-character column, except at the end of a line
                    if ((i + 1) % maxItemsPerLine != 0) {
                        for (j in 0 until 9 - times[i].length) {
                            append(" ")
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the exact integers 1 to 4 map to medal drawables. Anything else, including text that is
     * not a number, returns 0, which both callers treat as "show text".
     */
    private fun getPrize(str: String): Int {
        return when (str.toIntOrNull()) {
            1 -> R.drawable.pro_cell_race_table_prize_1
            2 -> R.drawable.pro_cell_race_table_prize_2
            3 -> R.drawable.pro_cell_race_table_prize_3
            4 -> R.drawable.pro_cell_race_table_prize_4
            else -> 0
        }
    }

    fun getWinCountRemark(winCountList: String): String {
        if (App.instance.isLandscape()) {
            // In landscape a newline is inserted after every 亞 in the remark, splitting it over
            // lines; portrait shows it unchanged.
            return winCountList.replace("亞", "亞\n")
        } else {
            return winCountList
        }
    }

    /**
     * Converts dp to pixels and truncates: 25 dp at density 2.75 is 68.75, giving 68. A null
     * argument yields 0.
     */
    fun getPixels(dp: Int?): Int {
        if (dp == null) return 0
        return (dp * context!!.resources.displayMetrics.density).toInt()
    }
}

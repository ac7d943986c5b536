/*
 * Shows a monthly tips history as a RecyclerView list, one row for each entry in the posted-tips
 * history held by the detail property. Each row binds its date and alternating background first.
 * It then turns the entry's posted tips into content/race pairs and takes the first forecast pair
 * and the first trio pair. These fill a two-horse and a three-horse block. When a pair is absent,
 * the block falls back to the detail's default race number and blank horse fields.
 */
package on.racing.com.horseboss.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import on.racing.com.horseboss.R
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.data.tips.PostedContentRacePair
import on.racing.com.horseboss.data.tips.TipsPoolType
import on.racing.com.horseboss.data.tips.toContentRacePairs
import on.racing.com.horseboss.extensions.isEven
import on.racing.com.horseboss.gson.tips.History
import on.racing.com.horseboss.gson.tips.TipsResultMonthlyDetail

class TipsResultMonthlyDetailAdapter : RecyclerView.Adapter<TipsResultMonthlyDetailAdapter.ViewHolder>() {

    /**
     * Source of every row; null gives an empty list. Assigning it makes no notify call, so the
     * caller must refresh the adapter after replacing it.
     */
    var detail: TipsResultMonthlyDetail? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.cell_tips_result_monthly_detail_item, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        // Either detail or its history list being null yields zero rows, so no bind happens.
        return detail?.postTipsHistory?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! assertions hold only while detail still matches the count last reported; position
        // parity picks light or dark shading.
        holder.bindItems(detail!!.postTipsHistory!![position], position.isEven())
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var txtRaceDate: CusTranslateTextView = view.findViewById(R.id.raceDate)

        private var backgroundrow: ViewGroup = view.findViewById(R.id.backgroundrow)

        private var txtForecastRaceno: CusTranslateTextView = view.findViewById(R.id.txtForecastRaceno)

        private var txtTrioRaceno: CusTranslateTextView = view.findViewById(R.id.txtTrioRaceno)

        private var imgForecastHrno1: ImageView = view.findViewById(R.id.imgForecastHrno1)

        private var txtForecastHrno1: CusTranslateTextView = view.findViewById(R.id.txtForecastHrno1)

        private var txtForecastHrname1: CusTranslateTextView = view.findViewById(R.id.txtForecastHrname1)

        private var imgForecastHrno2: ImageView = view.findViewById(R.id.imgForecastHrno2)

        private var txtForecastHrno2: CusTranslateTextView = view.findViewById(R.id.txtForecastHrno2)

        private var txtForecastHrname2: CusTranslateTextView = view.findViewById(R.id.txtForecastHrname2)

        private var imgTrioHrno1: ImageView = view.findViewById(R.id.imgTrioHrno1)

        private var txtTrioHrno1: CusTranslateTextView = view.findViewById(R.id.txtTrioHrno1)

        private var txtTrioHrname1: CusTranslateTextView = view.findViewById(R.id.txtTrioHrname1)

        private var imgTrioHrno2: ImageView = view.findViewById(R.id.imgTrioHrno2)

        private var txtTrioHrno2: CusTranslateTextView = view.findViewById(R.id.txtTrioHrno2)

        private var txtTrioHrname2: CusTranslateTextView = view.findViewById(R.id.txtTrioHrname2)

        private var imgTrioHrno3: ImageView = view.findViewById(R.id.imgTrioHrno3)

        private var txtTrioHrno3: CusTranslateTextView = view.findViewById(R.id.txtTrioHrno3)

        private var txtTrioHrname3: CusTranslateTextView = view.findViewById(R.id.txtTrioHrname3)

        /**
         * Only the first pair of each pool type is shown; further forecast or trio pairs in the
         * same entry are ignored, and a missing type arrives as null.
         */
        fun bindItems(history: History, isEvenLine: Boolean) {
            bindOverviewItems(history, isEvenLine)
            val postedContentRacePairs = history.postTips.toContentRacePairs
            var postedContentRacePair = postedContentRacePairs.firstOrNull {
                it.content.type == TipsPoolType.FORECAST.id
            }
            bindForecastItems(postedContentRacePair)
            postedContentRacePair = postedContentRacePairs.firstOrNull {
                it.content.type == TipsPoolType.TRIO.id
            }
            bindTrioItems(postedContentRacePair)
        }

        private fun bindOverviewItems(history: History, isEvenLine: Boolean) {
            txtRaceDate.setText(history.racedate)
            // A true flag selects the light background, so neighbouring rows alternate shades.
            backgroundrow.setBackgroundResource(if (isEvenLine) R.color.cell_race_table_body_light_bg else R.color.cell_race_table_body_dark_bg)
        }

        private fun bindForecastItems(postedContentRacePair: PostedContentRacePair?) {
            val selections = postedContentRacePair?.content?.selections ?: emptyList()
            // With no forecast pair, the detail's default race number is shown; if that is null
            // too, setText receives null.
            txtForecastRaceno.setText(postedContentRacePair?.raceno ?: detail?.defaultRaceNo)
            // Every slot is set on every bind, null included, so a recycled row never keeps horses
            // from the row it showed before.
            txtForecastHrno1.setText(selections.getOrNull(0)?.hrno)
            txtForecastHrname1.setText(selections.getOrNull(0)?.hrname)
            txtForecastHrno2.setText(selections.getOrNull(1)?.hrno)
            txtForecastHrname2.setText(selections.getOrNull(1)?.hrname)
            // Images appear only with exactly two selections; with one selection, slot one gets
            // text, slot two gets nulls, and both images stay hidden. INVISIBLE keeps their layout
            // space.
            imgForecastHrno1.visibility = if (selections.size == 2) View.VISIBLE else View.INVISIBLE
            imgForecastHrno2.visibility = if (selections.size == 2) View.VISIBLE else View.INVISIBLE
        }

        private fun bindTrioItems(postedContentRacePair: PostedContentRacePair?) {
            val selections = postedContentRacePair?.content?.selections ?: emptyList()
            txtTrioRaceno.setText(postedContentRacePair?.raceno ?: detail?.defaultRaceNo)
            txtTrioHrno1.setText(selections.getOrNull(0)?.hrno)
            txtTrioHrname1.setText(selections.getOrNull(0)?.hrname)
            txtTrioHrno2.setText(selections.getOrNull(1)?.hrno)
            txtTrioHrname2.setText(selections.getOrNull(1)?.hrname)
            txtTrioHrno3.setText(selections.getOrNull(2)?.hrno)
            txtTrioHrname3.setText(selections.getOrNull(2)?.hrname)
            // The trio images need exactly three selections, so two picks show their text with all
            // three images hidden.
            imgTrioHrno1.visibility = if (selections.size == 3) View.VISIBLE else View.INVISIBLE
            imgTrioHrno2.visibility = if (selections.size == 3) View.VISIBLE else View.INVISIBLE
            imgTrioHrno3.visibility = if (selections.size == 3) View.VISIBLE else View.INVISIBLE
        }

    }
}

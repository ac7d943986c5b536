/*
 * Shows a tips ranking as RecyclerView rows, with an optional secretary entry pinned above the
 * ranked entries. The adapter maps each position to either the secretary or one rank entry, and
 * passes it to ViewHolder.bindItems with flags for secretary styling and row parity. bindItems
 * fills the summary cells first, then splits the entry's posted tips into pools and fills the
 * forecast and trio cells from the first pool of each type. Assigning ranking does not refresh the
 * list by itself.
 */
package on.racing.com.horseboss.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import on.racing.com.horseboss.R
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.data.tips.PostedContentRacePair
import on.racing.com.horseboss.data.tips.TipsPoolType
import on.racing.com.horseboss.data.tips.toContentRacePairs
import on.racing.com.horseboss.extensions.isEven
import on.racing.com.horseboss.gson.tips.TipsRank
import on.racing.com.horseboss.gson.tips.TipsRanking
import on.racing.com.horseboss.utilities.GlideUtil

class TipsRankingAdapter(): RecyclerView.Adapter<TipsRankingAdapter.ViewHolder>() {

    /**
     * Null gives zero rows; binding dereferences it with !!, so it must stay non-null while any
     * row is bound.
     */
    var ranking: TipsRanking? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_tips_ranking_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Rows are the secretary (0 or 1) plus every rank entry, e.g. a secretary with 5 ranks gives 6
     * rows, and a null ranking gives 0.
     */
    override fun getItemCount(): Int = ranking?.let {
        (if (it.secretary != null) 1 else 0) + it.rank.size
    } ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val secretary = ranking!!.secretary
        val ranks = ranking!!.rank
        if (secretary == null) {
            // Without a secretary, the row index is the rank index, and parity comes straight from
            // the position.
            holder.bindItems(ranks[position], false, position.isEven())
        } else {
            // The secretary occupies the first row, shifting the ranks down by one
            if (position - 1 == -1) {
                // Passing true for parity has no visible effect here, because the secretary colour
                // is chosen before parity is checked.
                holder.bindItems(secretary, true, true)
            } else {
                // E.g. position 3 binds ranks[2]; parity uses the rank index, so the stripes fall
                // on the same entries whether or not the secretary row is present.
                holder.bindItems(ranks[position - 1], false, (position - 1).isEven())
            }
        }
    }

    /**
     * Inner so the pool binders can read defaultRaceNo from the adapter's ranking.
     */
    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val backgroundrow: ViewGroup = view.findViewById(R.id.backgroundrow)
        private val lineSecretary: View = view.findViewById(R.id.lineSecretary)

        private val imgRankingNo: ImageView = view.findViewById(R.id.imgRankingNo)
        private val imgNickname: ImageView = view.findViewById(R.id.imgNickname)
        private val txtRankingNo: CusTranslateTextView = view.findViewById(R.id.txtRankingNo)
        private val txtNickname: CusTranslateTextView = view.findViewById(R.id.txtNickname)
        private val txtGainAmount: CusTranslateTextView = view.findViewById(R.id.txtGainAmount)
        private val txtForecastGainCount: CusTranslateTextView = view.findViewById(R.id.txtForecastGainCount)
        private val txtTrioGainCount: CusTranslateTextView = view.findViewById(R.id.txtTrioGainCount)

        private val txtForecastRaceno: CusTranslateTextView = view.findViewById(R.id.txtForecastRaceno)
        private val txtTrioRaceno: CusTranslateTextView = view.findViewById(R.id.txtTrioRaceno)
        private val imgForecastHrno1: ImageView = view.findViewById(R.id.imgForecastHrno1)
        private val txtForecastHrno1: CusTranslateTextView = view.findViewById(R.id.txtForecastHrno1)
        private val txtForecastHrname1: CusTranslateTextView = view.findViewById(R.id.txtForecastHrname1)
        private val imgForecastHrno2: ImageView = view.findViewById(R.id.imgForecastHrno2)
        private val txtForecastHrno2: CusTranslateTextView = view.findViewById(R.id.txtForecastHrno2)
        private val txtForecastHrname2: CusTranslateTextView = view.findViewById(R.id.txtForecastHrname2)
        private val imgTrioHrno1: ImageView = view.findViewById(R.id.imgTrioHrno1)
        private val txtTrioHrno1: CusTranslateTextView = view.findViewById(R.id.txtTrioHrno1)
        private val txtTrioHrname1: CusTranslateTextView = view.findViewById(R.id.txtTrioHrname1)
        private val imgTrioHrno2: ImageView = view.findViewById(R.id.imgTrioHrno2)
        private val txtTrioHrno2: CusTranslateTextView = view.findViewById(R.id.txtTrioHrno2)
        private val txtTrioHrname2: CusTranslateTextView = view.findViewById(R.id.txtTrioHrname2)
        private val imgTrioHrno3: ImageView = view.findViewById(R.id.imgTrioHrno3)
        private val txtTrioHrno3: CusTranslateTextView = view.findViewById(R.id.txtTrioHrno3)
        private val txtTrioHrname3: CusTranslateTextView = view.findViewById(R.id.txtTrioHrname3)

        /**
         * Holders are recycled, so every cell is rewritten on each bind, including the pool cells
         * when no matching pool exists.
         */
        fun bindItems(rank: TipsRank, isSecretary: Boolean, isEvenLine: Boolean) {

            bindOverviewItems(rank, isSecretary, isEvenLine)

            val pools = rank.postTips.toContentRacePairs
            // find returns the first match or null, and apply still runs on null, so a missing
            // pool reaches the binder as null and clears its cells instead of leaving stale
            // values.
            pools.find { it.content.type == TipsPoolType.FORECAST.id }.apply { bindForecastItems(this) }
            pools.find { it.content.type == TipsPoolType.TRIO.id }.apply { bindTrioItems(this) }
        }

        private fun bindOverviewItems(rank: TipsRank, isSecretary: Boolean, isEvenLine: Boolean) {

            // Secretary colour takes precedence, then even rows get the light colour and odd rows
            // the dark one.
            backgroundrow.setBackgroundResource(
                if (isSecretary) R.color.cell_tips_secretary_bg
                else if (isEvenLine) R.color.cell_race_table_body_light_bg
                else R.color.cell_race_table_body_dark_bg)

            lineSecretary.visibility = if (isSecretary) VISIBLE else GONE

            txtRankingNo.setText(rank.rankNo)
            // Ranks are compared as strings, so only exactly "1", "2" or "3" get a badge; resource
            // 0 clears any badge left by a recycled row.
            imgRankingNo.setImageResource(when(rank.rankNo) {
                "1" -> R.drawable.bg_ranking_1
                "2" -> R.drawable.bg_ranking_2
                "3" -> R.drawable.bg_ranking_3
                else -> 0
            })
            txtNickname.setText(rank.nickname)

            val smallPhoto = rank.smallPhoto
            // The avatar is hidden when there is no photo, and an image is requested only when one
            // exists.
            imgNickname.visibility = if (smallPhoto != null) VISIBLE else GONE
            smallPhoto?.let {
                GlideUtil().loadImageAsBitmap(itemView.context, it, imgNickname, R.drawable.bg_tips_secretary_base, R.drawable.bg_tips_secretary_base)
            }
            txtGainAmount.setText(rank.gainAmount)
            txtForecastGainCount.setText(rank.fctGainCount)
            txtTrioGainCount.setText(rank.triGainCount)
        }

        private fun bindForecastItems(pair: PostedContentRacePair?) {

            // A missing pair or selection list becomes empty, so every getOrNull below yields null
            // and the horse cells are set to null text.
            val selections = pair?.content?.selections?: listOf()
            // With no forecast pool, the ranking's default race number is shown.
            txtForecastRaceno.setText(pair?.raceno ?: ranking?.defaultRaceNo)
            txtForecastHrno1.setText(selections.getOrNull(0)?.hrno)
            txtForecastHrname1.setText(selections.getOrNull(0)?.hrname)
            txtForecastHrno2.setText(selections.getOrNull(1)?.hrno)
            txtForecastHrname2.setText(selections.getOrNull(1)?.hrname)
            // Badges appear only with exactly two selections; INVISIBLE keeps their space, so with
            // one selection its number and name are set but both badges stay hidden.
            imgForecastHrno1.visibility = if (selections.size == 2) VISIBLE else INVISIBLE
            imgForecastHrno2.visibility = if (selections.size == 2) VISIBLE else INVISIBLE
        }

        private fun bindTrioItems(pair: PostedContentRacePair?) {

            // Same fallback as the forecast pool: missing data leaves all three horse cells empty.
            val selections = pair?.content?.selections?: listOf()
            txtTrioRaceno.setText(pair?.raceno ?: ranking?.defaultRaceNo)
            txtTrioHrno1.setText(selections.getOrNull(0)?.hrno)
            txtTrioHrname1.setText(selections.getOrNull(0)?.hrname)
            txtTrioHrno2.setText(selections.getOrNull(1)?.hrno)
            txtTrioHrname2.setText(selections.getOrNull(1)?.hrname)
            txtTrioHrno3.setText(selections.getOrNull(2)?.hrno)
            txtTrioHrname3.setText(selections.getOrNull(2)?.hrname)
            // Trio badges need exactly three selections, so two selections fill two rows of text
            // but show no badges.
            imgTrioHrno1.visibility = if (selections.size == 3) VISIBLE else INVISIBLE
            imgTrioHrno2.visibility = if (selections.size == 3) VISIBLE else INVISIBLE
            imgTrioHrno3.visibility = if (selections.size == 3) VISIBLE else INVISIBLE
        }
    }
}

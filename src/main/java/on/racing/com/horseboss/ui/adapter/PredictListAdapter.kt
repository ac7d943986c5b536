/*
 * Feeds a RecyclerView from a single PurchaseDetailsItem, turning each entry of its content list
 * into one row inflated from pager_predict_result. updateList replaces the whole item and redraws
 * every row. getItemCount reads the content size from whichever item is held, so rows appear only
 * after an item with non-null content is supplied. Each bound row repeats the item's date and
 * venue, then lists the horses of its own content entry.
 */
package on.racing.com.horseboss.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import on.racing.com.horseboss.R
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.gson.island.PurchaseDetailsItem

class PredictListAdapter(private val context: Context) :
    RecyclerView.Adapter<PredictListAdapter.ViewHolder>() {

    /**
     * The starting item has null content, so the list shows zero rows until updateList is called.
     */
    private var detailsItem: PurchaseDetailsItem? = PurchaseDetailsItem("","", null, "")

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(appList: PurchaseDetailsItem?) {
        // A null argument is accepted and also yields zero rows, because getItemCount falls back
        // to 0.
        this.detailsItem = appList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.pager_predict_result, parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return detailsItem?.content?.size ?: 0
    }

    @SuppressLint("SetTextI18n")
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun onBind(position: Int) {
            // racedate is expected as yyyyMMdd; shown as dd/MM
            if (detailsItem!!.racedate.length >= 8) {
                // Takes characters 7–8, then a slash, then characters 5–6; when the date is
                // shorter than eight characters the venue view is not written at all.
                val racedate =
                    detailsItem?.racedate?.substring(6, 8) + "/" + detailsItem?.racedate?.substring(
                        4,
                        6
                    )
                itemView.findViewById<CusTranslateTextView>(R.id.txt_venue)?.text =
                    "$racedate " + detailsItem?.venue + "賽事"
            }
            val detailsContentItem = if (detailsItem?.content != null) {
                detailsItem!!.content!![position]
            } else {
                null
            }

            val detailsContentContent = detailsContentItem?.content
            // Example: racename "R1" with entries hrno "1"/hrname "A" and hrno "3"/hrname "B"
            // gives "R1 - 1A\n3B"; the first horse shares the race line and no newline follows the
            // last.
            var name = detailsContentItem?.racename + " - "

            for (i in 0 until detailsContentContent!!.size) {
                name += detailsContentItem!!.content!![i].hrno + detailsContentItem.content!![i].hrname
                if (i != detailsContentContent.size - 1) {
                    name += "\n"
                }
            }
            itemView.findViewById<CusTranslateTextView>(R.id.txt_detailsContent)?.text = name
        }
    }
}

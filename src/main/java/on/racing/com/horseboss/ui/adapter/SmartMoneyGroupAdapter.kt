/*
 * Shows a list of group titles, one row per string, and reports which row's background image was
 * tapped. A handler must be registered through setOnClickAction before any tap, because onClick is
 * lateinit and reading it unset throws.
 */
package on.racing.com.horseboss.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import on.racing.com.horseboss.R
import on.racing.com.horseboss.customComponent.CusTranslateTextView

class SmartMoneyGroupAdapter(
    private val context: Context,
    private val groupList: ArrayList<String>
) : RecyclerView.Adapter<SmartMoneyGroupAdapter.ViewHolder>() {

    /**
     * Receives the adapter position that was captured when the row was bound.
     */
    private lateinit var onClick: (Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_smart_money_group, parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        // Reads the caller's list directly, so each call uses its current size.
        return groupList.size
    }

    fun setOnClickAction(onClick: (Int) -> Unit) {
        this.onClick = onClick
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once per holder and reused every time the holder is rebound.
         */
        private val tvTitle: CusTranslateTextView = itemView.findViewById(R.id.tvTitle)
        private val imgBg: ImageView = itemView.findViewById(R.id.imgBg)

        fun onBind(position: Int) {
            tvTitle.text = groupList[position]
            imgBg.setOnClickListener {
                onClick(position)
            }
        }
    }
}

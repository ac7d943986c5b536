/*
 * Feeds a RecyclerView with store products, inflating one pager_store_item row per product and
 * styling it by the product's recommended and bestSelling flags. Callers push data through
 * updateList, which replaces the whole list; until then there are no rows. Each bound row formats
 * its coin amount and price, then forwards taps with its product to the listener, which must be
 * set before any tap.
 */
package on.racing.com.horseboss.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import on.racing.com.horseboss.R
import on.racing.com.horseboss.customComponent.CusTranslateImageView
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.gson.island.ProductList

class StoreListAdapter(private val context: Context) :
    RecyclerView.Adapter<StoreListAdapter.ViewHolder>() {

    /**
     * Null until updateList is first called; getItemCount treats that as zero rows.
     */
    private var storeitems: ArrayList<ProductList>? = null
    fun updateList(appList: ArrayList<ProductList>) {
        storeitems = appList
        // Redraws every row, since no per-item change is worked out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.pager_store_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }


    override fun getItemCount(): Int {
        return storeitems?.size ?: 0
    }

    /**
     * Being lateinit, a tap before setOnItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnItemClickListener

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onClick(view: View, data: ProductList)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 创建 DecimalFormat 对象，金币带千位分隔符，价格保留两位小数
        val coinsFormat = DecimalFormat("#,###")
        val priceFormat = DecimalFormat("0.00")

        @SuppressLint("SetTextI18n")
        fun onBind(position: Int) {
            // The non-null assertion holds because RecyclerView only binds positions below
            // getItemCount, which is zero while the list is null.
            val data = storeitems!![position]
            val bg = itemView.findViewById<ViewGroup>(R.id.storeitem_bg)
            val imgTag = itemView.findViewById<CusTranslateImageView>(R.id.img_store_item_tag)
            val coins = itemView.findViewById<CusTranslateTextView>(R.id.txt_coins)
            val label = itemView.findViewById<CusTranslateTextView>(R.id.label_coins)
            val price = itemView.findViewById<CusTranslateTextView>(R.id.txt_price)
            if (data.recommended.equals("true", ignoreCase = true)) {
                bg?.setBackgroundResource(R.drawable.btn_store_plan_on)
                imgTag?.setImageResource(R.drawable.icon_store_selected)
                imgTag?.visibility = View.VISIBLE
                coins?.setTextColor(Color.WHITE)
                label?.setTextColor(Color.WHITE)
                price?.setTextColor(Color.WHITE)
            } else {
                // Plain rows take their coin, label and price text colours from the store colour
                // resources instead of white.
                coins?.setTextColor(ContextCompat.getColor(context,R.color.color_text_store_coin))
                label?.setTextColor(ContextCompat.getColor(context,R.color.color_text_store_coin))
                price?.setTextColor(ContextCompat.getColor(context,R.color.color_text_store_coin_value))
            }
            // Checked after recommended, so a product that is both shows the hot icon in place of
            // the selected icon.
            if (data.bestSelling.equals("true", ignoreCase = true)) {
                imgTag?.setImageResource(R.drawable.icon_store_hot)
                imgTag?.visibility = View.VISIBLE
            }

            val coin: String =
                if (data.coins != null && data.coins!!.isNotEmpty()) coinsFormat.format(data.coins!!.toDouble()) else "0"
            coins?.text = coin
            label?.text = "x"

            // A price already containing "$" is shown as given; otherwise only digits and dots are
            // kept and formatted to two decimals, so "USD 4.5" becomes "4.50" inside the
            // store_price string.
            if (data.productPrice.contains("$", true)) {
                price?.text = data.productPrice
            } else {
                var label: String = "0"
                if (!TextUtils.isEmpty(data.productPrice)) {
                    label = priceFormat.format(data.productPrice.trim().filter { it.isDigit() || it == '.' }.toDouble())
                }
                price?.text = context.getString(R.string.store_price, label)
            }

            // The tap hands over the product captured at bind time; the clicked view is the item
            // view.
            itemView.setOnClickListener { view: View? ->
                listener.onClick(
                    view!!,
                    data
                )
            }
        }
    }
}

/*
 * A RecyclerView adapter that shows each group name from groupList in a row. A tap on a row's
 * container passes that row's position to the callback set by setOnClickAction.
 */
package on.racing.com.horseboss.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import on.racing.com.horseboss.databinding.ItemOverseaGroupBinding

class OverseaGroupAdapter(
    private val context: Context,
    private val groupList: ArrayList<String>
) : RecyclerView.Adapter<OverseaGroupAdapter.ViewHolder>() {

    /**
     * setOnClickAction must be called before any tap. Otherwise reading this lateinit property
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onClick: (Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemOverseaGroupBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return groupList.size
    }

    fun setOnClickAction(onClick: (Int) -> Unit) {
        this.onClick = onClick
    }

    inner class ViewHolder(private val binding: ItemOverseaGroupBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            binding.tvGroup.text = groupList[position]
            // The position is captured when the row is bound. If groupList changes without the
            // rows being rebound, a tap can report a stale index.
            binding.groupContainer.setOnClickListener {
                onClick(position)
            }
        }
    }
}

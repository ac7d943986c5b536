/*
 * Supplies the loading row for a delegate-driven list: onCreateViewHolder inflates
 * listcell_loading into a LoadingViewHolder, and binding leaves that view as it was inflated.
 */
package on.racing.com.horseboss.ui.adapter.delegate

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import on.racing.com.horseboss.R
import on.racing.com.horseboss.extensions.inflate
import on.racing.com.horseboss.ui.adapter.ViewType

class LoadingDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): LoadingViewHolder = LoadingViewHolder(parent)

    /**
     * Left empty because the holder keeps no views to fill and nothing from the item is shown.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType) {
    }

    class LoadingViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            parent.inflate(
                R.layout.listcell_loading
            )
        )

}

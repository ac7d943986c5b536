/*
 * Contract each row delegate fulfils: create a view holder for a parent, then fill a given holder
 * from a ViewType item.
 */
package on.racing.com.horseboss.ui.adapter.delegate

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import on.racing.com.horseboss.ui.adapter.ViewType

interface ViewTypeDelegateAdapter {

    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType)

}

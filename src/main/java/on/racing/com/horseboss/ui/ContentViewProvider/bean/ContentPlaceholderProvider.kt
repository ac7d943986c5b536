/*
 * Binds a placeholder row whose image view comes from the inflated layout; nothing in the item
 * changes what is shown.
 */
package on.racing.com.horseboss.ui.ContentViewProvider.bean

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import me.drakeet.multitype.ItemViewBinder

import on.racing.com.horseboss.R
import on.racing.com.horseboss.customComponent.CusTranslateImageView

class ContentPlaceholderProvider : ItemViewBinder<ContentPlaceholder, ContentPlaceholderProvider.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var contentPlaceholder: CusTranslateImageView = view.findViewById(R.id.placeholderThumbnail)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.content_placeholder_item, parent, false)
        return ViewHolder(root)
    }

    /**
     * Left empty because the row looks the same for every item, so a recycled holder needs no
     * reset.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: ContentPlaceholder) {

    }
}

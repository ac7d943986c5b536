/*
 * Binds the title and date row. Racing messages hide the date, and other items show publish and
 * edit times formatted by App.formatDateText. The title is set on every bind with the current font
 * size.
 */
package on.racing.com.horseboss.ui.ContentViewProvider.bean

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import me.drakeet.multitype.ItemViewBinder

import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.utilities.FontSizeManager

class ContentTitleAndDateProvider : ItemViewBinder<ContentTitleAndDate, ContentTitleAndDateProvider.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var dateText: CusTranslateTextView = view.findViewById(R.id.date_text)
        var titleText: CusTranslateTextView = view.findViewById(R.id.title_text)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.content_title_date_item, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ContentTitleAndDate) {
        if (item.isRacingMessage){
            // Both branches set visibility because a recycled holder keeps the last item's state,
            // for example when a racing row is reused for a news row.
            holder.dateText.visibility = ViewGroup.GONE
        }else{
            holder.dateText.visibility = ViewGroup.VISIBLE
            holder.dateText.text = App.formatDateText(item.pubDate,item.editTime)
        }
        holder.titleText.text = item.title
        // Size is read on each bind, so a changed font setting takes effect as rows rebind.
        holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,FontSizeManager.instance.getFontSize_2())
    }
}

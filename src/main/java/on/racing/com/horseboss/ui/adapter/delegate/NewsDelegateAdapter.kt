/*
 * Turns News items into rows from listcell_racingnewslist. onCreateViewHolder builds a
 * NewsViewHolder and sizes its thumbnail once. onBindViewHolder casts the holder and item and
 * hands them to bind, which loads the image, title and publish/edit time and wires a click. Each
 * click sends back the item's link, the holder's position and the list last passed to setList, so
 * that list should be the one the rows come from.
 */
package on.racing.com.horseboss.ui.adapter.delegate

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.extensions.inflate
import on.racing.com.horseboss.extensions.loadImgByRatio
import on.racing.com.horseboss.gson.newsAndVideo.News
import on.racing.com.horseboss.ui.adapter.ViewType
import on.racing.com.horseboss.utilities.CusDate

class NewsDelegateAdapter(val viewActions: onViewSelectedListener) : ViewTypeDelegateAdapter {
    var dataList: ArrayList<News> = ArrayList()

    /**
     * Keeps the caller's list by reference rather than a copy, so later changes to it are what
     * click callbacks receive.
     */
    fun setList(newsList: ArrayList<News>) {
        this.dataList = newsList
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holder = NewsViewHolder(parent)
        // Sizing happens here rather than in bind, so it runs once per created holder; the ?.
        // skips it when the layout has no thumbnail view.
        holder.itemView.findViewById<ImageView>(R.id.racingNews_thumbnail)?.run {
            layoutParams.width = App.instance.calcPx(1080.0, 300.0)
            layoutParams.height = App.instance.calcPx(1080.0, 214.0)
        }

        return holder
    }

    /**
     * Throws ClassCastException unless only News items reach holders made by this delegate.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType) {
        (holder as NewsViewHolder).bind(item as News)
    }

    inner class NewsViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            parent.inflate(R.layout.listcell_racingnewslist)
        ) {

        private val imgThumbnail = itemView.findViewById<ImageView>(R.id.racingNews_thumbnail)
        private val tile = itemView.findViewById<CusTranslateTextView>(R.id.racingNews_title)
        private val dateTime = itemView.findViewById<CusTranslateTextView>(R.id.racingNews_dateTime)
        private val raceNewsContainer =
            itemView.findViewById<ViewGroup>(R.id.raceNewsContainer)

        fun bind(item: News) {
            val newsPhotoHost = BasicConfigIns.config?.remoteSetting?.cdnHost?.newsPhotoHost

            imgThumbnail.loadImgByRatio(newsPhotoHost + "bknrac/bkn/" + item.thumbnail)
            tile.setText(item.title)
            dateTime.text =
                CusDate.pubEdit(
                    CusDate(item.pubDate, "yyyy-MM-dd HH:mm:ss"),
                    CusDate(item.editTime, "yyyy-MM-dd HH:mm:ss")
                )
            // Each bind replaces the listener from any earlier bind, and adapterPosition is read
            // when the click happens, not at bind time.
            raceNewsContainer.setOnClickListener { viewActions.onItemSelected(item.link, adapterPosition, dataList) }
        }
    }

    interface onViewSelectedListener {
        fun onItemSelected(url: String?, position: Int?, dataList: ArrayList<News>)
    }
}

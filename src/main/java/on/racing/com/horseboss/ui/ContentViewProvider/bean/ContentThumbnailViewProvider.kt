/*
 * Binds photo or video thumbnail rows and passes taps to a ContentThumbnailListener supplied by
 * the caller. Each bind picks the image source and play icon from the video flag, picks the click
 * callback from the video path, and then sets caption visibility from the photo caption. Recycling
 * a row clears its Glide request.
 */
package on.racing.com.horseboss.ui.ContentViewProvider.bean

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import me.drakeet.multitype.ItemViewBinder

import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.core.GlideApp
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.extensions.loadImg
import on.racing.com.horseboss.utilities.GlideUtil

class ContentThumbnailViewProvider(inputListener:ContentThumbnailListener) : ItemViewBinder<ContentThumbnail, ContentThumbnailViewProvider.viewHolder>() {
    private var listener = inputListener

    /**
     * thumbnailClick receives the item's domain and gallery position; videoClick receives its
     * video path.
     */
    interface ContentThumbnailListener{
        fun thumbnailClick(domain: String, index: Int)
        fun videoClick(videoPath:String)
    }

    class viewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var thumbnail: ImageView = view.findViewById(R.id.contentThumbnail)
        var captionText: CusTranslateTextView = view.findViewById(R.id.captionText)
        var playIcon: ImageView = view.findViewById(R.id.playIcon)
        var captionContainer: ViewGroup = view.findViewById(R.id.captionContainer)
        /**
         * Padding is set once when the holder is built, not on each bind.
         */
        init {
            captionContainer.setPadding(
                captionContainer.paddingLeft,
                captionContainer.paddingTop,
                captionContainer.paddingRight,
                App.instance.calcPx(1080.0, 30.0)
            )
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): viewHolder {
        val root = inflater.inflate(R.layout.content_thumbnail_item, parent, false)
        return viewHolder(root)
    }

    override fun onBindViewHolder(holder: viewHolder, item: ContentThumbnail) {
        val domain = item.domain

        // The flag drives only the icon and image source; the tap target is chosen from videoPath
        // below.
        if (item._hasVideo) {
            holder.playIcon.visibility = ViewGroup.VISIBLE
            holder.captionText.visibility = ViewGroup.GONE
            // Video thumbnails load from the push image host under /message/hk/, with
            // bg_push_default_2 as the fallback drawable.
            GlideUtil().loadImageAsBitmap(holder.thumbnail.context,
                BasicConfigIns.config?.remoteSetting?.cdnHost?.pushImageHost + "/message/hk/" + item.photo.thumbnail,
                holder.thumbnail,
                null,
                R.drawable.bg_push_default_2)
        } else {
            holder.playIcon.visibility = ViewGroup.GONE
            holder.captionText.visibility = ViewGroup.VISIBLE
            holder.thumbnail.visibility = ViewGroup.VISIBLE
            holder.thumbnail.loadImg(domain + item.photo.thumbnail)
        }
        holder.thumbnail.setOnClickListener {
            // For example, an item built with a video path of "" has count 0, so a tap calls
            // thumbnailClick with its domain and position.
            if (item.videoPath.count()>0)
                listener.videoClick(item.videoPath)
            else
                listener.thumbnailClick(domain, item.position)
        }

        // This runs after the branch above, so a non-empty caption shows the text even on a video
        // row, where it was just hidden.
        if (item.photo.caption != null && item.photo.caption!!.isNotEmpty()) {
            holder.captionText.text = item.photo.caption
            holder.captionText.visibility = ViewGroup.VISIBLE
            holder.captionContainer.visibility = ViewGroup.VISIBLE
        } else {
            holder.captionText.visibility = ViewGroup.GONE
            holder.captionContainer.visibility = ViewGroup.GONE
        }
        if (item.photo.caption != null && item.photo.caption!!.isNotEmpty()) {
            holder.captionText.visibility = ViewGroup.VISIBLE
        } else
            holder.captionText.visibility = ViewGroup.GONE
    }

    override fun onViewRecycled(holder: viewHolder) {
        super.onViewRecycled(holder)
        // Cancels any pending Glide load for this view so it cannot land in the next item bound to
        // it.
        GlideApp.with(holder.itemView.context).clear(holder.thumbnail)
    }
}

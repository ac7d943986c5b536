/*
 * Turns Video items into rows from video_list_layout. onCreateViewHolder builds a VideoViewHolder
 * and sizes its thumbnail and share button once. onBindViewHolder casts the holder and item and
 * calls bind. bind loads the thumbnail, formats the display date and time, sets the title and
 * wires row and share clicks to onViewSelectedListener. The title and thumbnail path pass through
 * App.instance.stringHandle before use.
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
import on.racing.com.horseboss.gson.newsAndVideo.Video
import on.racing.com.horseboss.ui.adapter.ViewType
import on.racing.com.horseboss.utilities.CusDate

class VideoDelegateAdapter(val viewActions: onViewSelectedListener) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holder = VideoViewHolder(
            parent
        )

        // These lookups have no null check, so video_list_layout must contain videoThumbnail and
        // shareBtn or holder creation throws.
        holder.itemView.findViewById<ImageView>(R.id.videoThumbnail).run {
            layoutParams.width = App.instance.calcPx(1080.0, 351.0)
            layoutParams.height = App.instance.calcPx(1080.0, 197.0)
        }
        holder.itemView.findViewById<ImageView>(R.id.shareBtn).run {
            layoutParams.width = App.instance.calcPx(1080.0, 50.0)
            layoutParams.height = App.instance.calcPx(1080.0, 50.0)
        }
        return holder
    }

    /**
     * Throws ClassCastException unless only Video items reach holders made by this delegate.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType) {

        (holder as VideoViewHolder).bind(item as Video)
    }

    inner class VideoViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            parent.inflate(
                R.layout.video_list_layout
            )
        ) {

        private var videoThumbnail: ImageView = itemView.findViewById(R.id.videoThumbnail)
        private var shareBtn: ImageView = itemView.findViewById(R.id.shareBtn)
        private var dateText: CusTranslateTextView = itemView.findViewById(R.id.dateText)
        private var titleText: CusTranslateTextView = itemView.findViewById(R.id.titleText)
        private var container: ViewGroup = itemView.findViewById(R.id.container)

        fun bind(item: Video) {
            val videoThumbnailHost = BasicConfigIns.config?.remoteSetting?.cdnHost?.videoThumbnailHost
            videoThumbnail.loadImgByRatio(videoThumbnailHost + App.instance.stringHandle(item.smallthumbnail))
            // Slashes in the date become dashes, all spaces in the time are dropped and ':00'
            // seconds are appended, so a time of '14 :30' becomes '14:30:00'; a null displaydate
            // or displaytime throws here.
            val dateStr = item.displaydate!!.replace("/", "-") + " " + item.displaytime!!.replace(" ", "") + ":00" // create format datetime str


            dateText.text =
                CusDate(dateStr, "yyyy-MM-dd HH:mm:ss").getFormattedString(null)
            titleText.setText(App.instance.stringHandle(item.title!!))

            // Reports only the position, read at click time; each bind replaces the previous
            // listener.
            container.setOnClickListener { viewActions.onItemSelected(adapterPosition) }
            // The !! checks run on click, not on bind, so a null createtime, id or title throws
            // when share is tapped; the channel argument is always the fixed string 146.
            shareBtn.setOnClickListener {
                viewActions.onItemShare(item.createtime!!, item.id!!, "146", App.instance.stringHandle(item.title!!))
            }

        }
    }

    interface onViewSelectedListener {
        fun onItemSelected(position: Int)
        fun onItemShare(createTime: Int, videoId: String, channelNum: String, videoTitle: String)
    }
}

/*
 * A RecyclerView adapter of lessons that binds each SchoolVideo.Video to a thumbnail and a title.
 * The title colour depends on whether the row's position equals selectedPosition. A tap updates
 * selectedPosition and hands the new and previous positions to the callback set by
 * setOnClickAction; the adapter sends no change notification itself.
 */
package on.racing.com.horseboss.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.databinding.PagerSchoolVideoBinding
import on.racing.com.horseboss.extensions.loadImgByRatio
import on.racing.com.horseboss.gson.school.SchoolVideo

/**
 * Lesson list of the classroom. The selected lesson's title is drawn in the classroom colour; the
 * first lesson starts selected, since the player loads it first.
 */
class LessonsAdapter(
    private val context: Context,
    private val videoList: ArrayList<SchoolVideo.Video>
) : RecyclerView.Adapter<LessonsAdapter.ViewHolder>() {

    /**
     * Index into videoList. Row 0 starts selected.
     */
    private var selectedPosition = 0

    /**
     * setOnClickAction must be called before any tap. Otherwise reading this lateinit property
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onClick: (index: Int, prePosition: Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(PagerSchoolVideoBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    fun setOnClickAction(onClick: (index: Int, prePosition: Int) -> Unit) {
        this.onClick = onClick
    }

    /**
     * Inner, so each holder reads the adapter's selectedPosition and onClick.
     */
    inner class ViewHolder(private val binding: PagerSchoolVideoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val video = videoList[position]
            val videoThumbnailHost = BasicConfigIns.config?.remoteSetting?.cdnHost?.videoThumbnailHost
            // The thumbnail URL is the configured thumbnail host followed by the lesson's small
            // thumbnail path.
            binding.imgThumbnail.loadImgByRatio(videoThumbnailHost + App.instance.stringHandle(video.smallthumbnail))
            binding.txtVal.text = App.instance.stringHandle(video.title)
            // The colour is chosen on every bind, so a recycled row never keeps the highlight from
            // a previous lesson.
            binding.txtVal.setTextColor(
                if (position == selectedPosition) ContextCompat.getColor(context, R.color.color_text_classroom)
                else Color.BLACK
            )
            binding.root.setOnClickListener {
                // The old selection is saved before it is overwritten so that the callback
                // receives both positions. For example, tapping row 3 while row 0 is selected
                // calls onClick(3, 0); the rows recolour only when they are rebound.
                val prePosition = selectedPosition
                selectedPosition = position
                onClick(position, prePosition)
            }
        }
    }
}

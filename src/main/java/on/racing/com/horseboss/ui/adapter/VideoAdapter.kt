/*
 * Paged video list that mixes video rows with one trailing loading placeholder. View creation and
 * binding go to delegate adapters, looked up by each item's view type. The list starts with only
 * the placeholder. Each addVideo call swaps the placeholder for a page of videos, and it adds the
 * placeholder back while more pages remain.
 */
package on.racing.com.horseboss.ui.adapter

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import on.racing.com.horseboss.gson.newsAndVideo.Video
import on.racing.com.horseboss.ui.adapter.delegate.LoadingDelegateAdapter
import on.racing.com.horseboss.ui.adapter.delegate.VideoDelegateAdapter
import on.racing.com.horseboss.ui.adapter.delegate.ViewTypeDelegateAdapter

class VideoAdapter(listener: VideoDelegateAdapter.onViewSelectedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keyed by view type constant; an unregistered type makes onCreateViewHolder throw through the
     * !! assertion.
     */
    private var delegateAdapters = SparseArrayCompat<ViewTypeDelegateAdapter>()
    /**
     * One shared placeholder instance, added and removed by addVideo.
     */
    private val loadingItem = object : ViewType {
        override fun getViewType() = AdapterConstants.LOADING
    }

    private var videoDelegateAdapter: VideoDelegateAdapter = VideoDelegateAdapter(listener)
    private var items = ArrayList<ViewType>()

    init {
        delegateAdapters.put(AdapterConstants.LOADING, LoadingDelegateAdapter())
        delegateAdapters.put(AdapterConstants.VIDEO, videoDelegateAdapter)
        items.add(loadingItem)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateAdapters[viewType]!!.onCreateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateAdapters[getItemViewType(position)]?.onBindViewHolder(holder, items[position])
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    fun addVideo(videos:List<Video>,_hasLoadMore:Boolean){
        // The last item is removed (the loading placeholder) before appending
        val removedPosition = items.size - 1
        items.removeAt(removedPosition)
        notifyItemRemoved(removedPosition)
        items.addAll(videos)
        // Videos are numbered by their order among videos only, across all pages: pages of 10 and
        // 5 number the second page 10 to 14.
        for (index in 0 until getVideo().size) {
            getVideo()[index].position = index
        }
        if(_hasLoadMore)
            items.add(loadingItem)
        // Insertion starts at the freed slot: from [loading], 10 videos plus a new placeholder
        // give size 11, so 11 items are inserted at 0.
        notifyItemRangeInserted(removedPosition, items.size - removedPosition)
    }

    fun getVideo(): List<Video> {
        // Any item reporting the VIDEO type is assumed to be a Video, or the cast throws.
        return items.filter { it.getViewType() == AdapterConstants.VIDEO }.map { it as Video }
    }

    private fun getLastPosition(): Int{
        return if(items.lastIndex == -1) 0 else items.lastIndex
    }
}

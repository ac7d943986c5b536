/*
 * Feeds a paged news list to RecyclerView, handing each row's view creation and binding to the
 * delegate registered for its view type. items holds news rows plus at most one trailing loading
 * placeholder, which addNews swaps for each new page. The news delegate also gets a copy of every
 * news row, renumbered after each page.
 */
package on.racing.com.horseboss.ui.adapter

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import on.racing.com.horseboss.gson.newsAndVideo.News
import on.racing.com.horseboss.ui.adapter.delegate.LoadingDelegateAdapter
import on.racing.com.horseboss.ui.adapter.delegate.NewsDelegateAdapter
import on.racing.com.horseboss.ui.adapter.delegate.ViewTypeDelegateAdapter

class NewsAdapter(listener: NewsDelegateAdapter.onViewSelectedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every view type that can appear in items must be a key here, since onCreateViewHolder looks
     * its delegate up unchecked.
     */
    private var delegateAdapters = SparseArrayCompat<ViewTypeDelegateAdapter>()
    /**
     * One shared instance, so addNews can find the placeholder by identity.
     */
    private val loadingItem = object : ViewType {
        override fun getViewType() = AdapterConstants.LOADING
    }

    private var newsDelegateAdapter: NewsDelegateAdapter = NewsDelegateAdapter(listener)
    private var items = ArrayList<ViewType>()

    /**
     * The news rows currently in the list, in display order, without the loading placeholder.
     */
    val news: List<News>
        get() = items.filter { it.getViewType() == AdapterConstants.NEWS }.map { it as News }

    init {
        delegateAdapters.put(AdapterConstants.LOADING, LoadingDelegateAdapter())
        delegateAdapters.put(AdapterConstants.NEWS, newsDelegateAdapter)
        // Before the first page arrives, the list shows only the loading row.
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

    /**
     * Replaces the trailing loading placeholder with the new page, renumbers every news position
     * and adds the placeholder back only while more pages remain.
     */
    fun addNews(newsList: List<News>, _hasLoadMore: Boolean) {
        val removedPosition = items.size - 1
        // After a page with no more to load, no placeholder is left to remove.
        if (removedPosition >= 0 && items[removedPosition] === loadingItem) {
            items.removeAt(removedPosition)
            notifyItemRemoved(removedPosition)
        }
        val insertedPosition = items.size
        items.addAll(newsList)
        val allNews = news
        // Positions count news rows only, so pages of 10 and 5 give positions 0 to 14.
        for (index in allNews.indices) {
            allNews[index].position = index
        }
        newsDelegateAdapter.setList(ArrayList(allNews))
        if (_hasLoadMore)
            items.add(loadingItem)
        // With 10 rows and the placeholder, a 5-row page with more to load removes position 10,
        // then inserts 6 items from position 10.
        notifyItemRangeInserted(insertedPosition, items.size - insertedPosition)
    }
}

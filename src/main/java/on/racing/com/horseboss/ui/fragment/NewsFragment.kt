/*
 * Shows a news list in a RecyclerView that is loaded page by page and day by day, and copies
 * loaded items into an ObjectBox store. When the view is created, the store is cleared and the
 * server time is requested. That time's day becomes both the first date folder to load and the
 * fixed reference for how far back loading may go. Each news response either moves to the next
 * page or steps the folder back one day. Loads are chained automatically until 15 items are
 * gathered or no more are allowed, and later loads come from scrolling. Tapping an item opens
 * ContentPageActivity with its position and the number of stored items.
 */
package on.racing.com.horseboss.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.objectbox.Box
import io.objectbox.query.Query

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import on.racing.com.horseboss.activity.ContentPageActivity
import on.racing.com.horseboss.apiservice.NewsAndVideoApiManager
import on.racing.com.horseboss.database.objectBox.ObjectBox
import on.racing.com.horseboss.databinding.FragmentNewsBinding
import on.racing.com.horseboss.extensions.androidLazy
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.newsAndVideo.News
import on.racing.com.horseboss.log.CrashlyticsLog
import on.racing.com.horseboss.ui.RacingLoadingLayer
import on.racing.com.horseboss.ui.adapter.NewsAdapter
import on.racing.com.horseboss.ui.adapter.delegate.InfiniteScrollListener
import on.racing.com.horseboss.ui.adapter.delegate.NewsDelegateAdapter
import on.racing.com.horseboss.utilities.CusDate

class NewsFragment : Fragment(), NewsDelegateAdapter.onViewSelectedListener {
    val apiManager = NewsAndVideoApiManager.create()
    lateinit var recyclerView: RecyclerView
    private var swipeRefreshLayout : SwipeRefreshLayout? = null
    private var newsQuery : Query<News>? = null
    private lateinit var newsBox: Box<News>
    private var _binding: FragmentNewsBinding? = null
    private val binding: FragmentNewsBinding
        get() = _binding!!
    private lateinit var racingLoadingLayer: RacingLoadingLayer
    var _hasLoadMore = false
    var _currentDateFolder = ""
    var _serverTime = ""
    var _currentPage = 1
    var listData : ArrayList<News> = ArrayList()
    var allList : ArrayList<News> = ArrayList()

    lateinit var rootView: View

    private val newsAdapter by androidLazy {
        NewsAdapter(this@NewsFragment)
    }


    companion object {
        fun newInstance(list: ArrayList<News>): NewsFragment {
            return NewsFragment()
        }

        val TAG: String = "NewsFragment"
    }

    override fun onItemSelected(url: String?, position: Int?, dataList: ArrayList<News>) {
        CrashlyticsLog.customKey("Last selected news", "${url} - ${position}")
        // Counts the News rows currently in the box, not the adapter's size or dataList.
        val totalPage = newsBox.count().toInt()
        val intent = Intent(context, ContentPageActivity::class.java)
        intent.putExtra("position", position as Serializable?)
        intent.putExtra("totalPage", totalPage)
        requireContext().startActivity(intent)
    }

    private fun updateNewsList() {
        recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        // Clearing first stops a second call from stacking listeners, each of which would start
        // its own load at the list end.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(
            InfiniteScrollListener({
                // Only loads when the last response or day step left _hasLoadMore true, so
                // scrolling past the limit does nothing.
                if (_hasLoadMore)
                    loadNewsList()
            }, layoutManager)
        )

        recyclerView.adapter = newsAdapter

        loadNewsList()
    }

    private fun loadServerTime() {
        apiManager.getServerTimeStamp({
            updateNewsList()
        }, {
            // The server time arrives with seconds precision; only the yyyyMMdd day part is kept.
            val formatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINESE)
            val date = formatter.parse(it.serverTime)
            val outStr = SimpleDateFormat("yyyyMMdd", Locale.CHINESE).format(date)
            _currentDateFolder = outStr
            // _serverTime is not reassigned later, so it anchors the look-back window while
            // _currentDateFolder moves to earlier days.
            _serverTime = outStr
        }, {
        })
    }

    private fun loadNewsList() {
        racingLoadingLayer.display()
        apiManager.getNewsList(_currentDateFolder, _currentPage, {
            // Only the items from the latest response (listData) are added here.
            newsAdapter.addNews(listData, _hasLoadMore)
            val data = newsAdapter.news
            // Every item the adapter holds is put, not just the newly added ones.
            for (i in 0 until data.size) {
                newsBox.put(data[i])
            }
            racingLoadingLayer.dismiss()
        }, {
            listData = it
            allList.addAll(it)
            // Whether another page exists is read from the last item of the page; an empty page is
            // treated as the last page of that day.
            if (it.size > 0 && it[it.size - 1].hasNextPage) {
                _hasLoadMore = true
                _currentPage++
            } else {
                // Steps back one day, resets to page 1, and allows more loading only while CusDate
                // accepts the new day against the server day with limit "7".
                val formatter = SimpleDateFormat("yyyyMMdd", Locale.CHINESE)
                try {
                    val date = formatter.parse(_currentDateFolder)
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    calendar.add(Calendar.DAY_OF_MONTH, -1)
                    val outStr = formatter.format(calendar.time)
                    _hasLoadMore = CusDate.isWithinLimitDate(_serverTime, outStr, "7")
                    _currentDateFolder = formatter.format(calendar.time)
                    _currentPage = 1
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            // allList only grows, so automatic chaining stops once 15 items are gathered, for
            // example after three pages of 5.
            if (_hasLoadMore && allList.size < 15) {
                loadNewsList()
            }
        }, {
            // On failure it also steps back one day and resets the page, but with limit "14". It
            // then keeps loading, or hides the loading layer if the limit is reached.
            val formatter = SimpleDateFormat("yyyyMMdd", Locale.CHINESE)
            try {
                val date = formatter.parse(_currentDateFolder)
                val calendar = Calendar.getInstance()
                calendar.time = date
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                val outStr = formatter.format(calendar.time)
                _hasLoadMore = CusDate.isWithinLimitDate(_serverTime, outStr, "14")
                _currentDateFolder = formatter.format(calendar.time)
                _currentPage = 1
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            if (_hasLoadMore) {
                loadNewsList()
            } else {
                racingLoadingLayer.dismiss()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        _binding = FragmentNewsBinding.inflate(inflater, container, false)
        rootView = binding.root
        return rootView

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = binding.recyclerView
        racingLoadingLayer = binding.racingLoadingLayer
        newsBox = ObjectBox.boxStore.boxFor(News::class.java)
        // The box is emptied on every view creation, so it only holds items loaded since then.
        newsBox.removeAll()
        loadServerTime()
    }

    override fun onResume() {
        super.onResume()
        val gaUrchinPair = GAUrchinKeyString.racingNewsMap[GAUrchinKeyString.ScreenName.screenName_NewsList + GAUrchinKeyString.UserAction.start]
        // The !! throws if racingNewsMap has no entry for the combined key.
        GAHandler.gaLogWithActionStart(activity, gaUrchinPair!!.first, gaUrchinPair.second)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        apiManager.dispose()
        // After this, any use of binding throws until onCreateView runs again.
        _binding = null
    }
}

/*
 * Shows a paged list of videos in a RecyclerView and opens the player or a share sheet for a
 * chosen item. Once the view exists, the server timestamp is fetched, and the first callback of
 * that call sets up the list and requests the first page. Each page arrives as XML, is converted
 * to JSON, reshaped and mapped by Gson; it lands in listData, is appended to allDataList, and the
 * response's next path replaces listDataPath. The scroll listener asks for further pages while
 * _hasLoadMore holds, and the third callback of a page request retries it after one second.
 */
package on.racing.com.horseboss.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import fr.arnaudguyon.xmltojsonlib.XmlToJson
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.Pair
import on.racing.com.horseboss.activity.RacingVideoPlayerActivity
import on.racing.com.horseboss.apiservice.NewsAndVideoApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.FragmentVideosBinding
import on.racing.com.horseboss.extensions.androidLazy
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.newsAndVideo.Video
import on.racing.com.horseboss.gson.newsAndVideo.VideoXmlResult
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.log.CrashlyticsLog
import on.racing.com.horseboss.ui.RacingLoadingLayer
import on.racing.com.horseboss.ui.adapter.VideoAdapter
import on.racing.com.horseboss.ui.adapter.delegate.InfiniteScrollListener
import on.racing.com.horseboss.ui.adapter.delegate.VideoDelegateAdapter
import on.racing.com.horseboss.utilities.JsonForceListManager
import org.json.JSONException

class VideosFragment : Fragment(),VideoDelegateAdapter.onViewSelectedListener {

    var _currentDateFolder = ""
    private var _binding: FragmentVideosBinding? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var rootView : View
    private lateinit var racingLoadingLayer: RacingLoadingLayer
    val apiManager: NewsAndVideoApiManager = NewsAndVideoApiManager.Factory.create()
    var _serverTime = ""
    var _hasLoadMore: Boolean = true
    /**
     * Holds only the most recently parsed page; allDataList keeps every page appended so far and
     * is what the player receives.
     */
    var listData = arrayListOf<Video>()
    var allDataList = arrayListOf<Video>()
    private val videoAdapter by androidLazy { VideoAdapter(this) }
    /**
     * Path of the next page to request, starting at the first channel page and replaced by each
     * response's next value.
     */
    private var listDataPath = "channel_146_1.xml"

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    override fun onItemSelected(position: Int) {
        CrashlyticsLog.customKey("Last selected video", position.toString())
        // The whole accumulated list is sent as JSON, so position indexes into all pages loaded so
        // far, not just the last one.
        val videoListJson = Gson().toJson(allDataList)
        val intent = Intent(context, RacingVideoPlayerActivity::class.java)
        intent.putExtra("position", position)
        intent.putExtra("videoList", videoListJson)
        intent.putExtra("hasAutoPlay", true)
        intent.putExtra("isSupportOrientation", true)
        requireContext().startActivity(intent)
    }

    private fun setUpVideoList(){
        recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        // Clearing first keeps a repeated setup from stacking several listeners that would each
        // trigger page loads.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(InfiniteScrollListener({
            if (_hasLoadMore) {
                loadVideoList()
            }
        }, layoutManager))
        recyclerView.adapter = videoAdapter
        // Loads the first page directly; the listener only covers later pages.
        loadVideoList()
    }

    private fun loadServerTime() {

        apiManager.getServerTimeStamp(
            {
                // This callback starts the list, so no page is requested until the server time
                // call reaches it.
                setUpVideoList()
            },
            { serverTimeResponse ->
                val serverTimeStamp =
                    SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINESE).parse(serverTimeResponse.serverTime)
                // Cuts the 14-digit yyyyMMddHHmmss stamp down to its 8-digit day part, dropping
                // the time of day.
                _serverTime= SimpleDateFormat("yyyyMMdd", Locale.CHINESE).format(serverTimeStamp)
                _currentDateFolder = _serverTime
            },
            {

            }
        )


    }

    private fun loadVideoList(){
        racingLoadingLayer.display()
        apiManager.getVideoList(
            listDataPath,
            {
                // Uses the listData that the second callback assigns, appending that page to the
                // full list and to the adapter along with whether more pages remain.
                allDataList.addAll(listData)
                videoAdapter.addVideo(listData,_hasLoadMore)
                racingLoadingLayer.dismiss()
            },
            {
                val xmlToJson = XmlToJson.Builder(it).build()
                val jsonObject = xmlToJson.toJson()

                val forceListManager = JsonForceListManager()
                // Lists the repeated elements (videos, their urls, keywords) for formatObject to
                // reshape before Gson maps the tree onto VideoXmlResult; a JSONException there is
                // only printed and mapping goes on with the tree unchanged.
                forceListManager.forceList("/videolist/list/video")
                forceListManager.forceList("/videolist/list/video/url")
                forceListManager.forceList("/videolist/list/video/keywordList/keyword")

                if (jsonObject != null) {
                    try {
                        forceListManager.formatObject(jsonObject)
                    }catch (e: JSONException){
                        e.printStackTrace()
                    }
                }
                // gson parse
                val gson = Gson()
                val jsonString = jsonObject!!.toString()
                val videoResult = gson.fromJson(jsonString,VideoXmlResult::class.java)
                CLog.d("json test","$videoResult")
                listData = videoResult.videolist!!.list!!.video as ArrayList<Video>
                // Only a non-null, non-empty next value moves listDataPath forward; otherwise
                // paging stops and the scroll listener no longer loads.
                _hasLoadMore = if(videoResult.videolist!!.next !=null && videoResult.videolist!!.next!!.isNotEmpty()){
                    listDataPath = App.instance.stringHandle(videoResult.videolist!!.next!!)
                    true
                } else {
                    false
                }

            },
            {
                // Retries the same listDataPath after 1000 ms; the loading layer is shown again
                // and stays up until a page arrives and the first callback dismisses it.
                val handler = Handler()
                handler.postDelayed({
                    loadVideoList()
                }, 1000)
            }
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVideosBinding.inflate(inflater,container,false)
        rootView = binding.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = binding.recyclerView
        racingLoadingLayer = binding.racingLoadingLayer
        loadServerTime()
    }

    override fun onDestroyView() {
        // Disposes the API manager while the view is torn down, before the binding reference is
        // dropped.
        apiManager.dispose()
        super.onDestroyView()
        _binding = null
    }

    override fun onItemShare(
        createTime: Int,
        videoId: String,
        channelNum: String,
        videoTitle: String
    ) {
        val cdnEndPoint = BasicConfigIns.config?.remoteSetting?.cdnHost?.videoShareHost

        // The share link is the configured video share host followed by query parameters for this
        // video's create time, id and channel.
        val endPoint: String = cdnEndPoint + "onccMainWebapp/videoShare.faces?pub=ontvhk&pubType=video&shareType=facebook&createTime=$createTime&videoId=$videoId&channel=$channelNum"
        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT,"${videoTitle}\n${endPoint}")
        }
        // The chooser uses the video title as its heading, and the shared text is the title, a
        // newline, then the link.
        requireContext().startActivity(Intent.createChooser(shareIntent,videoTitle))
    }

    companion object {
        private const val TAG = "VideosFragment"
        fun getTAG(): String {
            return TAG
        }
        fun newInstance(list: ArrayList<Video>) = VideosFragment()
    }

    override fun onResume() {
        super.onResume()
        //google analytics
        val data: Pair<GAData, UrchinData> = GAUrchinKeyString.racingVideoMap[GAUrchinKeyString.ScreenName.screenName_Video+""+GAUrchinKeyString.UserAction.start] as Pair<GAData, UrchinData>
        GAHandler.gaLogWithActionStart(activity as Activity, data.first, data.second)
    }

}

/*
 * Shows one news article as a scrolling list of photos, a title and date row, and the article
 * body. The page position passed in the arguments selects a stored News record in ObjectBox, and
 * that record's link and modTime drive a download through ContentPageApiManager. The response text
 * has its field names normalized, is parsed into ContentData, and is turned into list items. The
 * finish-loading analytics event is sent only once the fragment is both visible and finished
 * loading; onDataComplete checks both and is called when visibility changes and when the load
 * completes. While visible, the fragment also binds the host activity's font-size and share
 * buttons.
 */
package on.racing.com.horseboss.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import io.objectbox.Box
import io.objectbox.query.Query
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import on.racing.com.horseboss.R
import on.racing.com.horseboss.activity.ContentBigThumbnailActivity
import on.racing.com.horseboss.apiservice.ContentPageApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.database.objectBox.ObjectBox
import on.racing.com.horseboss.databinding.ContentListFragmentLayoutBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.ContentData
import on.racing.com.horseboss.gson.newsAndVideo.News
import on.racing.com.horseboss.gson.newsAndVideo.News_
import on.racing.com.horseboss.ui.ContentViewProvider.bean.ContentArticle
import on.racing.com.horseboss.ui.ContentViewProvider.bean.ContentArticleProvider
import on.racing.com.horseboss.ui.ContentViewProvider.bean.ContentThumbnail
import on.racing.com.horseboss.ui.ContentViewProvider.bean.ContentThumbnailViewProvider
import on.racing.com.horseboss.ui.ContentViewProvider.bean.ContentTitleAndDate
import on.racing.com.horseboss.ui.ContentViewProvider.bean.ContentTitleAndDateProvider
import on.racing.com.horseboss.utilities.FontSizeManager
import on.racing.com.horseboss.utilities.ItemOffsetDecoration

class ContentListFragment : Fragment(),ContentThumbnailViewProvider.ContentThumbnailListener {
    private var _binding: ContentListFragmentLayoutBinding? = null
    private val binding get() = _binding!!

    lateinit var currentItem: News

    var _adapter: MultiTypeAdapter = MultiTypeAdapter()
    var items: Items = Items()
    /**
     * Set to false when a load starts and to true only when the first download callback finds a
     * non-empty item list; together with isVisibleToUser it gates the analytics in onDataComplete.
     */
    private var isFinished = false
    /**
     * Assigned only when a response parses; sharing, thumbnail clicks, getShareId and the
     * analytics labels all read it.
     */
    lateinit var data : ContentData

    val _contentPagerManager = ContentPageApiManager.create()
    var isVisibleToUser: Boolean = false

    private lateinit var newsBox: Box<News>
    private var newsQuery: Query<News>? = null
    lateinit var addFontSize : ImageView
    lateinit var reduceFontSize : ImageView


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ContentListFragmentLayoutBinding.inflate(inflater,container,false)
        return binding.root
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        this.isVisibleToUser = isVisibleToUser
        // The visibility hint can arrive before the view exists, so view is checked first, before
        // the binding getter is touched.
        if (isVisibleToUser && view!=null && binding.rList != null && _adapter != null)
        {
            setBottomBarStatus()
            val gaUrchinPair = GAUrchinKeyString.racingNewsMap[GAUrchinKeyString.ScreenName.screenName_ContentPage + GAUrchinKeyString.UserAction.start]
            GAHandler.gaLogOnlyGA(activity,gaUrchinPair!!.first)
            // If the article finished loading while this page was hidden, this is where its finish
            // event gets sent.
            onDataComplete()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "position" argument must be present and hold an Int, because it is cast at the call
        // below.
        val pos = arguments!!["position"]
        newsBox = ObjectBox.boxStore.boxFor(News::class.java)
        _adapter!!.register(ContentThumbnail::class.java, ContentThumbnailViewProvider(this))
        _adapter!!.register(ContentTitleAndDate::class.java,ContentTitleAndDateProvider())
        _adapter!!.register(ContentArticle::class.java,ContentArticleProvider())

        binding.rList.adapter = _adapter
        binding.rList.layoutManager = LinearLayoutManager(context)
        binding.rList.addItemDecoration(ItemOffsetDecoration(App.instance.calcPx(1080.0,20.0)))
        prepareDataToDownload(pos as Int)

    }
    private fun prepareDataToDownload(pos:Int){
        isFinished = false
        // Looks up the stored entry whose position equals this page's position; use closes the
        // query after findUnique.
        val news = newsBox.query().equal(News_.position, pos.toLong()).build().use { it.findUnique() }
        // Turns the page link into the data link, for example ".../a1.html" into ".../a1.js";
        // replace changes every occurrence of "html".
        val link = news!!.link.replace("html","js")
        val modTime = news.modTime
        // The loading layer shown here is dismissed in onDataComplete.
        binding.racingLoadingLayer.display()
        startLoadingContentData(link,modTime)
    }

    private fun startLoadingContentData(contentUrl:String,modTime:String){

        // The first lambda publishes items to the adapter only if formatData in the second lambda
        // has already filled them; the third does nothing.
        _contentPagerManager.getContentData(contentUrl.replace("html","js"), modTime, success@ {
            if (!items.isEmpty()) {
                isFinished = true
                _adapter.items = items
                _adapter.notifyDataSetChanged()
            }

            onDataComplete()
        }, { res ->
            var t = res.replace("""thumbnail_\d+""".toRegex(), "thumbnail")
            t = t.replace("""smallthumbnail_\d+""".toRegex(), "smallthumbnail")
            // \w also matches letters and underscores, so "original_a_b" and "caption_en" collapse
            // to "original" and "caption".
            t = t.replace("""original_\w+""".toRegex(), "original")
            t = t.replace("""caption_\w+""".toRegex(), "caption")

            t = t.replace("""eventid_\w+""".toRegex(), "eventid")
            t = t.replace("""eventname_\w+""".toRegex(), "eventname")
            t = t.replace("""eventstatus_\w+""".toRegex(), "eventstatus")

            try {
                // Only the first element of the parsed array is used; an empty array or malformed
                // text throws, the exception is printed, and items stay unchanged.
                data = Gson().fromJson(t, Array<ContentData>::class.java)[0]
                if(data == null) throw IllegalStateException("fail")
                formatData()
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }, success@ {
            //do nothing
        })

    }

    /**
     * Rebuilds items in display order: one ContentThumbnail per photo, then the title and date
     * row, then the body. For example, 2 photos give 4 items. Each thumbnail gets its index and
     * the photo host with "bknrac/bkn" appended.
     */
    private fun formatData(){
        items.clear()
        if (data.photo != null && data.photo.size > 0) {
            for (index in 0..data.photo.size - 1) {
                items.add(
                    ContentThumbnail(data.photo[index], index, false,BasicConfigIns.config?.remoteSetting?.cdnHost?.newsPhotoHost + "bknrac/bkn"))
            }
        }
        items.add(ContentTitleAndDate(data.pubDate, data.editTime, data.title,false))
        items.add(ContentArticle(data.content))
    }

    /**
     * The analytics pair is looked up by the content-page screen name plus the finish-loading
     * action; the "[id]" and "[title]" placeholders in the urchin template are filled from data.
     */
    private fun onDataComplete() {
        if (isVisibleToUser && isFinished) {
            setBottomBarStatus()
            val urchinPair = GAUrchinKeyString.racingNewsMap[GAUrchinKeyString.ScreenName.screenName_ContentPage + GAUrchinKeyString.UserAction.finishLoading]
            val tmpGAData = GAData(urchinPair!!.first)
            //put news title to label field in GA's params
            tmpGAData.label = data.title

            val tmpUrchinData = UrchinData(urchinPair!!.second)
            //put news id to tag field in urchin's params
            tmpUrchinData.tag = tmpUrchinData.tag.replace("[id]", data.articleId)
            //put news title to title field in urchin's params
            tmpUrchinData.title = tmpUrchinData.title.replace("[title]", data.title)

            GAHandler.gaLogAndUrchin(
                activity,
                tmpGAData,
                tmpUrchinData
            )
        }
        // Runs on every call, whether or not analytics was sent, so the loading layer is also
        // dismissed when the page is hidden.
        if (binding!!.racingLoadingLayer != null) binding!!.racingLoadingLayer!!.dismiss()

    }

    /**
     * The buttons belong to the host activity, not to this fragment's view, so their listeners are
     * set again each time this fragment becomes visible. The most recently visible instance
     * receives the clicks.
     */
    private fun setBottomBarStatus(){
        if(activity != null){
            addFontSize = activity!!.findViewById(R.id.addSize)
            reduceFontSize = activity!!.findViewById(R.id.reduceSize)
            val shareBtnView = activity!!.findViewById<ImageView>(R.id.shareBtn)
            addFontSize.setOnClickListener{
                setContentFontSize(1)
                setFontSizeBtnAlpha()
            }

            reduceFontSize.setOnClickListener {
                setContentFontSize(-1)
                setFontSizeBtnAlpha()
            }

            shareBtnView.setOnClickListener {
                shareContentAction()
            }

        }
    }

    /**
     * size is a step (+1 or -1) passed to FontSizeManager; notifyDataSetChanged rebinds every row
     * so the new size is applied.
     */
    fun setContentFontSize(size : Int){
        FontSizeManager.getInstance().setContentFontSize(size)
        _adapter.notifyDataSetChanged()

    }

    /**
     * Dims a button at its limit. With 5 font sizes, current index 4 dims the enlarge button and
     * index 0 dims the shrink button.
     */
    fun setFontSizeBtnAlpha(){

        if (FontSizeManager.getInstance().getCurrentSize() >= FontSizeManager.getInstance().getFontSizeListSize() -1 ) addFontSize.alpha = 0.4f
        else addFontSize.alpha =1f

        if (FontSizeManager.getInstance().getCurrentSize() <= 0 ) reduceFontSize.alpha = 0.4f
        else reduceFontSize.alpha = 1f

    }


    /**
     * The shared text is the title, a newline, then the share host followed by
     * "mnews.html?articleId=" and the article id; the title also heads the chooser.
     */
    fun shareContentAction(){
        val pref = data.title
        val shareHost = BasicConfigIns.config?.remoteSetting?.cdnHost?.newsShareHost
        val intent = Intent(android.content.Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(android.content.Intent.EXTRA_TEXT, pref + "\n" +
                shareHost + "mnews.html?articleId=" + data.articleId
        )
        context!!.startActivity(Intent.createChooser(intent, pref))
    }

    /**
     * Takes the part after the first "-", drops its last 3 characters and adds 1. For example,
     * "ab-12345678" gives "12345", then 12346.
     */
    fun getShareId(): Long{
        val idParts = data.articleId.split("-")
        return idParts[1].subSequence(0,idParts[1].length-3).toString().toLong()+1
    }

    /**
     * Logs only the start event, not the finish event, and only when this page is the visible one.
     */
    override fun onResume() {
        super.onResume()
        if(isVisibleToUser){
            val gaUrchinPair = GAUrchinKeyString.racingNewsMap[GAUrchinKeyString.ScreenName.screenName_ContentPage + GAUrchinKeyString.UserAction.start]
            GAHandler.gaLogOnlyGA(activity,gaUrchinPair!!.first)

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the download manager before the binding is dropped, since its callbacks use the
        // binding.
        _contentPagerManager.dispose()
        _binding = null
    }

    override fun videoClick(videoPath: String) {

    }

    /**
     * Passes the whole photo list as JSON with the tapped index, so the big-thumbnail screen can
     * open at that photo.
     */
    override fun thumbnailClick(domain:String,index :Int) {
        val intent = Intent(context, ContentBigThumbnailActivity::class.java)
        intent.putExtra("domain",domain)
        intent.putExtra("photo",Gson().toJson(data.photo))
        intent.putExtra("index",index)
        context!!.startActivity(intent)
    }
}

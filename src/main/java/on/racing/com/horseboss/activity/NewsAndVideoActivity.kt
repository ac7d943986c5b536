/*
 * Shows news and videos under two tabs. The tab panel's callbacks call loadTable, which goes
 * through initTableFragment to swap in NewsFragment or VideosFragment for the current tab and load
 * the matching bottom banner zone. One BannerController is made on first use and reused after
 * that. An isPause flag lets onResume reload the banner only when the screen comes back from a
 * pause.
 */
package on.racing.com.horseboss.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import on.racing.com.horseboss.R
import on.racing.com.horseboss.adController.AdZoneHelper
import on.racing.com.horseboss.adController.banner.BannerController
import on.racing.com.horseboss.databinding.ActivityNewsAndVideoBinding
import on.racing.com.horseboss.gson.newsAndVideo.News
import on.racing.com.horseboss.gson.newsAndVideo.Video
import on.racing.com.horseboss.ui.ToolbarManager
import on.racing.com.horseboss.ui.fragment.NewsFragment
import on.racing.com.horseboss.ui.fragment.VideosFragment

/**
 * 新聞與影片
 */
class NewsAndVideoActivity : AppCompatActivity(),
    ToolbarManager {

    /**
     * The toolbar is looked up on first access and then cached, so it must not be read before
     * setContentView in onCreate.
     */
    override val toolbar by lazy { findViewById(R.id.toolbar) as Toolbar }

    private var mBannerController: BannerController? = null
    private var isPause: Boolean = false
    private lateinit var binding: ActivityNewsAndVideoBinding

    var listNews: ArrayList<News> = arrayListOf()
    var listVideos: ArrayList<Video> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsAndVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val sectionTitle = getString(R.string.section_name_news)
        initToolbar(sectionTitle)
        initBackBtn { onBackPressed() }
        initTabWidgetPanel()
        initTableFragment()

    }

    /* OnPause時 */
    override fun onPause() {
        super.onPause()
        isPause = true
    }

    /* OnResume時, 如果是從 onPause復原的, 重新配發 OPX廣告 */
    override fun onResume() {
        // On the first onResume after onCreate, isPause is still false, so the banner that
        // initTableFragment just loaded is not requested twice. Once set, isPause stays true, so
        // every later resume reloads the banner for the current tab.
        if (isPause) {
            val index = binding.tabWidgetPanel.currentTab
            if (index == binding.tabWidgetPanel.TAB_LEFT_ON) {
                loadBottomBanner(AdZoneHelper.BOTM_BANNER_NEWSLIST)
            } else if (index == binding.tabWidgetPanel.TAB_RIGHT_ON) {
                loadBottomBanner(AdZoneHelper.BOTM_BANNER_VIDEOLIST)
            }
        }
        super.onResume()
    }

    fun initTabWidgetPanel() {
        binding.tabWidgetPanel.init({
            loadTable()
        }, {
            loadTable()
        })
    }

    fun initTableFragment() {
        val index = binding.tabWidgetPanel.currentTab
        if (index == binding.tabWidgetPanel.TAB_LEFT_ON) {
            // replace drops any fragment already in R.id.fragment, so each tab switch builds a
            // fresh fragment. A currentTab that matches neither constant loads no fragment and no
            // banner.
            supportFragmentManager.beginTransaction().replace(R.id.fragment, NewsFragment()).commit()
            loadBottomBanner(AdZoneHelper.BOTM_BANNER_NEWSLIST)
        } else if (index == binding.tabWidgetPanel.TAB_RIGHT_ON) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment, VideosFragment()).commit()
            loadBottomBanner(AdZoneHelper.BOTM_BANNER_VIDEOLIST)
        }
    }

    fun loadBottomBanner(zone: String) {
        // The first call builds the controller on adBannerContainer. Later calls clear its WebView
        // without destroying it and load the new zone into the same controller.
        if (mBannerController == null) {
            mBannerController = BannerController(this@NewsAndVideoActivity, findViewById(R.id.adBannerContainer) as FrameLayout)
        } else {
            mBannerController?.cleanWebViewWithoutDestroy()
        }
        mBannerController?.startLoadOpx(zone, "")
    }

    fun loadTable() {
        val index = binding.tabWidgetPanel.currentTab
        if (index == binding.tabWidgetPanel.TAB_LEFT_ON) {
            initTableFragment()
        } else if (index == binding.tabWidgetPanel.TAB_RIGHT_ON) {
            initTableFragment()
        }
    }
}

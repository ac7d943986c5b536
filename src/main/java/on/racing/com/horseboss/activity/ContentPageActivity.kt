/*
 * Shows a swipeable run of news pages, one ContentListFragment per index, and reloads a bottom ad
 * banner when a page is selected or when the screen resumes after a pause. The intent supplies the
 * page count and the starting index. onCreate reads both before initViewPager runs, because the
 * adapter's count and the initial current item depend on them. One BannerController is created on
 * the first banner load and reused after that.
 */
package on.racing.com.horseboss.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import on.racing.com.horseboss.R
import on.racing.com.horseboss.adController.AdZoneHelper
import on.racing.com.horseboss.adController.banner.BannerController
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.databinding.ContentPageActivityLayoutBinding
import on.racing.com.horseboss.gson.newsAndVideo.News
import on.racing.com.horseboss.ui.ToolbarManager
import on.racing.com.horseboss.ui.fragment.ContentListFragment

class ContentPageActivity : AppCompatActivity(), ToolbarManager {
    private lateinit var binding: ContentPageActivityLayoutBinding
    private var isPause = false
    /**
     * Starting page index from the intent extra "position". It defaults to 0 and becomes the
     * pager's current item in initViewPager.
     */
    var position = 0
    /**
     * Page count from the "totalPage" extra, which the adapter returns from getCount. A missing
     * extra gives 0, and so an empty pager.
     */
    var totalSize = 0

    override val toolbar by lazy { findViewById<View>(R.id.toolbar) as Toolbar }

    var dataList = arrayListOf<News>()

    private var mBannerController: BannerController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentPageActivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        totalSize = intent.getIntExtra("totalPage", 0)
        position = intent.getIntExtra("position", 0)

        val title = getString(R.string.section_name_hr_news)
        initToolbar(title)
        initView()
        initBackBtn { onBackPressed() }
        initViewPager()
    }

    /**
     * Sets the margins of the addSize, reduceSize and share buttons through App.instance.calcPx.
     * It needs binding to be inflated first, which onCreate does before calling it.
     */
    fun initView() {
        (binding.addSize.layoutParams as RelativeLayout.LayoutParams).leftMargin = App.instance.calcPx(1080.0, 50.0)
        (binding.reduceSize.layoutParams as RelativeLayout.LayoutParams).leftMargin = App.instance.calcPx(1080.0, 100.0)
        (binding.shareBtn.layoutParams as RelativeLayout.LayoutParams).rightMargin = App.instance.calcPx(1080.0, 50.0)
    }

    fun initViewPager() {
        // This adapter builds a fresh fragment for each position through setItemFragment. It may
        // drop off-screen fragments and keep only their saved state.
        binding.vPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = setItemFragment(position)
            override fun getCount(): Int = totalSize
        }
        binding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            var _preState = 0
            var _fromScroll = false
            var first: Boolean? = true

            override fun onPageScrollStateChanged(state: Int) {
                _fromScroll = _preState == 1
                _preState = state
            }

            // The initial page gets no onPageSelected call, so trigger it once here
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // This holds only while the pager sits exactly on page 0 with no offset. The first
                // flag limits it to a single call, so later scrolls back to page 0 rely on normal
                // onPageSelected calls.
                if (first!! && positionOffset == 0f && positionOffsetPixels == 0 && position == 0) {
                    onPageSelected(0)
                    first = false
                }
            }

            override fun onPageSelected(position: Int) {
                loadBottomBanner(AdZoneHelper.BOTM_BANNER_NEWSCONTENT)
            }
        })
        // This runs after the adapter and listener are attached, so moving to a nonzero index
        // reports onPageSelected and loads the banner. A start at index 0 is not a change and
        // depends on the onPageScrolled path instead.
        binding.vPager.currentItem = position
    }

    /**
     * The first call creates the controller on adBannerContainer. Later calls clear its web view
     * without destroying it, then load the zone again on the same instance.
     */
    fun loadBottomBanner(zone: String) {
        if (mBannerController == null) {
            val adContainer = findViewById<View>(R.id.adBannerContainer) as FrameLayout
            mBannerController = BannerController(this, adContainer)
        } else {
            mBannerController!!.cleanWebViewWithoutDestroy()
        }

        mBannerController!!.startLoadOpx(zone, "")
    }

    /**
     * Each page fragment learns its index only from the "position" argument set here.
     */
    fun setItemFragment(currentPosition: Int): Fragment {
        val bundle = Bundle()
        bundle.putInt("position", currentPosition)

        val frag = ContentListFragment()
        frag.arguments = bundle

        return frag
    }

    override fun onPause() {
        super.onPause()

        // Never reset to false. After the first pause, every onResume reloads the banner, while
        // the first onResume after onCreate does not.
        isPause = true
    }

    override fun onResume() {
        super.onResume()

        if (isPause) {
            loadBottomBanner(AdZoneHelper.BOTM_BANNER_NEWSCONTENT)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

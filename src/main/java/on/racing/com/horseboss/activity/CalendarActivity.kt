/*
 * A screen that shows calendar images in a ViewPager, one page per entry from the image-mapping
 * config. On create it sets up the toolbar, the menu panel and analytics, then asks the API
 * manager for the server timestamp. The next callback stores that timestamp. The complete callback
 * uses it to pick the starting page from the month and to add a cache-busting query to every image
 * URL. After that it builds the pager, and each page's image is loaded from calendarList by
 * position.
 */
package on.racing.com.horseboss.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.PagerAdapter
import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.RaceTableApiManager
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.config.HorsecalcImageMappingIns
import on.racing.com.horseboss.databinding.ActivityCalendarBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.ui.ToolbarManager
import on.racing.com.horseboss.utilities.AppLanguageUtil
import on.racing.com.horseboss.utilities.AppLanguageUtil.Companion.appendSuffixByAppLanguage
import on.racing.com.horseboss.utilities.GlideUtil

class CalendarActivity : AppCompatActivity(), ToolbarManager {
    private lateinit var binding: ActivityCalendarBinding
    /**
     * The lookup is lazy, so it only runs once the toolbar is first used, after setContentView has
     * inflated the layout.
     */
    override val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar)!! }
    /**
     * Disposed in onDestroy so that pending requests do not call back into a finished activity.
     */
    private val apiManager = RaceTableApiManager.Factory.create()
    /**
     * The page the pager opens on, worked out from the server month in getCalendarList.
     */
    private var currentIndex: Int = 0
    private val calendarList: MutableList<String> = mutableListOf()
    /**
     * Stays empty until the next callback runs; while empty, no month is parsed and no version
     * query is appended.
     */
    private var serverTime = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! makes a missing analytics key throw here rather than skip logging.
        val pair = GAUrchinKeyString.calendarMap[GAUrchinKeyString.ScreenName.screenName_RaceCalendar + GAUrchinKeyString.UserAction.start]!!
        GAHandler.gaLogWithActionStart(this, pair.first, pair.second)
        val title = getString(R.string.section_name_calendar)
        initToolbar(title)
        initBackBtn {
            onBackPressed()
        }
        initMenuStatus()
        // Tapping the title toggles the menu panel and keeps the menu status in step with whether
        // the panel is showing.
        setTitleOnClick {
            if (binding.toolbarMenuPanel.isShow) {
                binding.toolbarMenuPanel.hide()
                updateMenuStatus(false)
            } else {
                binding.toolbarMenuPanel.show()
                updateMenuStatus(true)
            }
        }
        binding.toolbarMenuPanel.initButton(this, 9)
        initRaceDetailPanel()
        getCalendarList()
    }

    override fun onDestroy() {
        super.onDestroy()
        apiManager.dispose()
    }

    fun initRaceDetailPanel() {
        binding.raceDetailPanel?.init()
    }

    @SuppressLint("InflateParams")
    fun initViewPager() {
        val inflater = LayoutInflater.from(this)
        val adapter = object : PagerAdapter() {
            // The page count follows calendarList, which is only filled inside the complete
            // callback before this adapter is made.
            override fun getCount() = calendarList.size

            override fun isViewFromObject(view: View, obj: Any) = view == obj

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Each page inflates a fresh cell; destroyItem removes the same view, which is
                // what isViewFromObject compares against.
                val view = inflater.inflate(R.layout.cell_calendar, null)
                val imgItem = view.findViewById<ImageView>(R.id.imgItem)
                loadImage(position, imgItem)
                container.addView(view)
                return view
            }
        }

        binding.viewPager.adapter = adapter
        // Must be set after the adapter, otherwise there are no pages to move to.
        binding.viewPager.currentItem = currentIndex
    }

    fun getCalendarList() {
        binding.loadingLayer.display()
        // complete reads serverTime, which is filled by next, so the index and version suffix
        // depend on next having run first. On error the loader is dismissed and no pager is built.
        apiManager.getServerTimeStamp(complete = {
            val calendar = HorsecalcImageMappingIns.config?.calendar
            val domain = BasicConfigIns.config?.remoteSetting?.cdnHost?.calendarImageHost
            val version = if (!serverTime.isEmpty()) "?t=" + serverTime else ""
            if (serverTime.length >= 6) {
                // Characters 4..5 of the server time hold the month
                val month = serverTime.substring(4, 6).toInt()
                // Months map to pages counting from September: month 12 gives index 3, month 3
                // gives index 6, and month 9 gives index 0.
                if (month > 9) {
                    currentIndex = (month - 9).coerceAtLeast(0)
                } else if (month < 9) {
                    // Months 1 to 8 give indices 4 to 11, capped at the calendar's size.
                    currentIndex = (month + 3).coerceAtMost(calendar?.size ?: 0)
                } else {
                    currentIndex = 0
                }
            }
            calendar?.map { domain + it.path.appendSuffixByAppLanguage() + version }?.let { calendarList.addAll(it) }
            initViewPager()
            binding.loadingLayer.dismiss()
        }, next = {
            serverTime = it.serverTime
        }, error = {
            binding.loadingLayer.dismiss()
        })
    }

    /**
     * position indexes calendarList directly, so it must be below getCount.
     */
    fun loadImage(position: Int, view: ImageView) {
        val imgUrl = calendarList.get(position)
        GlideUtil().loadImageAsBitmap(this, imgUrl, view)
    }
}

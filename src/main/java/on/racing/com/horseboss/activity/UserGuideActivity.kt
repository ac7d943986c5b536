/*
 * Shows three full-screen guide images in a ViewPager with a page indicator and Prev, Next and
 * Skip buttons, then records that the guide was seen. onCreate wires the adapter, the indicator
 * and the listeners in turn, and every later page change calls updateButtons, which hides Prev on
 * the first page. Next on the last page and Skip both end in finishGuide, which saves the flag,
 * returns RESULT_OK and closes the activity. Entrance music plays while the activity is resumed
 * and pauses with it.
 */
package on.racing.com.horseboss.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.sharedPreferences.Disclaimer
import on.racing.com.horseboss.databinding.ActivityUserGuideBinding
import on.racing.com.horseboss.utilities.RacingAudioManager

/**
 * The paged guide shown once after the disclaimer, and again from Settings.
 */
class UserGuideActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUserGuideBinding
    /**
     * This array sets the page count and order. getCount, instantiateItem and the last-page test
     * on Next all read it, so adding a drawable here adds a page.
     */
    private val pages = intArrayOf(R.drawable.user_guide_page_1, R.drawable.user_guide_page_2, R.drawable.user_guide_page_3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size

            // Each page's key object is the ImageView itself, so a view matches only the object
            // that instantiateItem returned for it.
            override fun isViewFromObject(view: View, obj: Any) = view == obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = ImageView(container.context)
                page.scaleType = ImageView.ScaleType.FIT_CENTER
                page.setImageResource(pages[position])
                container.addView(page)
                return page
            }

            // Pages the pager drops are taken out of the container here, so the container holds
            // only the pages the pager is keeping.
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        binding.indicator.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateButtons()
            }
        })
        // Prev is invisible on page 0, and ViewPager clamps an index below 0 to 0 anyway.
        binding.btnPrev.setOnClickListener { binding.viewPager.currentItem = binding.viewPager.currentItem - 1 }
        binding.btnNext.setOnClickListener {
            // With 3 pages, Next on index 2 ends the guide instead of moving. On index 0 or 1 it
            // advances one page.
            if (binding.viewPager.currentItem == pages.size - 1) finishGuide()
            else binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
        binding.btnSkip.setOnClickListener { finishGuide() }
        // Sets Prev for the first page shown, because the listener runs only on later page
        // changes.
        updateButtons()
    }

    override fun onResume() {
        super.onResume()
        RacingAudioManager.instance.playBackgoundAudio(RacingAudioManager.BackgroundAudioType.BGM_ENTRANCE)
    }

    override fun onPause() {
        super.onPause()
        RacingAudioManager.instance.pausePlayer()
    }

    private fun updateButtons() {
        binding.btnPrev.visibility = if (binding.viewPager.currentItem == 0) View.INVISIBLE else View.VISIBLE
    }

    private fun finishGuide() {
        // The flag is saved whether the guide ends from the last page or through Skip.
        Disclaimer(PreferenceManager.getDefaultSharedPreferences(App.instance)).saveUserGuide(true)
        setResult(RESULT_OK)
        finish()
    }
}

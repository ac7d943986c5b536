/*
 * A full-screen photo viewer that pages through a list of photos passed in as a JSON array.
 * onCreate decodes the photo array, the domain and the start index from the intent extras, then
 * builds the pager. Each page is a fragment that receives the domain, one photo re-encoded as
 * JSON, and a position label.
 */
package on.racing.com.horseboss.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import on.racing.com.horseboss.databinding.ContentBigThumbnailLayoutBinding
import on.racing.com.horseboss.gson.Photo
import on.racing.com.horseboss.ui.fragment.ContentBigThumbnailFragment

class ContentBigThumbnailActivity : AppCompatActivity() {
    lateinit var photolist: Array<Photo>
    private lateinit var binding: ContentBigThumbnailLayoutBinding
    var index = 0
    var domain: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentBigThumbnailLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The "photo" extra must be a JSON array of Photo. If it is missing or malformed, Gson
        // fails here, or photolist ends up null.
        photolist = Gson().fromJson(intent.getStringExtra("photo"), Array<Photo>::class.java)
        domain = intent.getStringExtra("domain") ?: ""
        // The starting page, which defaults to the first photo.
        index = intent.getIntExtra("index", 0)
        initViewPager()
    }


    private fun initViewPager() {
        // A state adapter keeps only nearby fragments alive and builds new ones from these
        // arguments when needed.
        binding.vPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                val bundle = Bundle().apply {
                    putString("domain", domain)
                    putString("photo", Gson().toJson(photolist[position]))
                    // A one-based label: position 2 of 10 photos gives "[3 / 10]".
                    putString("currentPos", "[" + (position + 1) + " / " + photolist.size + "]")
                }
                val fragment = ContentBigThumbnailFragment()
                fragment.arguments = bundle
                return fragment
            }

            override fun getCount(): Int {
                return photolist.size
            }
        }
        binding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            var _fromScroll = false
            var _preState = 0

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {}
            // _fromScroll becomes true when the previous state was 1, which is ViewPager's
            // dragging state.
            override fun onPageScrollStateChanged(state: Int) {
                _fromScroll = _preState == 1
                _preState = state
            }
        })

        // Set after the adapter so that the requested page exists.
        binding.vPager.currentItem = index
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

/*
 * Shows a RacingMessage's entries as pages of bold title text in a ViewPager, with previous and
 * next arrow buttons and a page indicator. setMessage builds one TextView per HorseCalc into
 * mMsgPages and then attaches pagerAdapter, which serves those views by position, so the adapter
 * depends on setMessage having run. The page listener keeps mCrtMsgIndex and the arrow images in
 * step with the visible page. The detail button opens RacingMessageActivity with every entry's
 * horseCalcId and that index.
 */
package on.racing.com.horseboss.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import on.racing.com.horseboss.R
import on.racing.com.horseboss.activity.RacingMessageActivity
import on.racing.com.horseboss.databinding.UipanelRacingmessageBinding
import on.racing.com.horseboss.gson.island.HorseCalc
import on.racing.com.horseboss.gson.island.RacingMessage

class RacingMessagePanel @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var _binding: UipanelRacingmessageBinding? = null
    /**
     * Throws once onDetachedFromWindow has cleared _binding; the layout is inflated only in init,
     * so a panel that is reattached has no binding.
     */
    private val binding get() = _binding!!

    init {
        _binding = UipanelRacingmessageBinding.inflate(LayoutInflater.from(context), this, true)

        binding.msgContainer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            // Chooses arrow images from the position and mMsgSum: with three messages, page 0
            // gives a blank prev and an active next, page 1 makes both active, and page 2 gives an
            // active prev and a blank next; with one message, both are blank.
            override fun onPageSelected(position: Int) {
                if (position < 1 && mMsgSum < 2) {
                    binding.btnPrev.setImageResource(R.drawable.btn_push_prev_blank)
                    binding.btnNext.setImageResource(R.drawable.btn_push_next_blank)
                }
                else if (position < 1) {
                    binding.btnPrev.setImageResource(R.drawable.btn_push_prev_blank)
                    binding.btnNext.setImageResource(R.drawable.btn_push_next)
                }
                else if (position >= 1 && position == mMsgSum - 1) {
                    binding.btnPrev.setImageResource(R.drawable.btn_push_prev)
                    binding.btnNext.setImageResource(R.drawable.btn_push_next_blank)
                }
                else {
                    binding.btnPrev.setImageResource(R.drawable.btn_push_prev)
                    binding.btnNext.setImageResource(R.drawable.btn_push_next)
                }
                // Recorded so that the detail button opens the activity at the page being viewed.
                mCrtMsgIndex = position;
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding.btnPrev.setOnClickListener {
            if (binding.msgContainer.currentItem > 0)
                binding.msgContainer.setCurrentItem(binding.msgContainer.currentItem - 1, true)
        }

        binding.btnNext.setOnClickListener {
            if (binding.msgContainer.currentItem < mMsgSum)
                binding.msgContainer.setCurrentItem(binding.msgContainer.currentItem + 1, true)
        }

        binding.btnDetail.setOnClickListener {
            // Acts only when there is at least one entry; the ids are copied in list order, so
            // current_idx indexes the same sequence the pager shows.
            if (mMsgTitles != null && mMsgTitles!!.size > 0) {
                val items = arrayOfNulls<String>(mMsgTitles!!.size)
                for (i in 0..mMsgTitles!!.size - 1) {
                    items[i] = mMsgTitles!![i].horseCalcId
                }
                val intent = Intent(context, RacingMessageActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("message", items);
                intent.putExtra("current_idx", mCrtMsgIndex)
                context.startActivity(intent)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    /**
     * Entries of the last message set; their count is copied to mMsgSum, and their order sets the
     * page order.
     */
    var mMsgTitles: ArrayList<HorseCalc> = ArrayList();
    /**
     * One TextView per entry, at the same index as in mMsgTitles; null until the first setMessage,
     * which pagerAdapter's methods require.
     */
    var mMsgPages: ArrayList<TextView>? = null;
    var mMsgSum: Int = 0
    var mCrtMsgIndex: Int = 0

    fun setMessage(racingMessagelist: RacingMessage) {
        mMsgTitles = racingMessagelist.horseCalcList
        mMsgSum = mMsgTitles.size
        if (mMsgPages != null) {
            mMsgPages!!.clear()
            mMsgPages = null
        }
        mMsgPages = ArrayList()
        for (i in 0..mMsgSum - 1) {
            val textView = TextView(context)
            textView.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            textView.setTypeface(null, Typeface.BOLD)
            textView.setTextColor(Color.BLACK)
            textView.textSize = 16f
            textView.text = mMsgTitles[i].title
            mMsgPages!!.add(textView)
        }
        // Resets to the first page to match the arrow images below; prev is blank because page 0
        // has nothing before it.
        mCrtMsgIndex = 0
        binding.btnPrev.setImageResource(R.drawable.btn_push_prev_blank)
        if (mMsgSum > 1) {
            binding.btnNext.setImageResource(R.drawable.btn_push_next)
        }
        else {
            binding.btnNext.setImageResource(R.drawable.btn_push_next_blank)
        }
        // Assigned only after mMsgPages is filled, because getCount reads its size; the indicator
        // is bound to the pager after the adapter is in place.
        binding.msgContainer.adapter = pagerAdapter
        binding.indicator.setViewPager(binding.msgContainer)
    }

    val pagerAdapter = object : PagerAdapter() {
        override fun getCount(): Int {
            return mMsgPages!!.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Adds the prebuilt view for this position to the pager and returns that same view as
            // the page key, which isViewFromObject matches by equality.
            return if (mMsgPages!!.size > position) {
                container.addView(
                        mMsgPages!![position],
                        LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                        )
                )
                mMsgPages!![position]
            }
            else {
                container
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the view from the pager but keeps it in mMsgPages, so it can be added again
            // when the page comes back.
            if (mMsgPages!!.size > position) {
                container.removeView(mMsgPages!![position])
            }
        }
    }
}

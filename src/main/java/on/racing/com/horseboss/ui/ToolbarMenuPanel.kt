/*
 * The panel is a horizontally scrolling strip of section icons that moves between race screens. A
 * host activity calls initButton or initProButton with its own section index. The icon at that
 * index shows an "on" drawable and has no click listener; every other icon shows an "off" drawable
 * and sends taps to onClick. Each icon's view id is its drawable resource id, so onClick matches
 * on drawable ids to choose the target activity, passes the race number, and then finishes the
 * host. show and hide animate the panel's y and alpha, and the scroll listener keeps the prev/next
 * arrows and their stored visibility in step.
 */
package on.racing.com.horseboss.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import java.util.ArrayList

import on.racing.com.horseboss.R
import on.racing.com.horseboss.activity.CalendarActivity
import on.racing.com.horseboss.activity.IslandLoginActivity
import on.racing.com.horseboss.activity.ProRaceMorningActivity
import on.racing.com.horseboss.activity.ProRaceTableActivity
import on.racing.com.horseboss.activity.RaceCalculatorActivity
import on.racing.com.horseboss.activity.RaceHistoryActivity
import on.racing.com.horseboss.activity.RaceJockStabMatchActivity
import on.racing.com.horseboss.activity.RaceJockStabResultActivity
import on.racing.com.horseboss.activity.RaceMorningActivity
import on.racing.com.horseboss.activity.RaceOddsCompareActivity
import on.racing.com.horseboss.activity.RaceOverseaActivity
import on.racing.com.horseboss.activity.RaceRankDividendActivity
import on.racing.com.horseboss.activity.RaceRealTimeOddsActivity
import on.racing.com.horseboss.activity.RaceStudyActivity
import on.racing.com.horseboss.activity.RaceTableActivity
import on.racing.com.horseboss.customComponent.CusTranslateImageView
import on.racing.com.horseboss.databinding.UipanelToolbarMenuBinding

/**
 * The panel is its own OnClickListener, so every unselected icon shares the single onClick
 * handler.
 */
class ToolbarMenuPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs), View.OnClickListener {
    /**
     * These are the "off" drawables for standard mode, and position i is section i. Its size sets
     * the icon count in both init methods, so the other three lists must keep the same length and
     * order. The values also become view ids that onClick matches on.
     */
    val resourceList = arrayListOf(
        R.drawable.btn_section_racing_table_off,
        R.drawable.btn_section_five_result_off,
        R.drawable.btn_section_morning_exercise_off,
        R.drawable.btn_section_research_off,
        R.drawable.btn_section_real_time_odds_off,
        R.drawable.btn_section_comparison_off,
        R.drawable.btn_section_calculator_off,
        R.drawable.btn_section_segmentation_table_off,
        R.drawable.btn_section_achievement_table_off,
        R.drawable.btn_section_calendar_off
    )

    /**
     * These are the "on" drawables, used only for the icon at the selected index.
     */
    val resourceOnList = arrayListOf(
        R.drawable.btn_section_racing_table_on,
        R.drawable.btn_section_five_result_on,
        R.drawable.btn_section_morning_exercise_on,
        R.drawable.btn_section_research_on,
        R.drawable.btn_section_real_time_odds_on,
        R.drawable.btn_section_comparison_on,
        R.drawable.btn_section_calculator_on,
        R.drawable.btn_section_segmentation_table_on,
        R.drawable.btn_section_achievement_table_on,
        R.drawable.btn_section_calendar_on
    )

    /**
     * The last five entries are the same drawables as in resourceList, so tapping them in pro mode
     * reaches the standard branches in onClick.
     */
    val resourceProList = arrayListOf(
        R.drawable.btn_section_pro_racing_table_off,
        R.drawable.btn_section_pro_five_result_off,
        R.drawable.btn_section_pro_morning_exercise_off,
        R.drawable.btn_section_pro_research_off,
        R.drawable.btn_section_pro_real_time_odds_off,
        R.drawable.btn_section_comparison_off,
        R.drawable.btn_section_calculator_off,
        R.drawable.btn_section_segmentation_table_off,
        R.drawable.btn_section_achievement_table_off,
        R.drawable.btn_section_calendar_off
    )

    /**
     * These are the pro "on" drawables, used only for the selected index in initProButton.
     */
    val resourceProOnList = arrayListOf(
        R.drawable.btn_section_pro_racing_table_on,
        R.drawable.btn_section_pro_five_result_on,
        R.drawable.btn_section_pro_morning_exercise_on,
        R.drawable.btn_section_pro_research_on,
        R.drawable.btn_section_pro_real_time_odds_on,
        R.drawable.btn_section_comparison_on,
        R.drawable.btn_section_calculator_on,
        R.drawable.btn_section_segmentation_table_on,
        R.drawable.btn_section_achievement_table_on,
        R.drawable.btn_section_calendar_on
    )

    /**
     * This list collects each icon built by the init methods, in section order. removeAllViews in
     * the init methods clears the container but not this list.
     */
    val btnList: ArrayList<ImageView> = arrayListOf()

    /**
     * This is the selected section. A value outside 0 until resourceList.size selects no icon, so
     * every icon gets a listener.
     */
    var index: Int = 0
    /**
     * The init methods set this host. onClick does nothing while it is null.
     */
    var activity: Activity? = null
    /**
     * The init block sets this false, show sets it true and hide sets it false. Each change
     * happens before its animation runs.
     */
    var isShow = true

    /**
     * These hold View visibility values. They start as next shown and prev hidden, matching the
     * initial scroll position of 0.
     */
    var isShowImgNext = View.VISIBLE
    var isShowImgPrev = View.INVISIBLE

    /**
     * The binding is released in onDetachedFromWindow. After that, the binding getter throws on
     * its !! assertion.
     */
    private var _binding: UipanelToolbarMenuBinding? = null
    private val binding get() = _binding!!

    /**
     * This field is never assigned here, so it stays 0. onClick shadows it with a local copy that
     * race table hosts overwrite.
     */
    private var currentRace = 0

    init {
        // attachToRoot is true, so the layout's children are placed directly inside this
        // RelativeLayout.
        _binding = UipanelToolbarMenuBinding.inflate(LayoutInflater.from(context), this, true)
        // View.setOnScrollChangeListener needs API 23. Below that, the arrows keep whatever state
        // they were last given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollBar.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                val child = binding.scrollBar.getChildAt(binding.scrollBar.childCount - 1)
                // Next is hidden once the content's right edge is within 5dp of the visible right
                // edge. For example, at density 2 with width 1000 and scrollX 200, child.right
                // 1205 <= 1210, so next is hidden.
                if (child.right <= (binding.scrollBar.scrollX + binding.scrollBar.width + 5.pixels))
                {
                    binding.imgNext.visibility = View.INVISIBLE
                    isShowImgNext = View.INVISIBLE
                } else {
                    binding.imgNext.visibility = View.VISIBLE
                    isShowImgNext = View.VISIBLE
                }
                // Prev is shown whenever the strip has scrolled away from its left edge.
                if (scrollX <= 0) {
                    binding.imgPrev.visibility = View.INVISIBLE
                    isShowImgPrev = View.INVISIBLE
                } else {
                    binding.imgPrev.visibility = View.VISIBLE
                    isShowImgPrev = View.VISIBLE
                }
            }
        }
        // The panel starts collapsed with mainContainer GONE, so it stays invisible until show()
        // is called.
        binding.imgPrev.visibility = View.INVISIBLE
        isShow = false
        binding.mainContainer.visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    override fun onClick(view: View?) {
        activity?.let { act ->
            view?.let { v ->

                var currentRace = currentRace
                // A RaceOverseaActivity host keeps 0 even if it would also pass the type checks
                // below.
                if(act !is RaceOverseaActivity) {
                   if (act is RaceTableActivity) {
                        currentRace = act.getCurrentRaceNum()
                   } else if(act is ProRaceTableActivity) {
                        currentRace = act.getCurrentRaceNum()
                   }
                }

                // The view id equals the drawable id set in getImageView. Only "off" ids can
                // arrive here, because the selected "on" icon has no listener.
                when (v.id) {
                    R.drawable.btn_section_racing_table_off -> {
                        val intent = Intent(act, RaceRankDividendActivity::class.java)
                        intent.putExtra(EXTRA_CURRENT_RACE_KEY, currentRace)
                        act.startActivity(intent)
                    }
                    R.drawable.btn_section_five_result_off -> {
                        val intent = Intent(act, RaceHistoryActivity::class.java)
                        intent.putExtra(EXTRA_CURRENT_RACE_KEY, currentRace)
                        act.startActivity(intent)
                    }
                    R.drawable.btn_section_morning_exercise_off -> {
                        val intent = Intent(act, RaceMorningActivity::class.java)
                        intent.putExtra(EXTRA_CURRENT_RACE_KEY, currentRace)
                        act.startActivity(intent)
                    }
                    R.drawable.btn_section_research_off -> {
                        val intent = Intent(act, RaceStudyActivity::class.java)
                        intent.putExtra(EXTRA_CURRENT_RACE_KEY, currentRace)
                        act.startActivity(intent)
                    }
                    R.drawable.btn_section_real_time_odds_off -> {
                        val intent = Intent(act, RaceRealTimeOddsActivity::class.java)
                        intent.putExtra(EXTRA_CURRENT_RACE_KEY, currentRace)
                        act.startActivity(intent)
                    }
                    R.drawable.btn_section_comparison_off -> {
                        val intent = Intent(act, RaceOddsCompareActivity::class.java)
                        intent.putExtra(EXTRA_CURRENT_RACE_KEY, currentRace)
                        act.startActivity(intent)
                    }
                    R.drawable.btn_section_calculator_off -> {
                        val intent = Intent(act, RaceCalculatorActivity::class.java)
                        intent.putExtra(EXTRA_CURRENT_RACE_KEY, currentRace)
                        act.startActivity(intent)
                    }
                    // These three screens receive no race number extra.
                    R.drawable.btn_section_segmentation_table_off -> {
                        act.startActivity(Intent(act, RaceJockStabMatchActivity::class.java))
                    }
                    R.drawable.btn_section_achievement_table_off -> {
                        act.startActivity(Intent(act, RaceJockStabResultActivity::class.java))
                    }
                    R.drawable.btn_section_calendar_off -> {
                        act.startActivity(Intent(act, CalendarActivity::class.java))
                    }

                    // Pro sections open IslandLoginActivity and pass the final screen's class name
                    // under "next_activity". FLAG_ACTIVITY_SINGLE_TOP reuses that activity if it
                    // is already on top.
                    R.drawable.btn_section_pro_racing_table_off -> {
                        val intent = Intent(act, IslandLoginActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.putExtra(EXTRA_CURRENT_RACE_KEY, currentRace)
                        intent.putExtra("next_activity", "on.racing.com.horseboss.activity.ProRaceRankDividendActivity")
                        act.startActivity(intent)
                    }
                    R.drawable.btn_section_pro_five_result_off -> {
                        val intent = Intent(act, IslandLoginActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.putExtra(EXTRA_CURRENT_RACE_KEY, currentRace)
                        intent.putExtra("next_activity", "on.racing.com.horseboss.activity.ProRaceHistoryActivity")
                        act.startActivity(intent)
                    }
                    R.drawable.btn_section_pro_morning_exercise_off -> {
                        val intent = Intent(act, IslandLoginActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.putExtra(EXTRA_CURRENT_RACE_KEY, currentRace)
                        intent.putExtra("next_activity", "on.racing.com.horseboss.activity.ProRaceMorningActivity")
                        act.startActivity(intent)
                    }
                    R.drawable.btn_section_pro_research_off -> {
                        val intent = Intent(act, IslandLoginActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.putExtra(EXTRA_CURRENT_RACE_KEY, currentRace)
                        intent.putExtra("next_activity", "on.racing.com.horseboss.activity.ProRaceStudyActivity")
                        act.startActivity(intent)
                    }
                    R.drawable.btn_section_pro_real_time_odds_off -> {
                        val intent = Intent(act, IslandLoginActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.putExtra(EXTRA_CURRENT_RACE_KEY, currentRace)
                        intent.putExtra("next_activity", "on.racing.com.horseboss.activity.ProRaceRealTimeOddsActivity")
                        act.startActivity(intent)
                    }
                }

                // After any handled tap, a live ProRaceMorningActivity instance from its static
                // accessor is finished, then the host itself. This leaves the newly started screen
                // in their place.
                if (ProRaceMorningActivity.getActivity() != null) {
                    ProRaceMorningActivity.getActivity()!!.finish()
                }
                act.finish()
            }
        }
    }

    /**
     * This builds the standard icons for the given host and selects the icon at index. It must run
     * before any tap can navigate.
     */
    fun initButton(activity: Activity, index: Int) {
        this.activity = activity
        this.index = index

        // Clearing first stops a repeated call from duplicating the icons in the container.
        binding.iconContainer.removeAllViews()
        val resourceOnCount = resourceList.size
        for (i in 0 until resourceOnCount) {
            // The selected icon gets the "on" drawable and no listener, so tapping the current
            // section does nothing.
            val imageView = if (i == index) {
                getImageView(resourceOnList[i])
            } else {
                getImageView(resourceList[i]).also {
                    it.setOnClickListener(this)
                }
            }
            binding.iconContainer.addView(imageView)
            btnList.add(imageView)
        }
    }

    /**
     * This works like initButton but swaps in the pro background, the pro arrow images and the pro
     * drawable lists.
     */
    fun initProButton(activity: Activity, index: Int) {
        this.activity = activity
        this.index = index
        binding.imgBg.setImageResource(R.drawable.toolbar_menu_pro_bg)
        binding.imgPrev.setImageResource(R.drawable.toolbar_menu_pro_prev)
        binding.imgNext.setImageResource(R.drawable.toolbar_menu_pro_next)

        binding.iconContainer.removeAllViews()
        // The count comes from resourceList, so both pro lists must be at least this long or the
        // loop throws IndexOutOfBoundsException.
        val resourceOnCount = resourceList.size
        for (i in 0 until resourceOnCount) {
            var imageView = if (i == index) {
                getImageView(resourceProOnList[i])
            } else {
                getImageView(resourceProList[i]).also {
                    it.setOnClickListener(this)
                }
            }
            binding.iconContainer.addView(imageView)
            btnList.add(imageView)
        }
    }

    /**
     * The resource id doubles as the view id, and onClick's when relies on that. Each icon fills
     * the strip's height and keeps a 5dp margin on each side.
     */
    fun getImageView(resource: Int): CusTranslateImageView {

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER
        layoutParams.leftMargin = 5.pixels
        layoutParams.rightMargin = 5.pixels
        return CusTranslateImageView(getContext()).apply {
            id = resource
            adjustViewBounds = true
            setImageResource(resource)
            scaleType = ImageView.ScaleType.FIT_XY
            setLayoutParams(layoutParams)
        }
    }


    /**
     * Two animators run together: y slides from -60dp to 40dp while alpha fades from 0 to 1. The
     * container becomes visible at the start of the slide, so the panel is seen as it enters.
     */
    fun show(animYDuration: Long = 300, animAlphaDuration: Long = 400) {


        isShow = true
        ObjectAnimator.ofFloat(this, "y", -60.pixels.toFloat(), 40.pixels.toFloat()).apply {
            duration = animYDuration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.mainContainer.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }
            })
            start()
        }
        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
            duration = animAlphaDuration
            start()
        }
    }

    /**
     * This reverses show with fixed timings: the 200ms fade ends before the 300ms slide.
     * mainContainer becomes GONE only when the slide ends.
     */
    fun hide() {
        isShow = false
        ObjectAnimator.ofFloat(this, "y", 40.pixels.toFloat(), -60.pixels.toFloat()).apply {
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // A safe call is used because the slide can end after onDetachedFromWindow has
                    // nulled the binding.
                    _binding?.mainContainer?.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }
            })
            start()
        }

        ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
            duration = 200
            start()
        }
    }

    /**
     * This converts dp to px by multiplying by screen density and truncating. For example, 5 at
     * density 2.75 gives 13.75, which becomes 13.
     */
    private val Int.pixels: Int
        get() {
            val scale = context.resources.displayMetrics.density
            return ((this * scale).toInt())
        }

    companion object {
        /**
         * This is the Intent extra key under which onClick passes the race number.
         */
        const val EXTRA_CURRENT_RACE_KEY: String = "currentRace"
    }

    /**
     * This takes View visibility constants, applies them to the arrows, and stores them in the
     * fields, so the fields always match what is shown.
     */
    fun setImgPrevAndImgNext(showImgPrev: Int, showImgNext: Int) {
        binding.imgPrev.visibility      = showImgPrev
        binding.imgNext.visibility      = showImgNext
        this.isShowImgPrev              = showImgPrev
        this.isShowImgNext              = showImgNext
    }
}

/*
 * Shows a list of school sections, each with a photo and a list of lesson videos, and plays the
 * chosen lesson in an embedded player. Loading is chained: onResume calls getSchoolHead while
 * headList is empty, and its completion picks the start section and calls initClassroom.
 * initClassroom loads the photo and fetches that section's videos, then builds the lesson list and
 * sets up the player. headList, currentIndex, video, currentVideoIndex and isVideoEnded are shared
 * by these steps and the click handlers. In landscape the player container fills the screen at
 * 16:9 and the other views are hidden.
 */
package on.racing.com.horseboss.activity

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.recyclerview.widget.LinearLayoutManager
import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.SchoolApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.databinding.ActivityClassroomBinding
import on.racing.com.horseboss.exoplayerWrapper.ExoplayerHelper
import on.racing.com.horseboss.exoplayerWrapper.Media
import on.racing.com.horseboss.exoplayerWrapper.PlayerCallback
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.school.SchoolHead
import on.racing.com.horseboss.gson.school.SchoolVideo
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.ui.ToolbarManager
import on.racing.com.horseboss.ui.adapter.LessonsAdapter
import on.racing.com.horseboss.utilities.GlideUtil
import on.racing.com.horseboss.utilities.RacingAudioManager

class ClassroomActivity : AppCompatActivity(), ToolbarManager {
    private lateinit var binding: ActivityClassroomBinding
    val TAG = "ClassroomActivity"

    override val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar)!! }
    /**
     * Index into headList of the shown section; set from the intent extra on first load and by
     * taps on classroomPanel.
     */
    private var currentIndex = 0
    private val apiManager = SchoolApiManager.create()
    /**
     * Empty means not loaded yet, which is what makes onResume fetch again.
     */
    private var headList = arrayListOf<SchoolHead>()
    /**
     * Replaced by getVideo's data callback each time a section is loaded; the lesson list and play
     * button read video.list.video from it.
     */
    private var video = SchoolVideo()

    /**
     * Set when playback reaches STATE_ENDED so the next play tap rewinds to 0 first; cleared on
     * that rewind and whenever new media is set.
     */
    private var isVideoEnded = false
    /**
     * Index into video.list.video of the lesson in the player, used for the analytics label when
     * play is tapped.
     */
    private var currentVideoIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClassroomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(getString(R.string.section_name_classroom))
        initBackBtn { onBackPressed() }

        // onConfigurationChanged does not run for the orientation the activity starts in, so a
        // landscape start must apply the layout here.
        initForLandscape()
    }

    private fun initForLandscape(){
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        if (isLandscape){
            setPlayerContainerToLandsMode()
        }
    }

    override fun onDestroy() {
        // Stops the API manager and frees the player before the activity goes away.
        apiManager.dispose()
        binding.exoplayerWrapperView.releasePlayer()
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // Music restarts on every resume because onPause stops it.
        RacingAudioManager.getInstance().playBackgoundAudio(RacingAudioManager.BackgroundAudioType.BGM_CLASSROOM)

        // Both map lookups use !!, so a missing key throws here on every resume.
        GAHandler.gaLogWithActionStart(this ,
                GAUrchinKeyString.classroomMap[GAUrchinKeyString.ScreenName.screenName_SchoolPage + GAUrchinKeyString.UserAction.start]!!.first ,
                GAUrchinKeyString.classroomMap[GAUrchinKeyString.ScreenName.screenName_SchoolPage + GAUrchinKeyString.UserAction.start]!!.second)

        // Fetching only while the list is empty keeps the chosen section and loaded videos when
        // the user comes back from another screen.
        if (headList == null || headList.size == 0) getSchoolHead()
    }

    override fun onPause() {
        super.onPause()
        RacingAudioManager.getInstance().stopPlayer()
        // Pausing the player and showing btnPlay keeps the button state in line with the player,
        // since the click handler reads visibility as the play state.
        binding.exoplayerWrapperView.pause()
        binding.btnPlay.visibility = View.VISIBLE

    }

    override fun finish() {
        super.finish()
        RacingAudioManager.getInstance().stopPlayer()
    }

    @SuppressLint("CheckResult")
    private fun getSchoolHead() {
        // The second lambda stores the list and the first then uses it, since initClassroom
        // indexes headList. The error lambda is empty, so a failed fetch leaves headList empty and
        // the next onResume retries.
        apiManager.getHead({ initCurrentIndexBySelectedSecretary(); initClassroom() }, { headList = it }, {  })
    }

    private fun initCurrentIndexBySelectedSecretary() {
        // The extra is compared unchanged against the trimmed, lowercased section_name: an extra
        // of "math" matches a section named " Math ", but "Math" matches nothing. With no match,
        // currentIndex keeps its value, 0 on first load.
        val secretaryNameFromAudioGuide = intent?.getStringExtra("selectedSecretaryName") ?: ""
        if (!headList.isEmpty() && secretaryNameFromAudioGuide.isNotEmpty()) {

            val headSize = headList.size
            for (i in 0 until headSize) {
                if (headList[i].section_name.trim().lowercase() == secretaryNameFromAudioGuide) {
                    currentIndex = i
                    return
                }
            }
        }
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    private fun initClassroom() {
        // Builds host + "/info/school/" + photo, plus "?t=" and Modify_Time when that is not
        // blank. Photo "a.jpg" with Modify_Time "123" gives host/info/school/a.jpg?t=123, and a
        // new Modify_Time gives a new URL.
        val url = BasicConfigIns.config?.remoteSetting?.cdnHost?.schoolImageHost + "/info/school/"+ headList[currentIndex].section_photo+
                if (headList[currentIndex].Modify_Time.isNotBlank()) "?t="+headList[currentIndex].Modify_Time else ""
        loadImage(url, binding.imgGirl)
        // The panel handler is set again on each initClassroom. A tap updates currentIndex, logs
        // the choice, refreshes the panel and calls initClassroom again to reload the photo and
        // the video list.
        binding.classroomPanel.setOnClickAction {
            currentIndex = it
            val gaEvent = GAUrchinKeyString.classroomMap[GAUrchinKeyString.ScreenName.screenName_SchoolPage + GAUrchinKeyString.UserAction.selectTeacher]!!.first
            val gaUrchin = GAUrchinKeyString.classroomMap[GAUrchinKeyString.ScreenName.screenName_SchoolPage + GAUrchinKeyString.UserAction.selectTeacher]!!.second

            gaEvent.label = headList[currentIndex].section_name
            // Fills the [section_id] and [section_name] placeholders of the shared analytics entry
            // with the tapped section's values.
            gaUrchin.tag = gaUrchin.tag.replace("[section_id]" , headList[currentIndex].section_id)
            gaUrchin.title = gaUrchin.title.replace("[section_name]" , headList[currentIndex].section_name)
            GAHandler.gaLogAndUrchin(this, gaEvent, gaUrchin)
            binding.classroomPanel.setData(headList, currentIndex)
            initClassroom()
        }

        binding.classroomPanel.setData(headList, currentIndex)
        // On completion the lesson list is built first, which loads lesson 0 into the player, and
        // only then are the player's callback and play button wired.
        apiManager.getVideo(headList[currentIndex].section_id, { initVideoList(); initExoPlayer() }, { video = it }, {  })
    }

    @SuppressLint("ClickableViewAccessibility", "CheckResult")
    private fun initPlayBtn() {
        binding.btnPlayContainer.setOnClickListener {
            // btnPlay's visibility doubles as the play state: VISIBLE means paused or stopped,
            // INVISIBLE means playing.
            when (binding.btnPlay.visibility) {
                View.VISIBLE -> {
                    // After the video has ended, it rewinds to the start so the tap replays the
                    // lesson.
                    if (isVideoEnded) {
                        isVideoEnded = false
                        binding.exoplayerWrapperView.seekTo(0)
                    }
                    binding.btnPlay.visibility = View.INVISIBLE
                    binding.exoplayerWrapperView.start()

                    val gaEvent = GAUrchinKeyString.classroomMap[GAUrchinKeyString.ScreenName.screenName_SchoolPage + GAUrchinKeyString.UserAction.teacherVideo]!!.first
                    val gaUrchin = GAUrchinKeyString.classroomMap[GAUrchinKeyString.ScreenName.screenName_SchoolPage + GAUrchinKeyString.UserAction.teacherVideo]!!.second

                    // Guards the list lookup so an empty lesson list still plays or pauses without
                    // logging.
                    if (currentVideoIndex < video.list.video.size) {
                        gaEvent.label = App.instance.stringHandle(video.list.video[currentVideoIndex].title)
                        gaUrchin.tag = gaUrchin.tag.replace("[title]" , App.instance.stringHandle(video.list.video[currentVideoIndex].title))
                        gaUrchin.title = gaUrchin.title.replace("[title]" , App.instance.stringHandle(video.list.video[currentVideoIndex].title))
                        GAHandler.gaLogAndUrchin(this, gaEvent, gaUrchin)
                    }
                }

                View.INVISIBLE -> {
                    binding.btnPlay.visibility = View.VISIBLE
                    binding.exoplayerWrapperView.pause()
                }
            }
        }
    }

    private fun initExoPlayer(){
        val playerListener = object : PlayerCallback {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                CLog.d("exoplayer" , "playbackState -> " + playbackState)
                // Show the play button again once playback has ended
                if (playbackState == Player.STATE_ENDED) {
                    // Restoring the button lets the handler treat the player as stopped, and
                    // isVideoEnded makes the next tap rewind.
                    binding.btnPlay.visibility = View.VISIBLE
                    isVideoEnded = true
                }
            }

            override fun onPlayerError(error: Exception): Boolean {
                CLog.d("exoplayer" , "onPlayerError -> " + error)
                return false
            }

            override fun onRenderedFirstFrame() {
            }
        }
        with(binding.exoplayerWrapperView) {
            // The built-in controls are hidden, so btnPlayContainer is the only play or pause
            // control.
            useController = false
            seekTo(0)
            playerCallback = playerListener
        }
        // Called once per loaded section; each call replaces the previous click listener.
        initPlayBtn()
    }

    private fun initVideoList(){
        val layoutManager = LinearLayoutManager(this)
        binding.listViewVideo.layoutManager = layoutManager
        binding.listViewVideo.adapter = getAdapter(layoutManager)

        // Each new section starts at its first lesson, which is loaded without playing when the
        // list is not empty.
        currentVideoIndex = 0
        if (video.list.video.size > 0) {
            updatePlayerMedia(getVideoUrl(0))
        }
    }

    private fun updatePlayerMedia(path: String) {
        val datasourceFactory = ExoplayerHelper.buildDataSourceFactory(this , true)
        val media = Media(Uri.parse(path))

        binding.exoplayerWrapperView?.apply {
            // The old player is stopped and released before the new media is set, then the new
            // media is rewound to 0.
            stop()
            releasePlayer()
            setMedia(media, false, datasourceFactory)
            seekTo(0)
        }

        isVideoEnded = false
        // Shows the play button so the user's first tap starts the new lesson.
        binding.btnPlay.setVisibility(View.VISIBLE)
    }

    private fun getAdapter(layoutManager: LinearLayoutManager): LessonsAdapter {
        val adapter = LessonsAdapter(this, video.list.video)

        // Gets the tapped position and the one selected before it. findViewByPosition returns null
        // for rows not laid out, so only visible rows are recolored.
        adapter.setOnClickAction { index: Int, prePosition: Int ->
                layoutManager.findViewByPosition(prePosition)?.findViewById<CusTranslateTextView>(R.id.txtVal)?.setTextColor(Color.BLACK)
                layoutManager.findViewByPosition(index)?.findViewById<CusTranslateTextView>(R.id.txtVal)?.setTextColor(ContextCompat.getColor(this@ClassroomActivity, R.color.color_text_classroom))

                currentVideoIndex = index
                // Loading a lesson leaves it paused with btnPlay visible, and the analytics below
                // log the tapped title.
                updatePlayerMedia(getVideoUrl(index))

                val gaEvent = GAUrchinKeyString.classroomMap[GAUrchinKeyString.ScreenName.screenName_SchoolPage + GAUrchinKeyString.UserAction.teacherVideo]!!.first
                val gaUrchin = GAUrchinKeyString.classroomMap[GAUrchinKeyString.ScreenName.screenName_SchoolPage + GAUrchinKeyString.UserAction.teacherVideo]!!.second

                gaEvent.label = App.instance.stringHandle(video.list.video[index].title)
                gaUrchin.tag = gaUrchin.tag.replace("[title]" , App.instance.stringHandle(video.list.video[index].title))
                gaUrchin.title = gaUrchin.title.replace("[title]" , App.instance.stringHandle(video.list.video[index].title))
                GAHandler.gaLogAndUrchin(this, gaEvent, gaUrchin)
        }

        return adapter
    }

    /**
     * Returns the URL of the lesson's MP4 entry, or "" if there is none or any exception occurs,
     * such as an index out of range.
     */
    private fun getVideoUrl(position: Int): String {
        return try {
            var url = ""

            for (i in 0 until video.list.video[position].url.size) {
                // Spaces are stripped and case is ignored, so a format of "MP4 For iPad" matches.
                // If several entries match, the last one wins.
                if (video.list.video[position].url[i].format.replace(" ", "").equals("mp4foripad", ignoreCase = true)) {
                    var replaceString = video.list.video[position].url[i].text.trim()

                    // Rewrites the path prefix: " tv/Video/x.mp4 " becomes "/video/x.mp4", giving
                    // schoolVideoHost + "/video/x.mp4?mt=" + updatetime.
                    if (replaceString.startsWith("/tv/Video")) {
                        replaceString = replaceString.replace("/tv/Video", "/video")
                    } else if (replaceString.startsWith("tv/Video")) {
                        replaceString = replaceString.replace("tv/Video", "/video")
                    }

                    url = (BasicConfigIns.config?.remoteSetting?.cdnHost?.schoolVideoHost
                            +(replaceString)
                            +("?mt=")
                            +(video.list.video[position].updatetime))
                }
            }

            url
        } catch (ex: Exception) {
            ""
        }
    }

    private fun loadImage(url: String, view: ImageView) {
        GlideUtil().loadImageAsBitmap(this, url, view)
    }


    //region process for landscape mode
    private var originalLayoutParams :ViewGroup.LayoutParams? = null
    /**
     * Landscape saves the container's params and swaps in a full-screen layout; portrait restores
     * the saved params and shows the views hidden for landscape.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setPlayerContainerToLandsMode()
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            try{
                // Restores only if landscape mode saved params earlier; otherwise the current
                // params stay.
                originalLayoutParams?.let { binding.containerVideo.layoutParams = originalLayoutParams }

                binding.landsBackgroundFilter.visibility = View.GONE
                toolbar.visibility = View.VISIBLE
                findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                binding.listContainer.visibility = View.VISIBLE
                binding.imgGirl.visibility = View.VISIBLE
                binding.classroomPanel.visibility = View.VISIBLE
            }catch (ex:Exception){
                ex.printStackTrace()
            }
        }
    }

    private fun setPlayerContainerToLandsMode(){
        try{
            // Saves the current params so a later switch to portrait can restore them.
            originalLayoutParams = binding.containerVideo.layoutParams

            // Width and height of 0 with all four sides tied to the parent give a 16:9 box sized
            // by the constraints, for example 1920x1080 on a 2400x1080 screen.
            binding.containerVideo.layoutParams = ConstraintLayout.LayoutParams(0,0).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                dimensionRatio = "16:9"
            }

            // Shows the background filter and hides the toolbar, lesson list, photo and section
            // panel, so only the player stays visible.
            binding.landsBackgroundFilter.visibility = View.VISIBLE
            toolbar.visibility = View.GONE
            findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
            binding.listContainer.visibility = View.GONE
            binding.imgGirl.visibility = View.GONE
            binding.classroomPanel.visibility = View.GONE
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }
    //endregion
}

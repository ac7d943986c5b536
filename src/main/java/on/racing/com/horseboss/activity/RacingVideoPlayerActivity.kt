/*
 * Plays one video or a queue of videos and closes when the last one ends. With hasAutoPlay, a JSON
 * list of Video objects is turned into CDN paths and played from the intent's position onward, and
 * analytics are logged for each video. Otherwise the single "videoUrl" extra is played. initPlayer
 * loads videoPath[position], and its callback releases the player at the end of each video and
 * re-enters initPlayer with the next index until the list runs out. The lifecycle callbacks pause,
 * resume and release the same wrapper view.
 */
package on.racing.com.horseboss.activity

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.Player
import com.google.gson.Gson
import kotlin.Pair
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.ActivityRacingtvPlayerBinding
import on.racing.com.horseboss.exoplayerWrapper.ExoplayerHelper
import on.racing.com.horseboss.exoplayerWrapper.Media
import on.racing.com.horseboss.exoplayerWrapper.PlayerCallback
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.newsAndVideo.Video
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.log.CrashlyticsLog

class RacingVideoPlayerActivity:AppCompatActivity() {
    private lateinit var binding:ActivityRacingtvPlayerBinding
    /**
     * Current index into videoPath, and into pathVideos in list mode; it starts at the intent's
     * "position" extra.
     */
    private var position=0
    private lateinit var videoArray:Array<Video>
    private val videoPath= arrayListOf<String>()
    private val pathVideos= arrayListOf<Video>()
    private var isSupportOrientation=false
    /**
     * True means list mode with analytics; false plays only the "videoUrl" extra.
     */
    private var hasAutoPlay=true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = ActivityRacingtvPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        position = intent.getIntExtra("position", 0)
        hasAutoPlay = intent.getBooleanExtra("hasAutoPlay", true)

        if (hasAutoPlay){
            intent.getStringExtra("videoList")?.let {
                try{
                    videoArray= Gson().fromJson(it, Array<Video>::class.java)
                    for (video in videoArray) {
                        for (url in video.url!!) {
                            // Only "mp4 for ipad" sources are queued. position indexes both
                            // videoPath and pathVideos, which records the video each path
                            // came from.
                            if (url.format == "mp4 for ipad") {
                                // A path is host plus the content run through stringHandle plus
                                // "?mt=" and updatetime; for example, host "h/", handled content
                                // "a.mp4" and updatetime 7 give "h/a.mp4?mt=7".
                                val host = BasicConfigIns.config?.remoteSetting?.cdnHost?.newsVideoHost
                                val updateTime = "?mt=" + video.updatetime
                                val tempVideoPath = App.instance.stringHandle(url.content!!)
                                val fullVideoPath = host + tempVideoPath + updateTime
                                videoPath.add(fullVideoPath)
                                pathVideos.add(video)
                            }
                        }
                    }
                }catch (e:Exception){
                    // Parse errors are recorded and the activity closes, as there is nothing
                    // reliable to play.
                    CrashlyticsLog.recordException(e)
                    finish()
                    return
                }
            }
        }else{
            intent.getStringExtra("videoUrl")?.let {
                videoPath.add(it)
            }
        }
        // Without this flag the activity keeps the orientation it was given; with it, the user's
        // preferred orientation is followed.
        isSupportOrientation = intent.getBooleanExtra("isSupportOrientation", false)
        if (isSupportOrientation) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }
        initPlayer()
    }
    fun initPlayer(){
        // Analytics need the title and id from pathVideos, so they run only in list mode, once per
        // video as initPlayer is re-entered.
        if (hasAutoPlay) {
            // The template pair is looked up by screen name plus user action, and its "[vid]" and
            // "[title]" placeholders are then filled with the current video's id and title.
            val pair = GAUrchinKeyString.racingVideoMap[GAUrchinKeyString.ScreenName.screenName_Video + GAUrchinKeyString.UserAction.newsVideo] as Pair<GAData, UrchinData>
            val gaData = GAData(pair.first)
            val urchinData = UrchinData(pair.second)
            val newsTitle = App.instance.stringHandle(pathVideos[position].title.toString())
            gaData.label = newsTitle
            urchinData.tag = urchinData.tag.replace("[vid]", pathVideos[position].id.toString())
            urchinData.title = urchinData.title.replace("[title]", newsTitle)
            GAHandler.gaLogAndUrchin(this, gaData, urchinData)
        }
        val dataSourceFactory = ExoplayerHelper.buildDataSourceFactory(this, true)
        // The progress layer stays on top until onRenderedFirstFrame hides it, and this repeats
        // for each video in turn.
        binding.circularProgressLayer.visibility= View.VISIBLE
        binding.circularProgressLayer.bringToFront()
        binding.exoplayerWrapperView.useController = true
        binding.exoplayerWrapperView.setMedia(
            Media(Uri.parse(videoPath[position])),
            false,
            dataSourceFactory
        )
        // Seeking to 0 before start makes every queued video play from its beginning.
        binding.exoplayerWrapperView.seekTo(0)
        binding.exoplayerWrapperView.start()
        // The callback is assigned on every initPlayer call and replaces the one set for the
        // previous video.
        binding.exoplayerWrapperView.playerCallback = object : PlayerCallback {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                CLog.d("exoplayerState", "$playbackState || ${Player.STATE_ENDED}")
                if (playbackState == Player.STATE_ENDED){
                    // The ended player is stopped and released before the next one is set up.
                    binding.exoplayerWrapperView.stop()
                    binding.exoplayerWrapperView.releasePlayer()
                    // The index advances only while a later path exists: with 3 paths, position 1
                    // moves to 2, and at position 2 the test 2 > 2 fails, so the activity
                    // finishes.
                    if (videoPath.size -1 > position){
                        position ++
                        initPlayer()
                    }else{
                        finish()
                    }
                }
            }

            override fun onPlayerError(error: Exception): Boolean {
                return false
            }

            override fun onRenderedFirstFrame() {
                binding.circularProgressLayer.visibility=View.GONE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The player can be null after a release, so pause is sent only when a player exists.
        if (!binding.exoplayerWrapperView.isPlayerNull())
            binding.exoplayerWrapperView.pause()
    }

    override fun onResume() {
        super.onResume()
        // The same null guard applies on resume, so start is sent only to an existing player.
        if (!binding.exoplayerWrapperView.isPlayerNull())
            binding.exoplayerWrapperView.start()
    }

    override fun onDestroy() {
        // The player is released before the activity's own teardown runs.
        binding.exoplayerWrapperView.releasePlayer()
        super.onDestroy()
    }
}

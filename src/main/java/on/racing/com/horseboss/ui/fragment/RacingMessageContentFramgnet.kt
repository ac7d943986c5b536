/*
 * Shows one racing message's content as a list. It loads the message by the id passed in the
 * arguments and turns its media, title and description into list items. Once the fragment is
 * visible and the content has arrived, it binds the list, plays a voice clip and logs analytics.
 * Both the visibility hint and the API's first callback go through onDataComplete, which does
 * nothing until _isVisibleToUser is true and data is set. Tapping a video thumbnail opens the
 * video player activity with a URL built from the push video host.
 */
package on.racing.com.horseboss.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import on.racing.com.horseboss.activity.RacingVideoPlayerActivity
import on.racing.com.horseboss.apiservice.RacingMessageApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.data.sharedPreferences.SecretaryHolder
import on.racing.com.horseboss.databinding.FragmentRacingMessageContentBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.Photo
import on.racing.com.horseboss.gson.island.RacingMessageContent
import on.racing.com.horseboss.gson.secretary.AngelTail
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.ui.ContentViewProvider.bean.ContentArticle
import on.racing.com.horseboss.ui.ContentViewProvider.bean.ContentArticleProvider
import on.racing.com.horseboss.ui.ContentViewProvider.bean.ContentPlaceholder
import on.racing.com.horseboss.ui.ContentViewProvider.bean.ContentPlaceholderProvider
import on.racing.com.horseboss.ui.ContentViewProvider.bean.ContentThumbnail
import on.racing.com.horseboss.ui.ContentViewProvider.bean.ContentThumbnailViewProvider
import on.racing.com.horseboss.ui.ContentViewProvider.bean.ContentTitleAndDate
import on.racing.com.horseboss.ui.ContentViewProvider.bean.ContentTitleAndDateProvider
import on.racing.com.horseboss.utilities.ItemOffsetDecoration
import on.racing.com.horseboss.utilities.RacingAudioManager

class RacingMessageContentFramgnet : Fragment(),
    ContentThumbnailViewProvider.ContentThumbnailListener {
    private var _binding: FragmentRacingMessageContentBinding? = null
    private val binding get() = _binding!!
    /**
     * Latest value given to setUserVisibleHint; onDataComplete and onResume act only while it is
     * true.
     */
    private var _isVisibleToUser: Boolean = false
    /**
     * Cleared and rebuilt on each content response, but handed to the adapter only in
     * onDataComplete, so new items stay hidden until that runs.
     */
    private var items: Items = Items()
    /**
     * Null until the content callback runs; onDataComplete stays idle while it is null.
     */
    private var data: RacingMessageContent? = null
    /**
     * Set by getVoiceUrl; keeps its previous value, initially empty, when no tail is saved.
     */
    private var voiceUrl = ""
    private var voiceNo = ""
    private lateinit var rList: RecyclerView
    private var secretaryHolder: SecretaryHolder? = null

    private var _adapter = MultiTypeAdapter()
    private var _rootView: View? = null
    private val apiManager = RacingMessageApiManager.Factory.create()
    private var VIDEO_THUMBNAIL_PROVDIE_POSITION = 0
    /**
     * When the fragment becomes visible after its view exists, shows any loaded content and logs
     * the push-message start event; the `!!` on the map lookup throws if that key is missing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        _isVisibleToUser = isVisibleToUser
        if (isVisibleToUser && view != null) {
            onDataComplete()
            GAHandler.gaLogOnlyGA(
                activity,
                GAUrchinKeyString.racingMessageMap[
                        GAUrchinKeyString.ScreenName.screenName_PushMessage + GAUrchinKeyString.UserAction.start]!!.first
            )
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentRacingMessageContentBinding.inflate(inflater, container, false)
        _rootView = binding.root

        return _rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize RecyclerView and set up adapter
        rList = binding.recyclerView
        rList.layoutManager = LinearLayoutManager(context)

        // Each item class is paired with its provider here; items built in getMessageContent use
        // only these four classes.
        _adapter.register(ContentThumbnail::class.java, ContentThumbnailViewProvider(this))
        _adapter.register(ContentTitleAndDate::class.java, ContentTitleAndDateProvider())
        _adapter.register(ContentArticle::class.java, ContentArticleProvider())
        _adapter.register(ContentPlaceholder::class.java, ContentPlaceholderProvider())
        rList.adapter = _adapter
        rList.layoutManager = LinearLayoutManager(context)
        rList.addItemDecoration(ItemOffsetDecoration(App.instance.calcPx(1080.0, 20.0)))

        // With no arguments bundle requireArguments throws; a missing id becomes "" and is still
        // sent to the API.
        val messageId = requireArguments().getString("horseMessageId", "")
        getMessageContent(messageId)
    }

    override fun onDestroyView() {
        // The API manager is disposed before the view is torn down, and the voice started by
        // onDataComplete is stopped.
        apiManager.dispose()
        super.onDestroyView()
        RacingAudioManager.instance.stopPlayer()
        _binding = null
    }

    /**
     * Passes three lambdas: the first calls onDataComplete, the second rebuilds items from the
     * response, the third logs the error. Items come in this order: one per media entry, then
     * title, then article. Example: VIDEO content with two media, the first with an empty video,
     * plus a title and description gives placeholder, thumbnail, title, article, four items.
     */
    private fun getMessageContent(horseMessageId: String) {

        apiManager.getMessageContent(horseMessageId, {
            onDataComplete()
        }, { item ->
            items.clear()
            data = item
            voiceNo = data!!.voiceNo
            // A null media list, or an infoType other than VIDEO or PHOTO, adds no media items at
            // all.
            data!!.media?.forEachIndexed { index, media ->
                if (data!!.infoType == "VIDEO") {
                    // For VIDEO, an entry with no video becomes a placeholder even if it has a
                    // photo.
                    if (media.video.isEmpty()) {
                        items.add(ContentPlaceholder())
                    } else {
                        // The same photo path fills all three Photo fields; the base is
                        // pushImageHost plus "/message/hk/", and the `!!` throws if config or that
                        // host is missing. The last argument is always true in this branch, since
                        // empty videos went to a placeholder.
                        items.add(
                            ContentThumbnail(
                                Photo(
                                    media.caption,
                                    media.photo,
                                    media.photo,
                                    media.photo
                                ),
                                media.video,
                                BasicConfigIns.config?.remoteSetting?.cdnHost?.pushImageHost!! + "/message/hk/",
                                data!!.media!![index].video.isNotEmpty()
                            )
                        )
                    }
                } else if (data!!.infoType == "PHOTO") {
                    // For PHOTO, only an empty photo gives a placeholder; the last argument is
                    // true only when that entry also has a video.
                    if (media.photo.isEmpty()) {
                        items.add(ContentPlaceholder())
                    } else {
                        items.add(
                            ContentThumbnail(
                                Photo(
                                    media.caption,
                                    media.photo,
                                    media.photo,
                                    media.photo
                                ),
                                media.video,
                                BasicConfigIns.config?.remoteSetting?.cdnHost?.pushImageHost!! + "/message/hk/",
                                data!!.media!![index].video.isNotEmpty()
                            )
                        )
                    }
                }

            }
            // Title and description are each skipped when null or empty.
            if (data!!.title != null && data!!.title!!.isNotEmpty()) {
                items.add(ContentTitleAndDate(data!!.title.toString(), true))
            }

            if (data!!.description != null && data!!.description!!.isNotEmpty()) {
                items.add(ContentArticle(data!!.description.toString()))
            }
        }, { error ->
            CLog.e("RacingMessageContent", "Failed to load message content: $error")
        })
    }

    /**
     * Reads the saved tail JSON through SecretaryHolder, parses it as AngelTail and looks voiceNo
     * up in voice_dict. The URL is angelJsHost + "info/angel/" + id + "/" + the looked-up value;
     * for example host "h/", id 12 and value "x.mp3" give "h/info/angel/12/x.mp3".
     */
    private fun getVoiceUrl(voiceNo: String) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.instance)
        secretaryHolder = SecretaryHolder(sharedPreferences)

        if (secretaryHolder!!.tail.length > 0) {
            val id = secretaryHolder!!.id
            val json = Gson().fromJson(secretaryHolder!!.tail, AngelTail::class.java)
            val v = json.voice_dict[voiceNo]
            voiceUrl =
                "${BasicConfigIns.config?.remoteSetting?.cdnHost?.angelJsHost}info/angel/$id/$v"
        }
    }

    /**
     * Runs again on every call that finds both visibility and data, so each time the fragment
     * becomes visible the list is refreshed in full, the voice replays and the events are logged
     * again.
     */
    private fun onDataComplete() {
        if (_isVisibleToUser && data != null) {
            getVoiceUrl(voiceNo)
            _adapter.items = items
            _adapter.notifyDataSetChanged()
            RacingAudioManager.instance.playAngelVoice(voiceUrl)

            if (data != null) {
                val horseCalcId = data!!.horseCalcId
                // The finish-loading event is logged only when both horseCalcId and title are
                // non-empty.
                if (!horseCalcId.isNullOrEmpty()) {
                    val title = data!!.title
                    if (!title.isNullOrEmpty()) {
                        val pair =
                            GAUrchinKeyString.racingMessageMap[GAUrchinKeyString.ScreenName.screenName_PushMessage + GAUrchinKeyString.UserAction.finishLoading]!!
                        // The map pair's first part feeds GA and the second feeds Urchin; the
                        // "[id]" and "[title]" tokens are filled in, e.g. horseCalcId 42 replaces
                        // "[id]" with "42" in the tag.
                        val ga = GAData(pair.first)
                        val urchin = UrchinData(pair.second)
                        ga.label = data!!.title
                        urchin.tag = urchin.tag.replace("[id]", data!!.horseCalcId.toString())
                        urchin.title = urchin.title.replace("[title]", data!!.title.toString())

                        GAHandler.gaLogAndUrchin(
                            activity,
                            ga,
                            urchin
                        )
                    }
                }
            }
        }
    }

    override fun thumbnailClick(
        domain: String,
        index: Int
    ) {
    }

    override fun videoClick(videoPath: String) {
        // videoPath is appended straight after "message/hk", so it needs its own leading slash:
        // "/a.mp4" gives host + "message/hk/a.mp4".
        val url = BasicConfigIns.config?.remoteSetting?.cdnHost?.pushVideoHost + "message/hk" + videoPath


        val intent = Intent(context, RacingVideoPlayerActivity::class.java)
        intent.putExtra("videoUrl", url)
        // The player starts paused and may rotate with the device.
        intent.putExtra("hasAutoPlay", false)
        intent.putExtra("isSupportOrientation", true)

        requireContext().startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Logs the start event on each resume while visible, in addition to the log in
        // setUserVisibleHint.
        if (_isVisibleToUser) {
            GAHandler.gaLogOnlyGA(
                activity,
                GAUrchinKeyString.racingMessageMap[
                        GAUrchinKeyString.ScreenName.screenName_PushMessage + GAUrchinKeyString.UserAction.start]!!.first
            )
        }
    }

}

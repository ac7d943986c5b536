/*
 * Shows the secretary ("angel") profiles and lets the user pick one, saving the choice locally.
 * onCreate calls getSecretaryList, which fetches the head list and keeps only enabled entries.
 * Only when the head request completes does it fetch the tail. Only after that does initViewPager
 * build a horizontal pager with one page per head, each holding a vertical album pager with its
 * own dot indicator. headList, currentId and tail are shared by the pagers, the buttons and the
 * save path, so every index into headList assumes initViewPager has already run. Selecting a
 * profile stores it in SecretaryHolder and downloads its images into the external files directory.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.weldavik.prefs.string
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.SecretaryApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.core.DataUtils
import on.racing.com.horseboss.core.DataUtils.Companion.encode
import on.racing.com.horseboss.core.GlideApp
import on.racing.com.horseboss.data.sharedPreferences.SecretaryHolder
import on.racing.com.horseboss.databinding.ActivitySecretaryBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.secretary.AngelHead
import on.racing.com.horseboss.gson.secretary.AngelTail
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.ui.ToolbarManager
import on.racing.com.horseboss.ui.VerticalViewPager
import on.racing.com.horseboss.utilities.GlideUtil
import on.racing.com.horseboss.utilities.RacingAudioManager

class SecretaryActivity : AppCompatActivity(), ToolbarManager {
    companion object {
        /**
         * Created lazily on first access from the application instance, so the companion property
         * can be used without an activity.
         */
        private val sharedPreferences: SharedPreferences by lazy {
            PreferenceManager.getDefaultSharedPreferences(App.instance)
        }
        /**
         * Stored in the default shared preferences under SELECTED_SECRETARY_NAME_KEY, so it
         * outlives this activity. It is written trimmed and lowercased by saveSelectedSecretary.
         */
        var selectedSecretaryName by sharedPreferences.string("", "SELECTED_SECRETARY_NAME_KEY")
    }
    private lateinit var binding : ActivitySecretaryBinding
    /**
     * Index into headList of the page shown in the outer pager. It is used by the video,
     * classroom, analytics and save actions.
     */
    private var currentId = 0
    private lateinit var secretaryHolder: SecretaryHolder
    val TAG = "SecretaryActivity"
    override val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar)!! }
    val apiManager = SecretaryApiManager.create()
    /**
     * Holds only heads whose enable flag is "T", in response order; pager positions index directly
     * into this list.
     */
    var headList = ArrayList<AngelHead>()
    /**
     * Stays a default AngelTail unless the tail response contains at least one entry.
     */
    private var tail : AngelTail = AngelTail()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySecretaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(getString(R.string.section_name_secretary))
        initBackBtn {
            onBackPressed()
        }
        // Reads the same default shared preferences as the companion object; its id is compared
        // with angel_id to mark the saved secretary.
        secretaryHolder = SecretaryHolder(PreferenceManager.getDefaultSharedPreferences(App.instance))
        // Loading is asynchronous, so the pagers and buttons are only set up later, from the tail
        // request's complete callback.
        getSecretaryList()
    }

    override fun onResume() {
        super.onResume()
        RacingAudioManager.getInstance().playBackgoundAudio(RacingAudioManager.BackgroundAudioType.BGM_ANGELVIEW)

        // The screen-start event is looked up by screen name plus the start action and logged on
        // every resume, not only on first creation.
        val pair = GAUrchinKeyString.secretaryMap[GAUrchinKeyString.ScreenName.screenName_AngelSelectePage + GAUrchinKeyString.UserAction.start]
        GAHandler.gaLogWithActionStart(this, pair!!.first, pair.second)
    }

    override fun onPause() {
        super.onPause()
        // Background music started in onResume is stopped here and again in finish, so leaving the
        // screen by either route silences it.
        RacingAudioManager.getInstance().stopPlayer()
    }

    override fun finish() {
        super.finish()
        RacingAudioManager.getInstance().stopPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases whatever apiManager holds for its requests, and empties the outer pager's child
        // views.
        apiManager.dispose()
        binding.viewPager.removeAllViews()
    }

    fun loadImageIntoView(url: String, view: ImageView) {
        GlideUtil().loadImageAsBitmap(this, url, view)
    }

    private fun getSecretaryList() {
        // The two requests are nested: getTail starts only in getHead's complete callback.
        // setHeadAndTail and initViewPager therefore see the fully filtered headList and whatever
        // tail was received.
        apiManager.getHead(
            complete = {
                apiManager.getTail(
                    complete = {
                        apiManager.setHeadAndTail(headList, tail)
                        initViewPager()
                    },
                    next = { response -> // response : List<AngelTail>
                        if (response.size > 0) {
                            // Only the first tail is kept; if the list is empty, the default tail
                            // and the previously saved JSON stay as they are.
                            tail = response[0]
                            // The tail is serialized with Gson so SecretaryHolder can keep it as a
                            // string.
                            val json = Gson().toJson(tail, AngelTail::class.java)
                            secretaryHolder.saveTail(json)
                        }
                    },
                    error = { error ->
                        CLog.e(TAG, error.toString())
                    })
            },
            next = { response -> // response : List<AngelHead>
                for (i in 0 until response.size) {
                    // The comparison is case-insensitive after uppercasing: "t" and "T" are kept,
                    // while "F", "" or "true" are skipped.
                    if (response[i].enable.uppercase(Locale.getDefault()).equals("T")) {
                        headList.add(response[i])
                    }
                }
            },
            error = { error ->
                CLog.e(TAG, error.toString())
            })
    }

    /**
     * Prev and Next visibility come from the pager's currentItem. The select-button state and
     * detail image come from position. With 3 heads at item 0, Prev is hidden and Next shown; at
     * item 2, Next is hidden.
     */
    private fun onPageChange(position: Int) {
        binding.btnPrev.visibility= if (binding.viewPager.currentItem == 0) View.GONE else View.VISIBLE
        binding.btnNext.visibility= if (binding.viewPager.currentItem + 1 < headList.size) View.VISIBLE else View.GONE
        // Shows the "on" selection image only when the saved secretary id matches this page's
        // angel_id.
        if (secretaryHolder.id.equals(headList[position].angel_id)) {
            binding.btnSelect.setImageResource(R.drawable.btn_girl_select_on)
        } else {
            binding.btnSelect.setImageResource(R.drawable.btn_girl_select_off)
        }
        // The profile image URL is looked up by list position, so it relies on apiManager holding
        // the same headList order passed to setHeadAndTail.
        val url = apiManager.getProfileImageUrl(position)
        loadImageIntoView(url, binding.imgDetail)
    }

    private fun initViewPager() {
        val inflater = LayoutInflater.from(this)

        /** SecretaryViewPager **/
        //Position of current secretary
        for (i in 0 until headList.size) {
            // If several heads match, the last match wins; if none match, currentId stays 0 and
            // the pager opens on the first head.
            if (secretaryHolder.id.equals(headList[i].angel_id)) {
                currentId = i
            }
        }
        // One page per head; each page is inflated on demand and gets its own vertical album
        // pager.
        val secretaryViewPagerAdapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return headList.size
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                // instantiateItem returns the page view itself as the key object, so identity
                // comparison is enough.
                return view == `object`
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val itemView = inflater.inflate(R.layout.cell_secretary_view_pager, null)
                //Secretary images
                initVerticalViewPager(itemView, position)
                container.addView(itemView)
                // The tag lets onPageSelected find this page's view by position, since the pager
                // does not expose it otherwise.
                itemView.tag = position //To find the current view
                return itemView
            }
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // onPageChange runs before currentId is updated, but it only uses its position
            // argument and currentItem, so the order does not affect it.
            override fun onPageSelected(position: Int) {
                onPageChange(position)
                currentId = position
                // The view can be missing if the page has not been instantiated, in which case the
                // vertical pager reset is skipped.
                val itemView = binding.viewPager.findViewWithTag<View>(position)
                itemView?.let{
                    val verticalViewPager = it.findViewById<VerticalViewPager>(R.id.verticalViewPager)

                    //Notify VerticalViewPager
                    verticalViewPager.setCurrentItem(0, false)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.viewPager.adapter = secretaryViewPagerAdapter
        // Without smooth scrolling, the pager opens directly on the saved secretary instead of
        // animating from page 0.
        binding.viewPager.setCurrentItem(currentId, false) //Scroll to current secretary

        //Initial Change topBar and select button
        if (headList.isEmpty()) return
        // Reached only with a non-empty list, because onPageChange and the buttons index headList
        // by currentId.
        onPageChange(currentId)
        initBtn()
    }

    /**
     * Builds the album pager for the head at index id and wires its dots. The return value is the
     * same vertical pager found in itemView.
     */
    private fun initVerticalViewPager(itemView: View, id: Int): View {
        val inflater = LayoutInflater.from(this)
        val viewPager = itemView.findViewById<VerticalViewPager>(R.id.verticalViewPager)
        val layout = itemView.findViewById<LinearLayout>(R.id.viewPagerCountDots) //This Layout used to show SecretaryViewPager's dots

        /** VerticalViewPager VerticalViewPagerAdapter **/
        val viewPagerAdapter = object : PagerAdapter() {
            override fun getCount(): Int {
                // album_count is parsed on every call. One extra page is added as a blank trailing
                // page: "3" gives 4 pages, while a non-numeric value gives 0 pages.
                val data = headList[id].album_count.trim().toIntOrNull()
                data?.let{
                    return it+1
                }
                return 0
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view == `object`
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val itemView = inflater.inflate(R.layout.cell_secretary, null)
                val photoView = itemView.findViewById<ImageView>(R.id.imgItem)
                // Only positions below count - 1 load an album image; with 4 pages, positions 0 to
                // 2 load images and position 3 stays blank.
                if (position < count - 1) { //The last item is blank
                    val url = apiManager.getAlbumImageUrl(id, position)
                    loadImageIntoView(url, photoView)
                }
                container.addView(itemView)
                return itemView
            }
        }

        /** VerticalViewPager Adapter OnPageSelected **/
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            //OnPageSelected for Dots
            override fun onPageSelected(position: Int) {
                // Reaching the blank last page bounces back to the previous page. The dots are
                // drawn for count - 1 album images, so with 4 pages selecting 3 scrolls to 2 and
                // lights the third of 3 dots.
                if (position >= viewPagerAdapter.count - 1) {
                    //If last page is on. Scroll to previous item
                    viewPager.setCurrentItem(position - 1, true)
                    drawPageSelectionIndicators(layout, viewPagerAdapter.count - 1, position - 1)
                } else {
                    drawPageSelectionIndicators(layout, viewPagerAdapter.count - 1, position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        //Set Adapter to viewPager
        viewPager.adapter = viewPagerAdapter

        //Dots Initial
        drawPageSelectionIndicators(layout, viewPagerAdapter.count - 1, 0)
        return viewPager
    }

    /**
     * Rebuilds the indicator from scratch on each call: count dots stacked with vertical margins,
     * with only the dot at mPosition using the "on" drawable.
     */
    fun drawPageSelectionIndicators(view: LinearLayout, count: Int, mPosition: Int) {
        //It's SecretaryViewPagerCountDots. Draw to indicate which page is selected

        //Remove all dots
        view.removeAllViews()

        // A negative count, which occurs when album_count is not a number, yields an empty array
        // and the loop adds no dots.
        val dots = arrayOfNulls<ImageView>(count.coerceAtLeast(0))
        // Sizes are in dp converted to pixels: on a density-2.0 screen, dots are 16 px square with
        // 8 px margins above and below.
        val dotWidth = (8 * resources.displayMetrics.density).toInt()
        val dotMargin = (4 * resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            dots[i] = ImageView(this)
            if (i == mPosition) {
                dots[i]?.setImageDrawable(resources.getDrawable(R.drawable.btn_slide_dot_on_white))
            } else {
                dots[i]?.setImageDrawable(resources.getDrawable(R.drawable.btn_slide_dot_off_white))
            }
            val params = LinearLayout.LayoutParams(dotWidth, dotWidth)
            params.setMargins(0, dotMargin, 0, dotMargin)
            view.addView(dots[i], params)
        }
    }

    /**
     * Called once after the pager is set up; every handler reads currentId or the pager's current
     * item at click time.
     */
    private fun initBtn() {
        binding.btnPrev.setOnClickListener {
            //Scroll to previous page
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
        }
        binding.btnNext.setOnClickListener {
            //Scroll to next page
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
        binding.btnSelect.setOnClickListener {
            RacingAudioManager.getInstance().playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_SWIPE)
            saveSelectedSecretary()
        }
        binding.btnVideo.setOnClickListener {
            getGAUrchin(GAUrchinKeyString.UserAction.angelVideo)
            // The video for the currently shown secretary is opened in the player without
            // auto-play.
            val videoUrl = apiManager.getVideoUrl(currentId)
            val intent = Intent(this, RacingVideoPlayerActivity::class.java)
            intent.putExtra("videoUrl", videoUrl)
            intent.putExtra("hasAutoPlay", false)
            startActivity(intent)
        }
        binding.btnClassroom.setOnClickListener {
            val intent = Intent(this, ClassroomActivity::class.java)
            // Passes the same trimmed, lowercased name form that saveSelectedSecretary stores.
            intent.putExtra("selectedSecretaryName", headList[currentId].angel_name.trim().lowercase())
            startActivity(intent)
        }
    }

    /**
     * Fills the analytics pair for this action with the current secretary: the label gets the
     * name, and the "[angel_id]" and "[angel_name]" placeholders in tag and title are replaced
     * before logging.
     */
    private fun getGAUrchin(userAction:String){
        val pair = GAUrchinKeyString.secretaryMap[GAUrchinKeyString.ScreenName.screenName_AngelSelectePage + userAction]
        val ga = pair!!.first
        val urchin=pair.second
        ga.label=headList[currentId].angel_name
        // replace edits the objects held in secretaryMap, so later calls see the
        // already-substituted strings.
        urchin.tag=urchin.tag.replace("[angel_id]",headList[currentId].angel_id)
        urchin.title=urchin.title.replace("[angel_name]",headList[currentId].angel_name)
        GAHandler.gaLogAndUrchin(this,ga,urchin)
    }

    /**
     * Saves the shown secretary and downloads its images while a loading layer is shown. If
     * album_count is not a number, 10 profile images are expected.
     */
    private fun saveSelectedSecretary() {
        binding.loadingLayer.display()

        getGAUrchin(GAUrchinKeyString.UserAction.selectAngel)

        //Files
        val selectedSecretaryPath = "${getExternalFilesDir(null)}${DataUtils.PATH_SECRETARY_PHOTO.format(headList[currentId].angel_id)}"

        //Save to sharedPref
        secretaryHolder.saveSecretary(headList[currentId])

        // Clears the previously saved secretary files before new downloads start.
        DataUtils.deleteDirectory(File("${getExternalFilesDir(null)}${DataUtils.PATH_SECRETARY}"))

        //Save Images
        saveProfileImage(headList[currentId].album_count.trim().toIntOrNull() ?: 10, currentId, selectedSecretaryPath) {
            // The downloads run one after another: profile photos, then the popup image, then the
            // message image, each started from the previous step's callback.
            saveImage(apiManager.getOfficeProfileUrl(currentId), selectedSecretaryPath, DataUtils.FILE_SECRETARY_POPUP) {
                saveImage(apiManager.getMessagePhotoUrl(currentId), selectedSecretaryPath, DataUtils.FILE_SECRETARY_MESSAGE) {
                    // Once the last image finishes, refreshing the page turns the select button
                    // "on" for the newly saved id.
                    onPageChange(currentId)
                    binding.loadingLayer.dismiss()
                }
            }
        }

        // save name to Shared preferences
        selectedSecretaryName = headList[currentId].angel_name.trim().lowercase()
    }

    /**
     * Loads url as a bitmap through Glide and writes it to strFilePath/strFileName. callback runs
     * on both success and load failure, so callers always continue.
     */
    private fun saveImage(url: String, strFilePath: String, strFileName: String, callback: () -> Unit) {
        GlideApp.with(this)
            .asBitmap()
            .load(App.instance.formatUrl(url))
            .into(object : SimpleTarget<Bitmap>() {

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val stream = ByteArrayOutputStream()
                    // Written as PNG; the quality argument does not change lossless PNG output.
                    resource.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val byteArray = stream.toByteArray()
                    writeFile(byteArray)
                    callback.invoke()
                }

                // Failure still calls the callback so that a chained sequence or a counter in
                // saveProfileImage is not left waiting.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    callback.invoke()
                }

                // Write errors are caught and logged, so onResourceReady still reaches the
                // callback after a failed write.
                private fun writeFile(bytes: ByteArray) {
                    try {
                        val folder = File(strFilePath)
                        // Creates the folder when missing; if it cannot be created, the file is
                        // skipped without an error.
                        if (folder.exists() || folder.mkdirs()) {

                            val path = folder.toString() + "/" + strFileName
                            // The bytes pass through encode before being written, so the saved
                            // file is not the plain PNG output.
                            FileOutputStream(path).use { stream ->
                                stream.write(bytes.encode())
                                stream.flush()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CLog.e(TAG, e.toString())
                    }
                }
            })
    }

    /** Save profile images; callback runs once secretaryImageCount images are done **/
    private fun saveProfileImage(secretaryImageCount: Int, secretaryIndex: Int, filePath: String, callback: () -> Unit) {
        // The expected count is stored in DataUtils before the list is read, since
        // getIndexPhotoList is read right after.
        DataUtils.setSecretaryImageCount(secretaryImageCount)
        // Counts completed downloads, whether they succeeded or failed, since saveImage calls back
        // in both cases.
        var count = 0
        DataUtils.getIndexPhotoList().forEach {
            // Each entry in the index list is used both to pick the photo URL and as the file
            // name.
            saveImage(apiManager.getOfficePhotoUrl(secretaryIndex, it), filePath, it) {
                count++
                if (count >= secretaryImageCount) {
                    callback.invoke()
                }
            }
        }
    }
}

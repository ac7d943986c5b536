/*
 * Shows racing messages as swipeable pages, one RacingMessageContentFramgnet per message id, with
 * a page indicator and a secretary image. The opening intent decides where the ids come from. A
 * notification fetches a single short message by pid, an id array in the intent is used as is, and
 * a missing or empty array triggers a fetch of the message list. Every route ends in
 * initMsgContent, which reads msgIdArray, so that array must be filled before it runs. When the
 * screen was opened from a notification, finishing it also starts the app's launcher screen.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.RacingMessageApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.core.DataUtils
import on.racing.com.horseboss.data.sharedPreferences.SecretaryHolder
import on.racing.com.horseboss.databinding.ActivityRacingMessageBinding
import on.racing.com.horseboss.ui.ToolbarManager
import on.racing.com.horseboss.ui.fragment.RacingMessageContentFramgnet

class RacingMessageActivity: AppCompatActivity(),ToolbarManager {
    private lateinit var binding:ActivityRacingMessageBinding
    override val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    /**
     * Set from the intent's "notification" extra; it decides both how ids are loaded and whether
     * finish starts the launcher screen.
     */
    private var isNotification=false
    /**
     * Page shown first once the pager is built; it is set to 1 for notifications, and otherwise
     * read from "current_idx" with 0 as the default.
     */
    private var currentIndex=0
    private var msgIdArray:Array<String>?=null
    private val apiManager = RacingMessageApiManager.create()
    private lateinit var secretaryHolder:SecretaryHolder
    private var multiTypeAdapter = MultiTypeAdapter()
    private var items = Items()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRacingMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val title = getString(R.string.section_name_message)
        initToolbar(title)
        initBackBtn{finish()}
        // Routing the launch intent through onNewIntent gives first launches and later intents the
        // same parsing.
        onNewIntent(intent)
    }
    override fun onResume() {
        super.onResume()
        val preferences = PreferenceManager.getDefaultSharedPreferences(App.instance)
            // SecretaryHolder is rebuilt from default preferences on every resume, so a changed
            // secretary id is picked up when the screen returns.
            secretaryHolder = SecretaryHolder(preferences)

        DataUtils.getPhoto(this,DataUtils.FILE_SECRETARY_MESSAGE,secretaryHolder.id,binding.imgSecretary,R.drawable.push_banner_dummy)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        isNotification=intent.getBooleanExtra("notification",false)
        if (isNotification){
            currentIndex=1
            intent.getStringExtra("pid")?.let {
                getRacingShortJS(it)
            }
        }else{
            currentIndex=intent.getIntExtra("current_idx",0)
            msgIdArray=intent.getStringArrayExtra("message")
            // A null array and an empty array both fall back to fetching the message list.
            msgIdArray?.let {
                if (it.isNotEmpty()){
                    initMsgContent()
                }else{
                    getRacingMessageList()
                }

            }?:getRacingMessageList()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The API manager is disposed together with the activity.
        apiManager.dispose()
    }

    fun getRacingShortJS(pid:String){
        apiManager.getRacingShortMessage(pid,{

            initMsgContent()
        },{
            // Only the first returned entry's horseCalcId is kept, which gives a one-page pager.
            msgIdArray= arrayOf( it[0].horseCalcId)
        },{

        })
    }
    fun getRacingMessageList(){
        apiManager.getRacingMessage({
            initMsgContent()
        },{
            // Ids are copied in list order and cut to at most five, so 8 results give 5 pages and
            // 3 results give 3.
            msgIdArray=Array(it.horseCalcList.size){
                i -> it.horseCalcList[i].horseCalcId
            }.take(5).toTypedArray()
        },{

        })
    }
    fun initMsgContent(){

        // Each page's fragment gets its id under "horseMessageId"; getItem and getCount both
        // dereference msgIdArray with !!, so a null array at this point throws.
        val adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                val fragment = RacingMessageContentFramgnet()
                val bundle = Bundle()
                bundle.putString("horseMessageId",msgIdArray!![position])
                fragment.arguments=bundle
                return fragment
            }

            override fun getCount(): Int =msgIdArray!!.size
        }
        binding.msgContainer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            /**
             * 上一次滾動狀態為 true 表示使用者滑動
             * 上一次滾動狀態為 false 並是點選
             * */
            var _preState = ViewPager.SCROLL_STATE_IDLE
            var _fromScroll = false
            /*** 實現 ViewPager 的 OnPageChangeListener 來判斷當前滾動狀態*/
            override fun onPageScrollStateChanged(state: Int) {
                /** 上一次狀態為正在拖曳、本次變為設置中(選中)時 則判斷使用者使用滑動將他設置為true*/
                _fromScroll = _preState == ViewPager.SCROLL_STATE_DRAGGING
                /*** 保存本次狀態，下次滾動狀態改變時使用*/
                _preState = state
            }

            /*** Indicate that the pager scrolled to a position.*/
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {}
        })
        binding.msgContainer.adapter=adapter
        // The start index is applied after the adapter is attached, and the indicator is bound
        // last so that it sees the filled pager.
        binding.msgContainer.currentItem=currentIndex
        binding.indicator.setViewPager(binding.msgContainer)
    }

    override fun finish() {
        if (isNotification){
            // For notification launches the package's launch intent is started before finishing,
            // so closing the message opens the app's launcher screen.
            val intent = baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)
            startActivity(intent)
        }
        super.finish()
    }

}

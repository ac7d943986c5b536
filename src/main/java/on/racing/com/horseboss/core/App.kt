/*
 * Serves as the process-wide Application and the shared hub for many helpers. onCreate must run
 * first: it sets the static instance, builds ObjectBox and creates the preference holders that
 * later methods read. The lifecycle callbacks record when the last resumed activity stops and, on
 * the next resume, send the user to MainActivity if the app stayed in the background longer than a
 * remotely configured timeout. The rest covers number, HTML, URL and screen-size formatting,
 * scheme-based link routing, a lazily built Matomo tracker, and character-by-character text
 * conversion used when traditional language is not selected.
 */
package on.racing.com.horseboss.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.View
import android.view.WindowManager
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import androidx.preference.PreferenceManager
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import on.racing.com.horseboss.R
import on.racing.com.horseboss.activity.IslandLoginActivity
import on.racing.com.horseboss.activity.MainActivity
import on.racing.com.horseboss.activity.RacingVideoPlayerActivity
import on.racing.com.horseboss.activity.SplashedActivity
import on.racing.com.horseboss.activity.WebViewActivity
import on.racing.com.horseboss.apiservice.IslandApiManager
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.config.MappingTSConfigIns
import on.racing.com.horseboss.data.sharedPreferences.AutoTimeoutHolder
import on.racing.com.horseboss.data.sharedPreferences.SettingHolder
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.database.objectBox.ObjectBox
import on.racing.com.horseboss.extensions.DelegatesExt
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.log.CrashlyticsLog
import on.racing.com.horseboss.matomo.CustomDispatcherFactory
import on.racing.com.horseboss.utilities.CusDate
import org.matomo.sdk.Matomo
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder

class App : MultiDexApplication(), Application.ActivityLifecycleCallbacks {
    /**
     * Assigned only in onCreate, so reading it earlier throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var settingHolder : SettingHolder
        private set
    private lateinit var autoTimeoutHolder : AutoTimeoutHolder
    /**
     * Set in onActivityCreated while no activity has resumed yet, and cleared on the next resume
     * so that first resume skips the timeout check.
     */
    var beginLaunching : Boolean = false
    val debug : Boolean = false

    companion object {
        @JvmStatic
        var instance : App by DelegatesExt.notNullSingleValue()

        @JvmStatic
        fun get() : App{
            // The cast throws ClassCastException if the application context is not this App type.
            return instance.applicationContext as App
        }

        fun convertDoubleToStringWithTwoDecimal(_dVal: Double): String {
            // Whole values print without decimals, so 3.0 gives "3" and 3.14159 gives "3.14";
            // String.format uses the default locale, so the decimal separator can vary.
            val l = _dVal.toLong()
            return if (_dVal == l.toDouble())
                String.format("%d", l)
            else
                String.format("%1$.2f", _dVal)
        }

        fun convertDoubleToStringWithSixDecimal(_dVal: Double): String {
            // Same rule with six places: 2.5 gives "2.500000" and 7.0 gives "7".
            val l = _dVal.toLong()
            return if (_dVal == l.toDouble())
                String.format("%d", l)
            else
                String.format("%1$.6f", _dVal)
        }

        fun getHtmlTextWithTranslate(text:String): Spanned {
            // On API 24 and above the legacy mode flag is passed; older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
            } else {
                return Html.fromHtml(text);
            }
        }

        fun getNewsContent_customFormat(original : String) : String {
            var new_data = original

            // URL handling
            new_data = new_data.replace("(https?://|www\\.)[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]".toRegex(),"<a href='$0'>$0</a>")

            // Matches a full-width colon and a space, then a run of digits, ASCII or full-width
            // plus and minus signs, spaces or ideographic spaces, ending on a digit; \D{0} matches
            // nothing.
            val regex = "： ((\\d|\\+|\\＋|\\-|\\－|\\ |\\\u3000)*)\\d\\D{0}"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(new_data)
            // The matcher scans the text as it stood before this loop, so the replacements below
            // do not shift later matches.
            while (matcher.find()) {
                val original = matcher.group(0)
                val number = matcher.group(0).replace("\\D".toRegex(),"")
                val prefix = if (original.matches("： (\\D*?)(\\+|\\＋)(.*?)".toRegex())) "+" else ""
                // replace rewrites every occurrence of the matched text, not only the current one.
                new_data = new_data.replace(original, "： <a href='tel://$prefix$number'>${original.replace("： ", "")}</a>")
            }

            return new_data
        }

        // Date Time handled
        fun formatDateText(pubDate : String, editTime: String): String {
            return CusDate.pubEdit(CusDate(pubDate, "yyyy-MM-dd HH:mm:ss"), CusDate(editTime,"yyyy-MM-dd HH:mm:ss"))
        }

    }
    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        // Must be set before reading preferences, because the next lines pass App.instance.
        instance = this
        ObjectBox.build(this)

        val preferences : SharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.instance)
        autoTimeoutHolder = AutoTimeoutHolder(preferences)
        settingHolder = SettingHolder(preferences)
        // Registers this App for the activity lifecycle callbacks below that drive the
        // auto-timeout.
        registerActivityLifecycleCallbacks(this)
    }


    /**
     * Routes a link by its scheme prefix; the branches are checked in order and the first match
     * wins.
     */
    fun handleAdUrlRedirect(context : Context, url : String) : Boolean {

        CLog.d("url", "$url")

        try {

            if(url.startsWith("safari://") || url.startsWith("webview://")) {
                val intent = Intent(Intent.ACTION_VIEW,Uri.parse(url.replace("safari://", "http://").replace("webview://","http://")));
                context.startActivity(intent);
            } else if(url.startsWith("http-inhouse://") || url.startsWith("https-inhouse://")) {
                val intent = Intent()
                intent.setClass(context, WebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("link", url.replace("-inhouse",""))
                intent.putExtras(bundle)
                context.startActivity(intent)
            } else if(url.startsWith("http://") || url.startsWith("https://")) {
                val originalUrl = url.replace("http-inhouse://", "http://").replace("https-inhouse://","https://")
                val intent = Intent(Intent.ACTION_VIEW,Uri.parse(originalUrl));
                context.startActivity(intent);
            } else if(url.lowercase(Locale.getDefault()).startsWith("video://".lowercase(Locale.getDefault()))) {
                val intent = Intent(this, RacingVideoPlayerActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("videoUrl", url.replace("video://", "http://"))
                intent.putExtra("hasAutoPlay", false);
                context.startActivity(intent);
            } else if(url.startsWith("telephone://") || url.startsWith("tel://")) {
                val phoneNumber = url.replace("telephone://", "tel://")
                val intent = Intent(Intent.ACTION_DIAL)
                intent.setData(Uri.parse(phoneNumber)); //pass the dial number here
                context.startActivity(intent);
            } else if (url.startsWith("market:")) {
                val packageName:String = if (url.contains("details?id=")) url.replace("market://details?id=", "") else url.replace("market://","");

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                context.startActivity(intent);
            }
        } catch(e: Exception) {

        }


        // Returns true whether or not a scheme matched and whether or not starting the activity
        // threw.
        return true

    }

    fun modifyWebViewLink(ori : String) : String {
        // Applies only to http or https links on the hk, cn or tw news hosts; any other link is
        // returned unchanged.
        if(Regex("http(|s)://(hk|cn|tw)\\.news\\.example/(.*)").matches(ori)){
            val ss = ori.split("\\?".toRegex())
            // With no query, "?webview" is appended; with a query that lacks "webview", "&webview"
            // is appended, so "…/a?x=1" becomes "…/a?x=1&webview". Only the text between the first
            // and second "?" is checked.
            if(ss.size == 1){
                return "$ori?webview"
            } else if(ss.size > 1 && !ss[1].contains("webview")){
                return "$ori&webview"
            }
        }

        return ori
    }

    fun getStringFromAssets(filename: String) : String {
        // Reads the whole asset into memory, and use closes the reader even if reading throws.
        return assets.open(filename).bufferedReader().use{it.readText()}
    }

    @Throws(IOException::class)
    fun getStringFromFile(filename: String) : String {
        // Reads from the app's private files directory and throws IOException if the file is
        // missing.
        val file = File(filesDir, filename)
        return file.bufferedReader().use{it.readText()}
    }

    fun stringHandle(xmlStr : String?) : String{
        // Throws NullPointerException on null input; after trimming, it removes every newline,
        // carriage return, tab and backslash.
        return xmlStr!!.trim()
            .replace("\n", "")
            .replace("\r", "")
            .replace("\t", "")
            .replace("\\", "")
    }

    fun getScreenWidth(): Int {
        val displaymetrics = DisplayMetrics()
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displaymetrics)

        return displaymetrics.widthPixels
    }

    fun getScreenHeight(): Int {
        val displaymetrics = DisplayMetrics()
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displaymetrics)

        return displaymetrics.heightPixels
    }

    fun calcPx(relateiveWidth: Double, oriValue: Double): Int {

        // Scales a design value to the real screen width: with a width of 1080, a relative width
        // of 360 and a value of 10, the result is 30. The fraction is truncated.
        return ((getScreenWidth() / relateiveWidth) * oriValue).toInt()
    }

    fun convertPixelsToDp(px: Float): Float {
        val metrics = resources.displayMetrics
        // Divides by densityDpi/160, so at 480 dpi, 90 px gives 30 dp.
        return px / (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun getPixels(dp : Float) : Int{
        val scale = resources.displayMetrics.density
        // The result is truncated: 10 dp at density 2.75 gives 27.
        return (dp * scale).toInt()
    }

    fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    fun enableHardwareAccl(view: View){
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    fun getOsVersion(): String {
        val version = SparseArray<String>()
        version.put(30, "11.0")
        version.put(29, "10.0")
        version.put(28, "9.0")
        version.put(27, "8.1")
        version.put(26, "8.0")
        version.put(25, "7.1")
        version.put(24, "7.0")
        version.put(23, "6.0")
        version.put(22, "5.1")
        version.put(21, "5.0")
        version.put(20, "4.4W")
        version.put(19, "4.4")
        version.put(18, "4.3")
        version.put(17, "4.2")
        version.put(16, "4.1")
        version.put(15, "4.0")
        version.put(14, "4.0")
        version.put(13, "3.2")
        version.put(12, "3.1")
        version.put(11, "3.0")
        version.put(10, "2.3.3")
        version.put(9, "2.3")
        // API levels outside 9 to 30 have no entry and return "".
        return version.get(Build.VERSION.SDK_INT, "")
    }

    ////////////////////////////////////////////////////////////////////
    fun goToLoginActivityAndNextActivity(activity:Activity, nextActivity: String? = null, islandPagePreAction : Int = -1) {
        // nextActivity and islandPagePreAction travel to the login screen as extras; -1 is the
        // default action.
        val intent = Intent(this, IslandLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("next_activity", nextActivity)
        intent.putExtra("island_page_pre_action", islandPagePreAction);
        activity.startActivity(intent)
    }

    fun formatUrl(original: String): String {
        if(original.startsWith("https:") || original.startsWith("http:")) {
            return try {
                return original.replace("(/)+".toRegex(), "/").replace(":/", "://")
            } catch (e: Exception) {
                original
            }
        }

        return original
    }

    // -- Auto time out
    // --
    var crtActivity : Activity? = null
    override fun onActivityPaused(activity: Activity) {

    }
    override fun onActivityStopped(activity: Activity) {
        try {
            // True when the stopped activity's class is the current activity's class or a subclass
            // of it, meaning the app itself went to the background. A stop caused by moving to
            // another screen clears the flag, and a null crtActivity throws and lands in the
            // catch.
            if(crtActivity!!.javaClass.isAssignableFrom(activity.javaClass)){
                autoTimeoutHolder.enterBackgroundTimestamp = System.currentTimeMillis()
                autoTimeoutHolder.isEnterBackground = true
            } else {
                autoTimeoutHolder.isEnterBackground = false
            }
        } catch(e : Exception){
            autoTimeoutHolder.isEnterBackground = false
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        CrashlyticsLog.log("onActivityCreated -> $activity")
        // True only if no activity has resumed yet in this process.
        beginLaunching = crtActivity == null
    }
    override fun onActivityStarted(activity: Activity) {

    }
    override fun onActivityResumed(activity: Activity) {
        try {
            // Updated first so the checks below test the activity that is now resuming.
            crtActivity = activity
            if (beginLaunching) {
                beginLaunching = false
                autoTimeoutHolder.isEnterBackground = false
                return
            }

            if (autoTimeoutHolder.isEnterBackground) {

                // timed out in background -> back to main page
                val crtTimeMills = System.currentTimeMillis()
                // The timeout is configured in seconds: "300" means 300000 ms. A non-numeric value
                // gives 0, so any background time counts. A null setting makes !! throw, which the
                // catch handles by skipping the redirect.
                if(crtTimeMills - autoTimeoutHolder.enterBackgroundTimestamp > (BasicConfigIns.config?.remoteSetting?.autoLogoutTimeout!!.toIntOrNull()?.let { it * 1000 } ?: 0)
                ) {
                    // No redirect when the resuming activity's class is SplashedActivity,
                    // MainActivity or a supertype of either.
                    if (!(this.crtActivity!!.javaClass.isAssignableFrom(SplashedActivity::class.java)) && !this.crtActivity!!.javaClass.isAssignableFrom(
                            MainActivity::class.java
                        )
                    ) {
                        // go to main activity
                        val intent = Intent(activity, MainActivity::class.java)
                        // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity and drops
                        // the activities above it; the current activity is then finished.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }

                // Cleared after every check, so each stay in the background is judged only once.
                autoTimeoutHolder.isEnterBackground = false
            }
        } catch(e : Exception) {
            autoTimeoutHolder.isEnterBackground = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }
    override fun onActivityDestroyed(activity: Activity) {
        CrashlyticsLog.log("onActivityDestroyed -> $activity")
    }

    fun checkContextIsDestroyed(context : Context) : Boolean {
        // Only an Activity can be reported as gone; any other Context returns false.
        return (context is Activity && context.isDestroyed) || (context is Activity &&  context.isFinishing)
    }

    fun refreshTokenIfNeeded(context: Context, refreshTokenSuccess : ()->Unit, refreshTokenError : ()->Unit){
        // The token is refreshed only when the flag is set; otherwise the success callback runs at
        // once. On success the new token is saved before refreshTokenSuccess runs.
        if (hasRequestDeleteAccount) {
            val preferences : SharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.instance)
            val tokenHolder = TokenHolder(preferences)

            val manager = IslandApiManager.create()
            manager.refreshUserToken(
                context.getString(R.string.Authorization),
                context.getString(R.string.APPKEY),
                tokenHolder.refreshToken,
                { },
                {
                    tokenHolder.saveToken(it)
                    refreshTokenSuccess()
                },
                {
                    refreshTokenError()
                }
            )
        } else {
            refreshTokenSuccess()
        }
    }
    /**
     * Defaults to false, so refreshTokenIfNeeded skips the network call until something sets it.
     */
    var hasRequestDeleteAccount = false

    // matomo
    @Volatile
    var matomoTracker: Tracker? = null
        private set
        get() {

            field?.let {
                return it
            } ?: run {
                synchronized(this) {
                    if (field == null) {
                        val matomo = Matomo.getInstance(this)

                        matomo.dispatcherFactory = CustomDispatcherFactory()

                        val matomoConfig = BasicConfigIns.config?.remoteSetting?.matomoConfig


                        val apiUrl = matomoConfig?.apiUrl ?: "https://tracker.example/mlog/matomo.php"
                        val siteId = matomoConfig?.siteId ?: 24
                        val configBuilder = TrackerBuilder.createDefault(apiUrl, siteId)

                        val newTracker = configBuilder.build(matomo)

                        newTracker.dispatchInterval = matomoConfig?.dispatchInterval ?: -1L
                        newTracker.offlineCacheAge = matomoConfig?.offlineCacheAge ?: -1L

                        // The callback returns each tracking item unchanged.
                        newTracker.addTrackingCallback { i->
                            i
                        }

                        field = newTracker
                    }
                }
            }
            return field!!
        }

    fun getTimeStamp(): String{
        val date: Date = Date()
        val strDateFormat = "yyyyMMddHHmmss"
        // Formats the current local time as 14 digits ordered year, month, day, hour, minute and
        // second.
        val simpleDateFormat = SimpleDateFormat(strDateFormat,Locale.CHINESE)
        return simpleDateFormat.format(date)
    }

    fun autoTranslate(text:String) : String {
        return try {
            // Text is converted only when traditional language is not selected; empty text and any
            // exception return the input unchanged.
            if (!isSelectedTraditionalLanguage()) {
                if (text.length == 0) text
                else {
                    translate(text)
                }
            } else {
                text
            }
        } catch (e: Exception) {
            text
        }
    }

    /**
     * Maps each character through the dictionary and keeps characters that have no entry, so with
     * {'a'→'b'} "cat" gives "cbt". The default dictionary is fetched on every call that omits it.
     */
    fun translate(text:String, dictionary:Map<Char, Char> = MappingTSConfigIns.getConfig()) : String{
        return try {
            text
                .map { dictionary[it] ?: it }
                .joinToString("")
        } catch (e: Exception) {
            text
        }
    }

    fun isSelectedTraditionalLanguage() : Boolean{
        // Reads settingHolder, so it needs onCreate to have run first.
        return settingHolder._isSelectedTraditionalLanguage
    }
}

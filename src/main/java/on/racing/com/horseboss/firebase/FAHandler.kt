/*
 * Sends analytics hits to Firebase Analytics and to an Urchin counter URL. Three public methods
 * send the Urchin hit first. Then every public method builds a bundle from GAData, sets the
 * current screen and logs a select_content event. faLogOnlyGA does only the Firebase part. The
 * FirebaseAnalytics instance is created on first use and cached in this object. The Urchin URL
 * template is built once, when the object is initialized.
 */
package on.racing.com.horseboss.firebase

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.utilities.WebLog
import on.racing.com.horseboss.log.CLog

object FAHandler {
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Read only once, when the object initializes, so later config changes are not seen;
     * sendUrchin fills the <tag>, <content> and <timestamp> placeholders.
     */
    private     val URCHIN_URL : String  = BasicConfigIns.config?.remoteSetting?.cdnHost?.urchinHost + "utm/hk_hrs_apps_counter.html?para2=HKHRSAP&para1=/hrs_app/<tag>&title=<content>&t=<timestamp>"

    /**
     * Bundle keys used by every Firebase event logged here.
     */
    private val FA_SCREEN_NAME = "screen_name"
    private val FA_EVENT_CATEGORY = "event_category"
    private val FA_ACTION = "action"
    private val FA_LABEL = "label"

    /**
     * Creates the instance on the first call and returns the cached one on every later call.
     */
    private fun getDefaultFirebaseAnalytics(context: Context): FirebaseAnalytics {
        if (mFirebaseAnalytics == null) mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        return mFirebaseAnalytics!!
    }


    /**
     * Firebase and Urchin Start
     */

    fun faLogWithActionStart(context: Activity, ga: GAData, urchinData: UrchinData) {
        // The Urchin hit goes out first; sendUrchin catches its own encoding exception, so the
        // Firebase logging below still runs.
        sendUrchin(urchinData)
        val bundle = Bundle()
        bundle.putString(FA_SCREEN_NAME, ga.screenName)
        bundle.putString(FA_ACTION, ga.action)
        bundle.putString(FA_LABEL, ga.label)
        bundle.putString(FA_EVENT_CATEGORY, ga.category)
        val firebaseAnalytics = getDefaultFirebaseAnalytics(context)
        // setCurrentScreen takes the Activity and the GAData screen name; the screen class
        // override is left null.
        firebaseAnalytics.setCurrentScreen(context, ga.screenName, null)
        firebaseAnalytics.logEvent("select_content", bundle)
        CLog.d("Thrall", "screenName: ${ga.screenName} action: ${ga.action} label: ${ga.label}  category: ${ga.category}")
    }

    /**
     * Firebase and Urchin
     */
    fun faLogAndUrchin(context: Activity, ga: GAData, urchinData: UrchinData) {
        // Same steps and payload as faLogWithActionStart.
        sendUrchin(urchinData)
        val bundle = Bundle()
        bundle.putString(FA_SCREEN_NAME, ga.screenName)
        bundle.putString(FA_ACTION, ga.action)
        bundle.putString(FA_LABEL, ga.label)
        bundle.putString(FA_EVENT_CATEGORY, ga.category)
        val firebaseAnalytics = getDefaultFirebaseAnalytics(context)
        firebaseAnalytics.setCurrentScreen(context, ga.screenName, null)
        firebaseAnalytics.logEvent("select_content", bundle)
        CLog.d("Thrall", "screenName: ${ga.screenName} action: ${ga.action} label: ${ga.label}  category: ${ga.category}")
    }


    /**
     * Firebase and Urchin
     */
    fun faLogAndUrchinOnlyEvent(context: Activity, ga: GAData, urchinData: UrchinData) {
        sendUrchin(urchinData)
        val bundle = Bundle()
        bundle.putString(FA_SCREEN_NAME, ga.screenName)
        bundle.putString(FA_ACTION, ga.action)
        bundle.putString(FA_LABEL, ga.label)
        bundle.putString(FA_EVENT_CATEGORY, ga.category)
        val firebaseAnalytics =  getDefaultFirebaseAnalytics(context)
        firebaseAnalytics.setCurrentScreen(context, ga.screenName, null)
        firebaseAnalytics.logEvent("select_content", bundle)
        CLog.d("Thrall", "screenName: ${ga.screenName} action: ${ga.action} label: ${ga.label}  category: ${ga.category}")
    }


    /**
     * Firebase only with activity
     */
    fun faLogOnlyGA(context: Activity, ga: GAData) {
        // Skips the Urchin hit but logs exactly the same bundle as the methods above.
        val bundle = Bundle()
        bundle.putString(FA_SCREEN_NAME, ga.screenName)
        bundle.putString(FA_ACTION, ga.action)
        bundle.putString(FA_LABEL, ga.label)
        bundle.putString(FA_EVENT_CATEGORY, ga.category)
        val firebaseAnalytics =getDefaultFirebaseAnalytics(context)
        firebaseAnalytics.setCurrentScreen(context, ga.screenName, null)
        firebaseAnalytics.logEvent("select_content", bundle)
        CLog.d("Thrall", "screenName: ${ga.screenName} action: ${ga.action} label: ${ga.label}  category: ${ga.category}")
    }

    /**
     * Urchin only
     */
    private fun sendUrchin(urchinData: UrchinData) {
        try {
            // Example: tag 5 and title "A B" turn "/hrs_app/<tag>&title=<content>" into
            // "/hrs_app/5&title=A+B", because URLEncoder encodes a space as +. The timestamp is
            // the current time as 14 digits in yyyyMMddHHmmss form.
            val url = URCHIN_URL.replace("<tag>", urchinData.tag.toString()).let {
                val title = URLEncoder.encode(urchinData.title, "UTF-8")
                it.replace("<content>", title)
            }.replace("<timestamp>", getTimeStamp())
            WebLog.getInstance().takeLog(url)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

    }

    /**
     * Firebase and Urchin End
     */

    //get time stamp for urchin
    private fun getTimeStamp(): String =
            SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINESE).format(Date())
}

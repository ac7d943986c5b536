/*
 * Sends one tracking hit per user action to up to three destinations: a templated URL handed to
 * WebLog, a Matomo screen view, and a Firebase Analytics select_content event. The public entry
 * points differ in which destinations they use and in the GALogLevel that picks the GAData fields
 * for the Firebase event. Each of them returns silently when the Activity is null. sendUrchin
 * fills the URL and then calls logMatomo, so every Urchin send also makes a Matomo hit.
 * BasicConfigIns supplies the URL host and the Matomo switch.
 */
package on.racing.com.horseboss.google_analytics

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.GALogLevel
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.log.CrashlyticsLog
import on.racing.com.horseboss.utilities.AppLanguageUtil
import on.racing.com.horseboss.utilities.AppLanguageUtil.Companion.addLanguageTag
import on.racing.com.horseboss.utilities.WebLog
import org.matomo.sdk.extra.TrackHelper

object GAHandler {
    private const val TAG = "GAHandler"

    /**
     * This is built once, on first use of the object, so the host is read from BasicConfigIns at
     * that moment. The angle-bracket placeholders are replaced for each hit in sendUrchin.
     */
    private val URCHIN_URL = run {
        BasicConfigIns.config?.remoteSetting?.cdnHost?.urchinHost +
                "utm/hk_hrs_apps_counter.html?para2=HKHRSAP&para1=/hrs_app/<appcase><tag>&title=<content>&t=<timestamp>"
    }

    private const val FA_SCREEN_NAME = "screen_name"
    private const val FA_ACTION = "action"
    private const val FA_LABEL = "label"
    private const val FA_EVENT_CATEGORY = "event_category"

    /**
     * This is lazy, so the Firebase instance is fetched on the first event, from the application
     * object rather than an Activity.
     */
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(App.instance) }

    /**
     * Sends the Urchin URL and Matomo hit, then a Firebase event carrying only screen_name.
     */
    fun gaLogWithActionStart(context: Activity?, ga: GAData, urchinData: UrchinData) {
        context ?: return
        sendUrchin(urchinData, context)
        CLog.d(
            TAG, "ga) gaLogWIthScreenNameOnly ScreenName= ${ga.screenName}" +
                "  ||  urchin title = ${urchinData.title} tag = ${urchinData.tag}"
        )

        logFirebaseAnalytics(context, ga, GALogLevel.ONLY_SCREEN_NAME)
    }

    /**
     * Sends the Urchin URL and Matomo hit, then a Firebase event with screen name, action, label
     * and category.
     */
    fun gaLogAndUrchin(context: Activity?, ga: GAData, urchinData: UrchinData) {
        context ?: return
        sendUrchin(urchinData, context)
        CLog.d(
            TAG, "ga) gaLogWIthScreenNameOnly ScreenName= ${ga.screenName}" +
                " Label==${ga.label} ||  urchin = ${urchinData.title}  tag = ${urchinData.tag}"
        )

        logFirebaseAnalytics(context, ga, GALogLevel.FULL)
    }

    /**
     * Sends the Urchin URL and Matomo hit, then a Firebase event with action, label and category
     * but no screen_name parameter.
     */
    fun gaLogAndUrchinOnlyEvent(
        context: Activity?,
        ga: GAData,
        urchinData: UrchinData
    ) {
        context ?: return
        sendUrchin(urchinData, context)
        CLog.d(
            TAG, "ga) gaLogWIthScreenNameOnly ScreenName= ${ga.screenName}" +
                " Label==${ga.label} ||  urchin = ${urchinData.title}  tag = ${urchinData.tag}"
        )

        logFirebaseAnalytics(context, ga, GALogLevel.WITHOUT_SCREEN_NAME)
    }

    private fun sendUrchin(
        urchinData: UrchinData,
        context: Activity
    ) {
        try {
            val urchinDataValue = urchinData.addLanguageTag()
            // The appcase resource adds a path segment and a title suffix only when it is
            // non-empty. For "x" the path gets "x/" and the title gets "_x"; when it is empty,
            // both stay "".
            val appCasePath = with(context.getString(R.string.appcase)) {
                if (this.isNotEmpty()) context.getString(R.string.appcase) + "/" else ""
            }
            val appCaseName = with(context.getString(R.string.appcase)) {
                if (this.isNotEmpty()) "_" + context.getString(R.string.appcase) else ""
            }

            // Only the title is URL-encoded; the tag goes in unchanged. The timestamp records the
            // send time to the second.
            val url = URCHIN_URL.replace("<tag>", urchinDataValue.tag)
                .replace(
                    "<content>",
                    URLEncoder.encode(urchinDataValue.title + appCaseName, "UTF-8")
                )
                .replace("<timestamp>", getTimeStamp())
                .replace("<appcase>", appCasePath)
            WebLog.getInstance().takeLog(url)

            // Matomo gets the tag as the screen and the title without the appcase suffix.
            logMatomo(urchinDataValue.tag, urchinDataValue.title)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    /**
     * Firebase only, with the screen name only; no Urchin URL and no Matomo hit are sent.
     */
    fun gaLogOnlyGA(context: Activity?, ga: GAData) {
        context ?: return
        CLog.d(TAG, "ga) gaLogWIthScreenNameOnly ScreenName= ${ga.screenName}")

        logFirebaseAnalytics(context, ga, GALogLevel.ONLY_SCREEN_NAME)
    }

    /**
     * Builds the bundle from the language-tagged copy of ga, picking the fields by level.
     */
    private fun logFirebaseAnalytics(
        context: Activity,
        ga: GAData,
        level: GALogLevel
    ) {
        val gaDataValue = ga.addLanguageTag()
        val params = Bundle()

        when (level) {
            GALogLevel.FULL -> {
                params.putString(FA_SCREEN_NAME, gaDataValue.screenName)
                params.putString(FA_ACTION, gaDataValue.action)
                params.putString(FA_LABEL, gaDataValue.label)
                params.putString(FA_EVENT_CATEGORY, gaDataValue.category)
            }
            GALogLevel.ONLY_SCREEN_NAME -> {
                params.putString(FA_SCREEN_NAME, gaDataValue.screenName)
            }
            GALogLevel.WITHOUT_SCREEN_NAME -> {
                params.putString(FA_ACTION, gaDataValue.action)
                params.putString(FA_LABEL, gaDataValue.label)
                params.putString(FA_EVENT_CATEGORY, gaDataValue.category)
            }
        }

        // The current screen is set for every level, including WITHOUT_SCREEN_NAME, where the
        // event itself omits screen_name.
        firebaseAnalytics.setCurrentScreen(context, gaDataValue.screenName, null)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
        CLog.d(TAG, "fa select_content) ${when (level) {
            GALogLevel.FULL -> "screenName: ${gaDataValue.screenName} action: ${gaDataValue.action} label: ${gaDataValue.label}  category: ${gaDataValue.category}"
            GALogLevel.ONLY_SCREEN_NAME -> "screenName: ${gaDataValue.screenName}"
            GALogLevel.WITHOUT_SCREEN_NAME -> "action: ${gaDataValue.action} label: ${gaDataValue.label}  category: ${gaDataValue.category}"
        }}")
    }

    /**
     * Returns the local time as a 14-digit yyyyMMddHHmmss string. The fixed locale keeps the
     * output independent of the device locale.
     */
    private fun getTimeStamp(): String {
        val d = Date()
        val f = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINESE)
        return f.format(d)
    }

    /**
     * Tracking is on by default and is switched off only by a Matomo config whose isEnable is
     * false.
     */
    fun logMatomo(screen: String, title: String) {
        try {
            var isTurningOn = true
            BasicConfigIns.config?.remoteSetting?.matomoConfig?.let {
                isTurningOn = it.isEnable
            }

            if (!isTurningOn) return

            // A null tracker makes !! throw; the catch below prints and records that failure
            // instead of propagating it.
            val tracker = App.instance.matomoTracker!!
            TrackHelper.track().screen(screen).title(title).with(tracker)
            // A dispatch interval of -1 means events are only sent on explicit dispatch
            if (tracker.dispatchInterval == -1L) {
                tracker.dispatch()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashlyticsLog.recordException(e)
        }
    }
}

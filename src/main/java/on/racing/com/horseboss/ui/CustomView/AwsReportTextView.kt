/*
 * A toolbar title view that sends a push diagnostic report when it is held down. A down event
 * posts reportAction after the long-press duration, and an up or cancel event before then removes
 * it, so only a hold that lasts the full duration runs sendReport. sendReport gathers build,
 * device, notification, FCM token and stored AWS push values into lines of text, logs them and
 * posts them as the first part of a multipart report.
 */
package on.racing.com.horseboss.ui.CustomView

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import on.racing.com.horseboss.BuildConfig
import on.racing.com.horseboss.amazon.AWSLocalStorage
import on.racing.com.horseboss.apiservice.AwsReportApiManager
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.utilities.AwsReportUtil

/**
 * Toolbar title. Holding it for AwsReportUtil.LONG_PRESS_DURATION sends a push diagnostic report
 * (app, device, notification permission, FCM token and the stored AWS push state). Taps still reach
 * the click listener.
 */
class AwsReportTextView : CusTranslateTextView {

    /**
     * One instance is both posted and removed, so removeCallbacks cancels exactly the pending
     * report.
     */
    private val reportAction = Runnable { sendReport() }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // super runs first so that click and pressed-state handling still work; its result is
        // returned for every event except down.
        val handled = super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Any timer from an earlier press is cleared, so each press has at most one
                // pending report.
                removeCallbacks(reportAction)
                postDelayed(reportAction, AwsReportUtil.LONG_PRESS_DURATION.toLong())
                // The down event is kept so that the up event arrives and can cancel the report.
                return true
            }
            // Lifting the finger or having the gesture cancelled before the delay ends stops the
            // report. After the delay the report has already run.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> removeCallbacks(reportAction)
        }
        return handled
    }

    override fun onDetachedFromWindow() {
        // A view removed during a hold does not send a report afterwards.
        removeCallbacks(reportAction)
        super.onDetachedFromWindow()
    }

    private fun sendReport() {
        // Any exception while reading storage or building the request is printed, and no report is
        // sent.
        try {
            val awsStorage = AWSLocalStorage(context)
            // The token is read from the app's default preferences and is "" when it has never
            // been stored.
            val fcmToken = PreferenceManager.getDefaultSharedPreferences(context.applicationContext).getString("FCM_TOKEN", "")
            val content = listOf(
                "app: ${BuildConfig.APPLICATION_ID} ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})",
                "device: ${Build.MANUFACTURER} ${Build.MODEL}",
                "os: Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
                "notificationsEnabled: ${NotificationManagerCompat.from(context).areNotificationsEnabled()}",
                "fcmToken: $fcmToken",
                "awsInited: ${awsStorage.getBoolean(AWSLocalStorage.KEY_AWS_INITED, false)}",
                "clientEndpoint: ${awsStorage.getString(AWSLocalStorage.KEY_CLIENT_ENDPOINT, "")}",
                "verHk: ${awsStorage.getBoolean(AWSLocalStorage.KEY_SETTING_verHk, true)}",
                "mute: ${awsStorage.getBoolean(AWSLocalStorage.KEY_SETTING_mute, false)}",
                "verCN: ${awsStorage.getBoolean(AWSLocalStorage.KEY_SETTING_verCn, false)}",
                "failSubscription: ${awsStorage.getString(AWSLocalStorage.KEY_FAIL_SUBSCRIPTION_JSONMAP, "")}"
            ).joinToString("\n")
            CLog.d("AwsReportTextView", content)

            val textType = "text/plain".toMediaTypeOrNull()
            // Only the first part carries the report text; the other three parts are empty text
            // and the file list is empty.
            AwsReportApiManager.create().postReport(
                content.toRequestBody(textType),
                "".toRequestBody(textType),
                "".toRequestBody(textType),
                "".toRequestBody(textType),
                arrayListOf<MultipartBody.Part>()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

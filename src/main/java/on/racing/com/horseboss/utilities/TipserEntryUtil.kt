/*
 * Decides where a user lands on entering the tipser: the flow fetches the server time, the first
 * result head's race date and the first public predict config detail, then tests the server time
 * against an entry window built from them. Outside the window it emits a dialog with the config's
 * tips message. Inside it, it emits an activity class chosen by whether the token holder is a
 * valid user. Any failure is emitted as an Error result rather than thrown.
 */
package on.racing.com.horseboss.utilities

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import on.racing.com.horseboss.activity.FreeRaceTipserActivity
import on.racing.com.horseboss.activity.RaceTipserActivity
import on.racing.com.horseboss.apiservice.SuspendTipserApiManager
import on.racing.com.horseboss.apiservice.SuspendTipserApiManagerImpl
import on.racing.com.horseboss.gson.island.DetailsItem
import on.racing.com.horseboss.gson.tipser.TipserEntryCheckingResult
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.log.CrashlyticsLog

class TipserEntryUtil {
    companion object {

        private const val TAG = "TipserEntryUtil"

        fun tipserEntryCheckingFlow(
            api: SuspendTipserApiManager = SuspendTipserApiManagerImpl.create()
        ): Flow<TipserEntryCheckingResult> = flow<TipserEntryCheckingResult> {
            val serverTime = api.getServerTimestamp()
            val raceDate = api.getResultHead()
                .firstOrNull()
                ?.racedate ?: throw IllegalArgumentException("tipserEntryCheckingFlow::raceDate")
            val predictDetails = api.getPublicPredictConf()
                ?.details
                ?.firstOrNull() ?: throw IllegalArgumentException("tipserEntryCheckingFlow::predictDetails")

            if (!checkIsValidToEntry(serverTime, predictDetails, raceDate)) {
                emit(TipserEntryCheckingResult.ShowDialog(predictDetails.tipsMessage))
            } else {
                val toKlass = when {
                    api.tokenHolder.isValidUser -> RaceTipserActivity::class.java
                    else -> FreeRaceTipserActivity::class.java
                }
                emit(TipserEntryCheckingResult.ToActivity(toKlass))
            }
        }.catch { e ->
            CLog.d(TAG, "tipserEntryCheckingFlow catch -> $e")
            // Emitted from catch, so collectors get an Error value and the flow ends normally.
            emit(TipserEntryCheckingResult.Error(e))
        }

        fun checkIsValidToEntry(
            serverTime: String,  // yyyyMMddHHmmss
            predictDetails: DetailsItem,
            raceDate: String
        ): Boolean {
            try {
                val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                val calendar = Calendar.getInstance()
                // The window opens at the race date shifted by predictDetails.date days, followed
                // by predictDetails.time. For example, date -1 and time 120000 open it at noon the
                // day before race day.
                val minT = dateFormat.parse(raceDate)?.let { date ->
                    calendar.time = date
                    calendar.add(Calendar.DAY_OF_MONTH, predictDetails.date.toInt())
                    "${dateFormat.format(calendar.time)}${predictDetails.time}"
                } ?: return false

                val maxT = "$raceDate${"235959"}"
                // A plain string range works because all three are 14-digit yyyyMMddHHmmss values,
                // so text order matches time order.
                return serverTime.isNotEmpty() && serverTime.length == 14
                        && minT.isNotEmpty() && minT.length == 14
                        && maxT.isNotEmpty() && maxT.length == 14
                        && serverTime in minT..maxT
            } catch (e: Exception) {
                // Parse failures or a non-numeric predictDetails.date land here and deny entry.
                CrashlyticsLog.recordException(e)
                return false
            }
        }
    }
}

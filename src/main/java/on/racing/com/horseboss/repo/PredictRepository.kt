/*
 * Chains Island API calls toward a predict purchase and reports the result at most once through
 * successCallback or failCallback. getPurchased starts the chain: config, then head, then server
 * time, then the transaction, which runs only when the server time falls inside the purchase
 * window. Each step saves its response in a field, and the next step starts from the completion
 * lambda after checking those fields. Both outcomes go through the isCalledCallback guard and then
 * dispose the API manager.
 */
package on.racing.com.horseboss.repo

import android.app.Activity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import on.racing.com.horseboss.apiservice.IslandApiManager
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.ServerTime
import on.racing.com.horseboss.gson.island.DetailsItem
import on.racing.com.horseboss.gson.island.PredictConf
import on.racing.com.horseboss.gson.island.PredictHead
import on.racing.com.horseboss.gson.island.PurchaseDetailsItem
import on.racing.com.horseboss.gson.island.PurchasePredict

/**
 * getPurchased fails at once if activity or tokenHolder is null, which the later !! uses rely on.
 */
class PredictRepository(val activity: Activity? = null, val tokenHolder: TokenHolder? = null, val successCallback:() -> Unit, val failCallback:() -> Unit) {
    val apiManager  = IslandApiManager.create()
    var predictConfig: DetailsItem ?= null
    var predictHead: PredictHead ?= null
    var purchaseResult: PurchaseDetailsItem ?= null
    /**
     * Set by whichever outcome fires first; any later success or failure is ignored.
     */
    var isCalledCallback = false
    fun getPurchased() {
        if(activity != null && tokenHolder != null){
            getPredictConfig()
        } else {
            doFailCallback()
        }

    }

    private fun getPredictConfig() {
        // Lambdas in order: completion (next step), data, error, one that re-issues this same
        // request, and a final failure handler.
        apiManager.getPredictConfing(activity!!, "Bearer ${tokenHolder!!.accessToken}", tokenHolder!!.appId, tokenHolder!!.refreshToken,{
            getPredictHead()
        },{ data: PredictConf ->
            predictConfig = data.details!!.get(0)
        },{ error ->
            doFailCallback()
        },{
            getPredictConfig()
        },{
            doFailCallback()
        })
    }

    private fun getPredictHead(){
        apiManager.getPredictHead(activity!!, "Bearer ${tokenHolder!!.accessToken}", tokenHolder!!.appId, tokenHolder!!.refreshToken,{
            // Continue only if both earlier responses filled their fields. Otherwise log the na
            // action when the config is known, and fail.
            if(predictHead != null && predictConfig != null){
                getServerTimeStamp()
            } else {
                if(predictConfig != null) sendGaLog(GAUrchinKeyString.UserAction.na)
                doFailCallback()
            }
        },{ data: PredictHead ->
            predictHead = data
        },{ error ->
            doFailCallback()
        },{
            getPredictHead()
        },{
            doFailCallback()
        })
    }

    fun getServerTimeStamp(){
        // Empty completion; the data lambda decides instead.
        apiManager.getServerTimeStamp(
            {

            },
            {data: ServerTime ->
                if(CanPurchase(data.serverTime)){
                    getPredictTrans()
                } else {
                    sendGaLog(GAUrchinKeyString.UserAction.na)
                    doFailCallback()
                }
            },
            {error ->
                doFailCallback()
            }
        )
    }

    private fun getPredictTrans(){
        // Uses the head's racedate and the config's predictno saved by earlier steps.
        apiManager.getPredictTrans(activity!!,"Bearer ${tokenHolder!!.accessToken}", tokenHolder!!.appId, tokenHolder!!.refreshToken,"tips_boss", predictHead!!.racedate!!, predictConfig!!.predictno, {
            if(purchaseResult != null){
                doSuccessCallback()
            } else {
                doFailCallback()
            }
        },{ data : PurchasePredict ->
            purchaseResult = data.details!!
        },{ error ->
            doFailCallback()
        },{
            getPredictTrans()
        },{
            doFailCallback()
        })
    }

    private fun doSuccessCallback(){
        if(!isCalledCallback){
            isCalledCallback = true
            successCallback()
            disposeApi()
        }
    }

    private fun doFailCallback(){
        if(!isCalledCallback){
            isCalledCallback = true
            failCallback()
            disposeApi()
        }
    }

    /**
     * Window strings use yyyyMMddHHmmss: the window opens at racedate shifted by config.date days
     * plus config.time, and closes at 23:59:59 on race day. With date "-1" and time "180000", it
     * opens at 18:00:00 the day before.
     */
    private fun CanPurchase(serverTime: String?) : Boolean{
        val bDate = predictConfig!!.date.toInt()
        val formatB = SimpleDateFormat("yyyyMMdd")

        val date: Date = formatB.parse(predictHead!!.racedate)
        val cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.DAY_OF_MONTH,bDate)

        val endPredictPurchase = formatB.format(cal.time) + predictConfig!!.time
        val endRace = predictHead!!.racedate + "235959"
        // Each string must be 14 characters, so a missing server time or a config time not six
        // characters long returns false.
        return if(!serverTime.isNullOrEmpty() && serverTime.length == 14 &&
                !endPredictPurchase.isNullOrEmpty() && endPredictPurchase.length == 14 &&
                !endRace.isNullOrEmpty() && endRace.length == 14){
            // String comparison works because all three share one fixed-length digit layout.
            serverTime >= endPredictPurchase && serverTime <= endRace
        } else {
            false
        }

    }

    private fun sendGaLog(userAction:String){
        // Looks up GA and Urchin templates by screen name plus action, then fills their
        // predict-number placeholders with predictno.
        val pair = GAUrchinKeyString.checkOutPredictMap[GAUrchinKeyString.ScreenName.screenName_CheckOutPredict + userAction]!!
        val gaData = GAData(pair.first)
        val urchinData = UrchinData(pair.second)

        gaData.label = gaData.label.replace("<predictno>",predictConfig!!.predictno)
        urchinData.tag = urchinData.tag.replace("[predict_number]",predictConfig!!.predictno)
        urchinData.title = urchinData.title.replace("[predict_number]",predictConfig!!.predictno)
        GAHandler.gaLogAndUrchin(activity, gaData, urchinData)
    }

    fun disposeApi(){
        apiManager.dispose()
    }
}

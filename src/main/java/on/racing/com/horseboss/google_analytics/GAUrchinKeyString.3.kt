package on.racing.com.horseboss.google_analytics

import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData

/**
 * Lookup maps for screen keys, the helpers that build GA and Urchin payloads,
 * and nested objects with event action and category names.
 */
object GAUrchinKeyString {
    object EventAction {
        val BUTTON_PRESS = "Button Press"
        val FINISH_LOADING = "Finish Loading"
        val LOGIN_SUCCESS = "Login Success"
        val REG_SUCCESS = "Registration Success"
        val NOT_AVAILABLE = "Not Available"
        val SHOW_PRICE = "Show Price"
        val PURCHASE_ITEM = "Purchase Item"
        val GET_TRANSACTIONS = "Get Transactions"
        val SELECT_PRODUCTS = "Select Products"
        val PURCHASE_SUCCESS = "Purchase Success"
        val SELECT_ANGEL = "Select Angel"
        val SELECT_AUDIO = "Select Audio"
        val PICK_UP_CALL = "Pick Up Call"
        val SEND_REDEEM_CODE = "Send Redeem Code"
        val REDEEM_SUCCESS = "Redeem Success"
    }

    object EventCat
    {
        val AngelDL = "Angel Download"
        val AngelAlbum = "Angel Album"
        val AngelVideo = "Angel Video"
        val SchoolTeacher = "School Teacher"
        val SchoolVideo = "School Video"
        val NewsDetail = "News Detail"
        val VideoDetail = "Video Detail"
        val PushMessageDetail = "Message Detail"
        val GetResult = "Get Result"
        // These category texts use an en dash, not a hyphen, so a value typed with a hyphen is a
        // different category string.
        val Odd_GET_RESULT_WIN = "Get Result – 獨贏"
        val Odd_GET_RESULT_PLA = "Get Result – 位置"
        val Odd_GET_RESULT_QIN = "Get Result – 連贏"
        val Odd_GET_RESULT_QPL = "Get Result – 位置Q"
        val Odd_GET_RESULT_TCE = "Get Result – 單T"
        val Odd_GET_RESULT_TRI = "Get Result – 三重彩"
        val Odd_GET_RESULT_F_F = "Get Result – 四連環"
        // Same text as GET_RESULT_REAL_TIME_ODDS_DOUBLE, so the two share one category value and
        // can't be told apart by category alone.
        val Odd_GET_RESULT_DBL = "Get Result – 孖寶"
        val Odd_GET_RESULT_QTT = "Get Result –  四重彩"
        val GET_RESULT_RANK = "Get Result – 排位表"
        val GET_RESULT_DIVIDEND = "Get Result – 即場派彩"
        val GET_RESULT_REAL_TIME_ODDS_WIN_QPL = "Get Result – 連贏_位置Q"
        val GET_RESULT_REAL_TIME_ODDS_DOUBLE = "Get Result – 孖寶"
        // Same text as TIPS_ARENA_GET_RESULT_SELECTION_FORECAST, so the two share one category
        // value.
        val GET_RESULT_REAL_TIME_ODDS_FORECAST = "Get Result – 二重彩"
        val GET_RESULT_REAL_TIME_ODDS_TCETRI = "Get Result – 三重彩_單T"
        val GET_RESULT_REAL_TIME_ODDS_QTTF4f = "Get Result – 四重彩_四連環"
        val ACCOUNT = "Account"
        val BUY_COIN = "Buy Coins"
        val REDEEM_GIFT = "Redeem Gift"
        val GET_VIDEO = "Get Video"
        // For TipsArena category
        val TIPS_ARENA_GET_RESULT_SELECTION_FORECAST = "Get Result – 二重彩"
        val TIPS_ARENA_GET_RESULT_SELECTION_TRIO = "Get Result – 單T"
        val TIPS_ARENA_GET_RESULT_RANKING = "Get Result – 高手榜"
        val TIPS_ARENA_GET_RESULT_RESULT = "Get Result – 帳戶資料"
        val TIPS_ARENA_GET_RESULT_RESULT_MONTHLY = "Get Result – 貼士記錄"
    }

    /**
     * Each map starts empty and maps a screen key to its GA and Urchin payloads. get() on an
     * unknown key returns null. HashMap is not synchronized, so filling or changing these from
     * several threads needs outside locking.
     */
    val openAppMap = HashMap<String, Pair<GAData, UrchinData>>()
    val mainPageMap = HashMap<String, Pair<GAData, UrchinData>>()
    val settingPageMap = HashMap<String, Pair<GAData, UrchinData>>()
    val secretaryMap = HashMap<String, Pair<GAData, UrchinData>>()
    val classroomMap = HashMap<String, Pair<GAData, UrchinData>>()
    val racingNewsMap = HashMap<String, Pair<GAData, UrchinData>>()
    val racingVideoMap = HashMap<String, Pair<GAData, UrchinData>>()
    val racingMessageMap = HashMap<String, Pair<GAData, UrchinData>>()
    val calculatorMap = HashMap<String, Pair<GAData, UrchinData>>()
    val oddCompareMap = HashMap<String, Pair<GAData, UrchinData>>()
    val tipMap = HashMap<String, Pair<GAData, UrchinData>>()
    val double3TMap = HashMap<String, Pair<GAData, UrchinData>>()
    val overSeaMap = HashMap<String, Pair<GAData, UrchinData>>()
    val rankDividendMap = HashMap<String, Pair<GAData, UrchinData>>()
    val compositeWinMap = HashMap<String, Pair<GAData, UrchinData>>()
    val historyMap = HashMap<String, Pair<GAData, UrchinData>>()
    val racingStudyMap = HashMap<String, Pair<GAData, UrchinData>>()
    val jockStabRaceMap = HashMap<String, Pair<GAData, UrchinData>>()
    val jockStabResultMap = HashMap<String, Pair<GAData, UrchinData>>()
    val morningPageMap = HashMap<String, Pair<GAData, UrchinData>>()
    val realTimeOddsMap = HashMap<String, Pair<GAData, UrchinData>>()
    val calendarMap = HashMap<String, Pair<GAData, UrchinData>>()
    val proStartMap = HashMap<String, Pair<GAData, UrchinData>>()
    val proHistoryMap = HashMap<String, Pair<GAData, UrchinData>>()
    val proRacingStudyMap = HashMap<String, Pair<GAData, UrchinData>>()
    val proMorningPageMap = HashMap<String, Pair<GAData, UrchinData>>()
    val proRealTimeOddsMap = HashMap<String, Pair<GAData, UrchinData>>()
    val loginMap = HashMap<String, Pair<GAData, UrchinData>>()
    val islandMap = HashMap<String, Pair<GAData, UrchinData>>()
    val predicMap = HashMap<String, Pair<GAData, UrchinData>>()
    val checkOutPredictMap = HashMap<String, Pair<GAData, UrchinData>>()
    val predicPageMenuMap = HashMap<String, Pair<GAData, UrchinData>>()
    val allUpMap = HashMap<String, Pair<GAData, UrchinData>>()
    val coinsMap = HashMap<String, Pair<GAData, UrchinData>>()
    val redeemMap = HashMap<String, Pair<GAData, UrchinData>>()
    val proPriceMap = HashMap<String, Pair<GAData, UrchinData>>()
    val proPageMap = HashMap<String, Pair<GAData, UrchinData>>()
    val smartMoneyMap = HashMap<String, Pair<GAData, UrchinData>>()
    val smartMoneyMenuMap = HashMap<String, Pair<GAData, UrchinData>>()
    val tipsArenaMap = HashMap<String, Pair<GAData, UrchinData>>()
    val webViewSectionMap = HashMap<String, Pair<GAData, UrchinData>>()
     /**
      * Only wraps the four values in a GAData; no JSON text is built here. The arguments are
      * passed by position, so their order must stay in step with GAData's constructor: screen
      * name, category, action, label.
      */
     fun createGAJsonString(screenName: String, cat: String, action: String, label: String): GAData
    {
        return GAData(screenName,cat, action, label)
    }
    /**
     * Only wraps tag and title in an UrchinData, passed by position in that order.
     */
    fun createUrchinJsonString(tag: String, title: String): UrchinData
    {
        return UrchinData(tag, title)
    }
}

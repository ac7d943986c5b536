package on.racing.com.horseboss.google_analytics

import java.util.HashMap

import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData

// Lookup maps from key strings to their GA and Urchin data.
object GAUrchinKeyString {
    /**
     * Each value pairs required GA data with optional Urchin data, so a key can have GA data alone
     * and callers must handle a null second half. Because they belong to an object, these maps are
     * created once on first access and shared by the whole process.
     */
    private val openAppMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val mainPageMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val settingPageMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val secretaryMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val classroomMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val racingNewsMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val racingVideoMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val racingMessageMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val calculatorMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val oddCompareMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val tipMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()

    /**
     * Each map holds one pair per key. Putting an existing key replaces the earlier pair, and
     * HashMap gives no iteration order, so nothing should rely on insertion order.
     */
    private val double3TMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val overSeaMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val rankDividendMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val compositeWinMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val historyMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val racingStudyMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val jockStabRaceMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val jockStabResultMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val morningPageMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val realTimeOddsMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val calendarMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val proStartMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val proHistoryMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val proRacingStudyMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val proMorningPageMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val proRealTimeOddsMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()

    /**
     * These have the same value shape as the maps above. Each map is separate, so one key string
     * can map to different pairs in different maps.
     */
    private val loginMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val islandMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val predicMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val checkOutPredictMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val predicPageMenuMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val allUpMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val coinsMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val redeemMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val proPriceMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val proPageMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val smartMoneyMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val smartMoneyMenuMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val tipsArenaMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()
    private val webViewSectionMap = HashMap<String,kotlin.Pair<GAData, UrchinData?>>()

}

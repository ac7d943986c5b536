/*
 * Builds fixed lookup tables that turn a screen and a user action into the pair of analytics
 * records reported for it: a GAData holding screen name, event category, event action and event
 * label, and an UrchinData holding a page tag path and a page title. Most keys are the screen-name
 * string followed directly by the action string with no separator, for example "Login Page" +
 * "Email Login Success" gives "Login PageEmail Login Success"; the coin, redeem and pro-price maps
 * key on the action string alone. Every value is built through createGAData and createUrchinData
 * from constants in the nested ScreenName, EventCat, EventAction, EventLabel, UrchinTag,
 * UrchinTitle and UserAction holders. All maps are created once, when the object is first
 * accessed, and are shared mutable HashMaps, so a put or remove by any caller changes the table
 * for every later lookup.
 */
package on.racing.com.horseboss.google_analytics

import java.util.HashMap

import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData

// Lookup maps that pair each screen-and-action key with its GA data and Urchin data.
object GAUrchinKeyString {

    /*  app launch 開啟APP */
    val openAppMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_OpenApp + UserAction.start to Pair(
            createGAData(ScreenName.screenName_OpenApp, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_ENTRANCE_START_TAG, UrchinTitle.URCHIN_ENTRANCE_START_TITLE))
    )

    /* Main Page系列 */
    val mainPageMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_Meun + UserAction.start to Pair(
            createGAData(ScreenName.screenName_Meun, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_OFFICE_START_TAG, UrchinTitle.URCHIN_OFFICE_START_TITLE))
    )

    /* Main Page系列 設定 */
    val settingPageMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_Setting + UserAction.start to Pair(
            createGAData(ScreenName.screenName_Setting, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_SETTING_START_TAG, UrchinTitle.URCHIN_SETTING_START_TITLE))
    )

    /*  secretary系列 天使秘書 */
    val secretaryMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_AngelSelectePage + UserAction.selectAngel to Pair(
            createGAData(ScreenName.screenName_AngelSelectePage, EventCat.angelDL, EventAction.BUTTON_PRESS, EventLabel.ANGEL_NAME),
            createUrchinData(UrchinTag.URCHIN_SECRETARY_SELECT_TAG, UrchinTitle.URCHIN_SECRETARY_SELECT_TITLE)),
        ScreenName.screenName_AngelSelectePage + UserAction.angelPhoto to Pair(
            createGAData(ScreenName.screenName_AngelSelectePage, EventCat.angelAlbum, EventAction.BUTTON_PRESS, EventLabel.ANGEL_NAME),
            createUrchinData(UrchinTag.URCHIN_SECRETARY_PHOTO_TAG, UrchinTitle.URCHIN_SECRETARY_PHOTO_TITLE)),
        ScreenName.screenName_AngelSelectePage + UserAction.angelVideo to Pair(
            createGAData(ScreenName.screenName_AngelSelectePage, EventCat.angelVideo, EventAction.BUTTON_PRESS, EventLabel.ANGEL_NAME),
            createUrchinData(UrchinTag.URCHIN_SECRETARY_VIDEO_TAG, UrchinTitle.URCHIN_SECRETARY_VIDEO_TITLE)),
        ScreenName.screenName_AngelSelectePage + UserAction.start to Pair(
            createGAData(ScreenName.screenName_AngelSelectePage, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_SECRETARY_START_TAG, UrchinTitle.URCHIN_SECRETARY_START_TITLE))
    )

    /* classroom系列 教室 */
    val classroomMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_SchoolPage + UserAction.start to Pair(
            createGAData(ScreenName.screenName_SchoolPage, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_SCHOOL_START_TAG, UrchinTitle.URCHIN_SCHOOL_START_TITLE)),
        ScreenName.screenName_SchoolPage + UserAction.selectTeacher to Pair(
            createGAData(ScreenName.screenName_SchoolPage, EventCat.schoolTeacher, EventAction.BUTTON_PRESS, EventLabel.SECTION_NAME),
            createUrchinData(UrchinTag.URCHIN_SCHOOL_TEACHER_TAG, UrchinTitle.URCHIN_SCHOOL_TEACHER_TITLE)),
        ScreenName.screenName_SchoolPage + UserAction.teacherVideo to Pair(
            createGAData(ScreenName.screenName_SchoolPage, EventCat.schoolVideo, EventAction.BUTTON_PRESS, EventLabel.TITLE),
            createUrchinData(UrchinTag.URCHIN_SCHOOL_LESSON_TAG, UrchinTitle.URCHIN_SCHOOL_LESSON_TITLE))
    )

    /* racing news系列 賽馬新聞 */
    val racingNewsMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_NewsList + UserAction.start to Pair(
            createGAData(ScreenName.screenName_NewsList, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_RACINGNEWS_START_TAG, UrchinTitle.URCHIN_RACINGNEWS_START_TITLE)),
        /* 內頁 */
        ScreenName.screenName_ContentPage + UserAction.start to Pair(
            createGAData(ScreenName.screenName_ContentPage, "", "", ""),
            createUrchinData("", "")),
        /* 內頁 (加載完成) */
        ScreenName.screenName_ContentPage + UserAction.finishLoading to Pair(
            createGAData(ScreenName.screenName_ContentPage, EventCat.newsDetail, EventAction.FINISH_LOADING, EventLabel.TITLE),
            createUrchinData(UrchinTag.URCHIN_NEWSCONTENT_LOADED_TAG, UrchinTitle.URCHIN_NEWSCONTENT_LOADED_TITLE))
    )

    /* racing video系列 賽馬短片 */
    val racingVideoMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_Video + UserAction.start to Pair(
            createGAData(ScreenName.screenName_Video, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_RACINGVIDEO_START_TAG, UrchinTitle.URCHIN_RACINGVIDEO_START_TITLE)),
        ScreenName.screenName_Video + UserAction.newsVideo to Pair(
            createGAData(ScreenName.screenName_Video, EventCat.videoDetail, EventAction.FINISH_LOADING, EventLabel.TITLE),
            createUrchinData(UrchinTag.URCHIN_RACINGVIDEO_VIEW_TAG, UrchinTitle.URCHIN_RACINGVIDEO_VIEW_TITLE))
    )

    /* racing message系列 賽馬消息 */
    val racingMessageMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_PushMessage + UserAction.start to Pair(
            createGAData(ScreenName.screenName_PushMessage, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_PushMessage + UserAction.finishLoading to Pair(
            createGAData(ScreenName.screenName_PushMessage, EventCat.pushMessageDetail, EventAction.FINISH_LOADING, EventLabel.TITLE),
            createUrchinData(UrchinTag.URCHIN_RACINGMSG_LOADED_TAG, UrchinTitle.URCHIN_RACINGMSG_LOADED_TITLE))
    )

    /* calculator系列 計算機 */
    val calculatorMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_Calculator + UserAction.start to Pair(
            createGAData(ScreenName.screenName_Calculator, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_Calculator + UserAction.finishLoading to Pair(
            createGAData(ScreenName.screenName_Calculator, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_CALCULATOR_LOADED_TAG, UrchinTitle.URCHIN_CALCULATOR_LOADED_TITLE))
    )

    /* odds compare系列 賠率比較 */
    val oddCompareMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_OddsCompare + UserAction.start to Pair(
            createGAData(ScreenName.screenName_OddsCompare, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_OddsCompare + UserAction.oddFinishLoading0 to Pair(
            createGAData(ScreenName.screenName_OddsCompare, EventCat.odd_GET_RESULT_WIN, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_ODDS_LOADED_TAG, UrchinTitle.URCHIN_ODDS_WIN_LOADED_TITLE)),
        ScreenName.screenName_OddsCompare + UserAction.oddFinishLoading1 to Pair(
            createGAData(ScreenName.screenName_OddsCompare, EventCat.odd_GET_RESULT_PLA, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_ODDS_LOADED_TAG, UrchinTitle.URCHIN_ODDS_PLA_LOADED_TITLE)),
        ScreenName.screenName_OddsCompare + UserAction.oddFinishLoading2 to Pair(
            createGAData(ScreenName.screenName_OddsCompare, EventCat.odd_GET_RESULT_QIN, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_ODDS_LOADED_TAG, UrchinTitle.URCHIN_ODDS_QIN_LOADED_TITLE)),
        ScreenName.screenName_OddsCompare + UserAction.oddFinishLoading3 to Pair(
            createGAData(ScreenName.screenName_OddsCompare, EventCat.odd_GET_RESULT_QPL, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_ODDS_LOADED_TAG, UrchinTitle.URCHIN_ODDS_QPL_LOADED_TITLE)),
        ScreenName.screenName_OddsCompare + UserAction.oddFinishLoading4 to Pair(
            createGAData(ScreenName.screenName_OddsCompare, EventCat.odd_GET_RESULT_TCE, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_ODDS_LOADED_TAG, UrchinTitle.URCHIN_ODDS_TCE_LOADED_TITLE)),
        ScreenName.screenName_OddsCompare + UserAction.oddFinishLoading5 to Pair(
            createGAData(ScreenName.screenName_OddsCompare, EventCat.odd_GET_RESULT_TRI, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_ODDS_LOADED_TAG, UrchinTitle.URCHIN_ODDS_TRI_LOADED_TITLE)),
        ScreenName.screenName_OddsCompare + UserAction.oddFinishLoading6 to Pair(
            createGAData(ScreenName.screenName_OddsCompare, EventCat.odd_GET_RESULT_F_F, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_ODDS_LOADED_TAG, UrchinTitle.URCHIN_ODDS_F_F_LOADED_TITLE)),
        ScreenName.screenName_OddsCompare + UserAction.oddFinishLoading7 to Pair(
            createGAData(ScreenName.screenName_OddsCompare, EventCat.odd_GET_RESULT_DBL, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_ODDS_LOADED_TAG, UrchinTitle.URCHIN_ODDS_DBL_LOADED_TITLE)),
        ScreenName.screenName_OddsCompare + UserAction.oddFinishLoading8 to Pair(
            createGAData(ScreenName.screenName_OddsCompare, EventCat.odd_GET_RESULT_QTT, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_ODDS_LOADED_TAG, UrchinTitle.URCHIN_ODDS_QTT_LOADED_TITLE))
    )

    /* Famous tips system 名師指點 */
    val tipMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_Tips + UserAction.start to Pair(
            createGAData(ScreenName.screenName_Tips, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_Tips + UserAction.finishLoading to Pair(
            createGAData(ScreenName.screenName_Tips, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_FAMOUSTIPS_LOADED_TAG, UrchinTitle.URCHIN_FAMOUSTIPS_LOADED_TITLE))
    )

    /* Double 3T tips system 賽馬啟示錄 */
    val double3TMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_Doube3TTipsPage + UserAction.start to Pair(
            createGAData(ScreenName.screenName_Doube3TTipsPage, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_Doube3TTipsPage + UserAction.finishLoading to Pair(
            createGAData(ScreenName.screenName_Doube3TTipsPage, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_DOUBLE_3T_TIPS_LOADED_TAG, UrchinTitle.URCHIN_DOUBLE_3_TIPS_LOADED_TITLE))
    )

    /* oversea系列 海外排名 */
    val overSeaMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_Oversea + UserAction.start to Pair(
            createGAData(ScreenName.screenName_Oversea, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_Oversea + UserAction.finishLoadingLeft to Pair(
            createGAData(ScreenName.screenName_Oversea, EventCat.GET_RESULT_RANK, EventAction.FINISH_LOADING, EventLabel.GROUP_NO_RACE_NO),
            createUrchinData(UrchinTag.URCHIN_OS_RANK_LOADED_TAG, UrchinTitle.URCHIN_OS_RANK_LOADED_TITLE)),
        ScreenName.screenName_Oversea + UserAction.finishLoadingRight to Pair(
            createGAData(ScreenName.screenName_Oversea, EventCat.GET_RESULT_DIVIDEND, EventAction.FINISH_LOADING, EventLabel.GROUP_NO_RACE_NO),
            createUrchinData(UrchinTag.URCHIN_OS_DIVIDEND_LOADED_TAG, UrchinTitle.URCHIN_OS_DIVIDEND_LOADED_TITLE))
    )

    /* starter system 上鏡排名 */
    val rankDividendMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_Starters + UserAction.start to Pair(
            createGAData(ScreenName.screenName_Starters, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_Starters + UserAction.finishLoadingLeft to Pair(
            createGAData(ScreenName.screenName_Starters, EventCat.GET_RESULT_RANK, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_RANK_LOADED_TAG, UrchinTitle.URCHIN_RANK_LOADED_TITLE)),
        ScreenName.screenName_Starters + UserAction.finishLoadingRight to Pair(
            createGAData(ScreenName.screenName_Starters, EventCat.GET_RESULT_DIVIDEND, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_DIVIDEND_LOADED_TAG, UrchinTitle.URCHIN_DIVIDEND_LOADED_TITLE))
    )

    /* composite win system 連贏推介 */
    val compositeWinMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_Composite + UserAction.start to Pair(
            createGAData(ScreenName.screenName_Composite, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_Composite + UserAction.finishLoading to Pair(
            createGAData(ScreenName.screenName_Composite, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_COMPOSITE_WIN_LOADED_TAG, UrchinTitle.URCHIN_COMPOSITE_WIN_LOADED_TITLE))
    )

    /* 5 history system 戰績重溫 */
    val historyMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_5History + UserAction.start to Pair(
            createGAData(ScreenName.screenName_5History, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_5History + UserAction.finishLoading to Pair(
            createGAData(ScreenName.screenName_5History, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_HISTORY5_LOADED_TAG, UrchinTitle.URCHIN_HISTORY5_LOADED_TITLE))
    )

    /* Racing study 精英馬匹 */
    val racingStudyMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_RaceStudy + UserAction.start to Pair(
            createGAData(ScreenName.screenName_RaceStudy, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_RaceStudy + UserAction.finishLoading to Pair(
            createGAData(ScreenName.screenName_RaceStudy, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_ELITEHORSE_LOADED_TAG, UrchinTitle.URCHIN_ELITEHORSE_LOADED_TITLE))
    )

    /* jock stable system 騎手好棍 -> 騎師 (賽前[左])/ 訓練師(賽前[右]) */
    val jockStabRaceMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_JockStabRace + UserAction.start to Pair(
            createGAData(ScreenName.screenName_JockStabRace, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_JockStabRace + UserAction.finishLoadingLeft to Pair(
            createGAData(ScreenName.screenName_JockStabRace, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.JOCKEY),
            createUrchinData(UrchinTag.URCHIN_MATCHJOCKEY_LOADED_TAG, UrchinTitle.URCHIN_MATCHJOCKEY_LOADED_TITLE)),
        ScreenName.screenName_JockStabRace + UserAction.finishLoadingRight to Pair(
            createGAData(ScreenName.screenName_JockStabRace, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.TRAINER),
            createUrchinData(UrchinTag.URCHIN_MATCHTRAINER_LOADED_TAG, UrchinTitle.URCHIN_MATCHTRAINER_LOADED_TITLE))
    )

    /* jock stable system 賽果排名 -> 騎師 (賽後[左])/ 訓練師(賽後[右]) */
    val jockStabResultMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_JockStabResult + UserAction.start to Pair(
            createGAData(ScreenName.screenName_JockStabResult, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_JockStabResult + UserAction.finishLoadingLeft to Pair(
            createGAData(ScreenName.screenName_JockStabResult, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.JOCKEY),
            createUrchinData(UrchinTag.URCHIN_RESULTJOCKEY_LOADED_TAG, UrchinTitle.URCHIN_RESULTJOCKEY_LOADED_TITLE)),
        ScreenName.screenName_JockStabResult + UserAction.finishLoadingRight to Pair(
            createGAData(ScreenName.screenName_JockStabResult, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.TRAINER),
            createUrchinData(UrchinTag.URCHIN_RESULTTRAINER_LOADED_TAG, UrchinTitle.URCHIN_RESULTTRAINER_LOADED_TITLE))
    )

    /* morning page系列 晨操 */
    val morningPageMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_MorningPage + UserAction.start to Pair(
            createGAData(ScreenName.screenName_MorningPage, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_MorningPage + UserAction.finishLoading to Pair(
            createGAData(ScreenName.screenName_MorningPage, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_MORNING_PAGE_LOADED_TAG, UrchinTitle.URCHIN_MORNING_PAGE_LOADED_TITLE))
    )

    /* RealTimeOdds系列 即時賠率 */
    val realTimeOddsMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_RealTimeOdds + UserAction.start to Pair(
            createGAData(ScreenName.screenName_RealTimeOdds, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_RealTimeOdds + UserAction.finishLoadingCenter to Pair(
            createGAData(ScreenName.screenName_RealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_WIN_QPL, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_REAL_TIME_ODDS_QIN_QPL_LOADED_TAG, UrchinTitle.URCHIN_REAL_TIME_ODDS_QIN_QPL_LOADED_TITLE)),
        ScreenName.screenName_RealTimeOdds + UserAction.finishLoadingLeft to Pair(
            createGAData(ScreenName.screenName_RealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_DOUBLE, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_REAL_TIME_ODDS_DOUBLE_LOADED_TAG, UrchinTitle.URCHIN_REAL_TIME_ODDS_DOUBLE_LOADED_TITLE)),
        ScreenName.screenName_RealTimeOdds + UserAction.finishLoadingRight to Pair(
            createGAData(ScreenName.screenName_RealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_FORECAST, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_REAL_TIME_ODDS_FORECAST_LOADED_TAG, UrchinTitle.URCHIN_REAL_TIME_ODDS_FORECAST_LOADED_TITLE)),
        ScreenName.screenName_RealTimeOdds + UserAction.finishLoading4 to Pair(
            createGAData(ScreenName.screenName_RealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_TCETRI, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_REAL_TIME_ODDS_TCETRI_LOADED_TAG, UrchinTitle.URCHIN_REAL_TIME_ODDS_TCETRI_LOADED_TITLE)),
        ScreenName.screenName_RealTimeOdds + UserAction.finishLoading5 to Pair(
            createGAData(ScreenName.screenName_RealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_QTTF4f, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_REAL_TIME_ODDS_QTTF4f_LOADED_TAG, UrchinTitle.URCHIN_REAL_TIME_ODDS_QTTF4f_LOADED_TITLE))
    )

    /* calendar系列 賽程 */
    val calendarMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_RaceCalendar + UserAction.start to Pair(
            createGAData(ScreenName.screenName_RaceCalendar, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_SCHEDULE_START_TAG, UrchinTitle.URCHIN_SCHEDULE_START_TITLE))
    )

    /* pro starter system 專業上鏡排名 */
    val proStartMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_ProStarters + UserAction.start to Pair(
            createGAData(ScreenName.screenName_ProStarters, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_ProStarters + UserAction.finishLoadingLeft to Pair(
            createGAData(ScreenName.screenName_ProStarters, EventCat.GET_RESULT_RANK, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_PRO_RANK_LOADED_TAG, UrchinTitle.URCHIN_PRO_RANK_LOADED_TITLE)),
        ScreenName.screenName_ProStarters + UserAction.finishLoadingRight to Pair(
            createGAData(ScreenName.screenName_ProStarters, EventCat.GET_RESULT_DIVIDEND, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_PRO_DIVIDEND_LOADED_TAG, UrchinTitle.URCHIN_PRO_DIVIDEND_LOADED_TITLE))
    )

    /* pro history系列 專業戰績重溫 */
    val proHistoryMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_Pro5History + UserAction.start to Pair(
            createGAData(ScreenName.screenName_Pro5History, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_Pro5History + UserAction.finishLoading to Pair(
            createGAData(ScreenName.screenName_Pro5History, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_PROHISTORY5_LOADED_TAG, UrchinTitle.URCHIN_PROHISTORY5_LOADED_TITLE)),
        ScreenName.screenName_Pro5History + UserAction.expand to Pair(
            createGAData(ScreenName.screenName_Pro5History, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO_HR_NO),
            createUrchinData(UrchinTag.URCHIN_PROHISTORY5_DETAIL_EXPAND_TAG, UrchinTitle.URCHIN_PROHISTORY5_DETAIL_EXPAND_TITLE))
    )

    /* Pro Racing study系列 專業精英馬匹 */
    val proRacingStudyMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_ProRaceStudy + UserAction.start to Pair(
            createGAData(ScreenName.screenName_ProRaceStudy, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_ProRaceStudy + UserAction.finishLoading to Pair(
            createGAData(ScreenName.screenName_ProRaceStudy, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_PRO_ELITEHORSE_LOADED_TAG, UrchinTitle.URCHIN_PRO_ELITEHORSE_LOADED_TITLE))
    )

    /* ProMorningPage系列 專業晨操 */
    val proMorningPageMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_ProMorningPage + UserAction.start to Pair(
            createGAData(ScreenName.screenName_ProMorningPage, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_ProMorningPage + UserAction.finishLoading to Pair(
            createGAData(ScreenName.screenName_ProMorningPage, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_PRO_MORNING_PAGE_LOADED_TAG, UrchinTitle.URCHIN_PRO_MORNING_PAGE_LOADED_TITLE)),
        ScreenName.screenName_ProMorningDetailPage + UserAction.start to Pair(
            createGAData(ScreenName.screenName_ProMorningDetailPage, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_ProMorningDetailPage + UserAction.finishLoading to Pair(
            createGAData(ScreenName.screenName_ProMorningDetailPage, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO_HR_NO),
            createUrchinData(UrchinTag.URCHIN_PRO_MORNING_DETAIL_LOADED_TAG, UrchinTitle.URCHIN_PRO_MORNING_DETAIL_LOADED_TITLE)),
        ScreenName.screenName_ProMorningDetailPage + UserAction.mornDetailProPageVideo to Pair(
            createGAData(ScreenName.screenName_ProMorningDetailPage, EventCat.GET_VIDEO, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_PRO_MORNING_DETAIL_VIDEO_LOADED_TAG, UrchinTitle.URCHIN_PRO_MORNING_DETAIL_VIDEO_LOADED_TITLE))
    )

    /* Pro RealTimeOdds系列 專業即時賠率 */
    val proRealTimeOddsMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_ProRealTimeOdds + UserAction.start to Pair(
            createGAData(ScreenName.screenName_ProRealTimeOdds, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_ProRealTimeOdds + UserAction.finishLoadingCenter to Pair(
            createGAData(ScreenName.screenName_ProRealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_WIN_QPL, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_PRO_REAL_TIME_ODDS_WIN_QPL_LOADED_TAG, UrchinTitle.URCHIN_PRO_REAL_TIME_ODDS_QIN_QPL_LOADED_TITLE)),
        ScreenName.screenName_ProRealTimeOdds + UserAction.finishLoadingLeft to Pair(
            createGAData(ScreenName.screenName_ProRealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_DOUBLE, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_PRO_REAL_TIME_ODDS_DOUBLE_LOADED_TAG, UrchinTitle.URCHIN_PRO_REAL_TIME_ODDS_DOUBLE_LOADED_TITLE)),
        ScreenName.screenName_ProRealTimeOdds + UserAction.finishLoadingRight to Pair(
            createGAData(ScreenName.screenName_ProRealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_FORECAST, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_PRO_REAL_TIME_ODDS_FORECAST_LOADED_TAG, UrchinTitle.URCHIN_PRO_REAL_TIME_ODDS_FORECAST_LOADED_TITLE)),
        ScreenName.screenName_ProRealTimeOdds + UserAction.finishLoading4 to Pair(
            createGAData(ScreenName.screenName_ProRealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_TCETRI, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_PRO_REAL_TIME_ODDS_TCETRI_LOADED_TAG, UrchinTitle.URCHIN_PRO_REAL_TIME_ODDS_TCETRI_LOADED_TITLE)),
        ScreenName.screenName_ProRealTimeOdds + UserAction.finishLoading5 to Pair(
            createGAData(ScreenName.screenName_ProRealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_QTTF4f, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_PRO_REAL_TIME_ODDS_QTTF4F_LOADED_TAG, UrchinTitle.URCHIN_PRO_REAL_TIME_ODDS_QTTF4F_LOADED_TITLE))
    )

    /* login系列  */
    val loginMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_Login + UserAction.start to Pair(
            createGAData(ScreenName.screenName_Login, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_LOGIN_START_TAG, UrchinTitle.URCHIN_LOGIN_START_TITLE)),
        ScreenName.screenName_Login + UserAction.emailLogin to Pair(
            createGAData(ScreenName.screenName_Login, EventCat.ACCOUNT, EventAction.LOGIN_SUCCESS, EventLabel.LOGIN_EMAIL),
            createUrchinData(UrchinTag.URCHIN_LOGIN_EMAIL_TAG, UrchinTitle.URCHIN_LOGIN_EMAIL_TITLE)),
        ScreenName.screenName_Login + UserAction.fbLogin to Pair(
            createGAData(ScreenName.screenName_Login, EventCat.ACCOUNT, EventAction.LOGIN_SUCCESS, EventLabel.LOGIN_FB),
            createUrchinData(UrchinTag.URCHIN_LOGIN_FB_TAG, UrchinTitle.URCHIN_LOGIN_FB_TITLE)),
        ScreenName.screenName_Login + UserAction.emailReg to Pair(
            createGAData(ScreenName.screenName_Login, EventCat.ACCOUNT, EventAction.REG_SUCCESS, EventLabel.LOGIN_EMAIL),
            createUrchinData(UrchinTag.URCHIN_LOGIN_REG_EMAIL_TAG, UrchinTitle.URCHIN_LOGIN_REG_EMAIL_TITLE)),
        ScreenName.screenName_Login + UserAction.fbReg to Pair(
            createGAData(ScreenName.screenName_Login, EventCat.ACCOUNT, EventAction.REG_SUCCESS, EventLabel.LOGIN_FB),
            createUrchinData(UrchinTag.URCHIN_LOGIN_REG_FB_TAG, UrchinTitle.URCHIN_LOGIN_REG_FB_TITLE))
    )

    /* island系列 愛情島 */
    val islandMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_Island + UserAction.start to Pair(
            createGAData(ScreenName.screenName_Island, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_LOVEISLAND_START_TAG, UrchinTitle.URCHIN_LOVEISLAND_START_TITLE))
    )

    /* predict系列 */
    val predicMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_Predict + UserAction.start to Pair(
            createGAData(ScreenName.screenName_Predict, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_PREDICT_START_TAG, UrchinTitle.URCHIN_PREDICT_START_TITLE)),
        ScreenName.screenName_Predict + UserAction.transaction to Pair(
            createGAData(
                ScreenName.screenName_Predict,
                EventCat.ACCOUNT,
                EventAction.GET_TRANSACTIONS,
                EventLabel.PREDICT_NUMBER
            ),
            createUrchinData(
                UrchinTag.URCHIN_PREDICT_TRANSACTIONS_TAG,
                UrchinTitle.URCHIN_PREDICT_TRANSACTIONS_TITLE
            )
        )
    )

    /* Check out predict, Purchase系列: start、不可使用、show price、purchase */
    val checkOutPredictMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_CheckOutPredict + UserAction.start to Pair(
            createGAData(ScreenName.screenName_CheckOutPredict, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_CHECKOUT_PREDICT_START_TAG, UrchinTitle.URCHIN_CHECK_OUT_PREDICT_START_TITLE)),
        ScreenName.screenName_CheckOutPredict + UserAction.na to Pair(
            createGAData(ScreenName.screenName_CheckOutPredict, EventCat.ACCOUNT, EventAction.NOT_AVAILABLE, ""),
            createUrchinData(UrchinTag.URCHIN_PREDICT_NOT_AVAILABLE_TAG, UrchinTitle.URCHIN_PREDICT_NOT_AVAILABLE_TITLE)),
        ScreenName.screenName_CheckOutPredict + UserAction.showPrice to Pair(
            createGAData(ScreenName.screenName_CheckOutPredict, EventCat.ACCOUNT, EventAction.SHOW_PRICE, EventLabel.PREDICT_NUMBER),
            createUrchinData(UrchinTag.URCHIN_PREDICT_SHOW_PRICE_TAG, UrchinTitle.URCHIN_PREDICT_SHOW_PRICE_TITLE)),
        ScreenName.screenName_CheckOutPredict + UserAction.purchase to Pair(
            createGAData(ScreenName.screenName_CheckOutPredict, EventCat.ACCOUNT, EventAction.PURCHASE_ITEM, EventLabel.PREDICT_NUMBER),
            createUrchinData(UrchinTag.URCHIN_PREDICT_PURCHASE_TAG, UrchinTitle.URCHIN_PREDICT_PURCHASE_TITLE))
    )

    /* predict page menu */
    val predicPageMenuMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_PredictPageMenu + UserAction.start to Pair(
        createGAData(ScreenName.screenName_PredictPageMenu, "", "", ""),
        createUrchinData(UrchinTag.URCHIN_PREDICT_MENU_START_TAG, UrchinTitle.URCHIN_PREDICT_MENU_START_TITLE))
    )

    /* Allup */
    val allUpMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_Allup + UserAction.start to Pair(
            createGAData(ScreenName.screenName_Allup, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_ALLUP_START_TAG, UrchinTitle.URCHIN_ALLUP_START_TITLE)),
        ScreenName.screenName_Allup + UserAction.na to Pair(
            createGAData(ScreenName.screenName_Allup, EventCat.ACCOUNT, EventAction.NOT_AVAILABLE, ""),
            createUrchinData(UrchinTag.URCHIN_ALLUP_NOT_AVAILABLE_TAG, UrchinTitle.URCHIN_ALLUP_NOT_AVAILABLE_TITLE)),
        ScreenName.screenName_Allup + UserAction.showPrice to Pair(
            createGAData(ScreenName.screenName_Allup, EventCat.ACCOUNT, EventAction.SHOW_PRICE, EventLabel.RACE_TYPE_ODDS),
            createUrchinData(UrchinTag.URCHIN_ALLUP_SHOW_PRICE_TAG, UrchinTitle.URCHIN_ALLUP_SHOW_PRICE_TITLE)),
        ScreenName.screenName_Allup + UserAction.purchase to Pair(
            createGAData(ScreenName.screenName_Allup, EventCat.ACCOUNT, EventAction.PURCHASE_ITEM, EventLabel.RACE_TYPE_ODDS),
            createUrchinData(UrchinTag.URCHIN_ALLUP_PURCHASE_TAG, UrchinTitle.URCHIN_ALLUP_PURCHASE_TITLE)),
        ScreenName.screenName_Allup + UserAction.transaction to Pair(
            createGAData(ScreenName.screenName_Allup, EventCat.ACCOUNT, EventAction.GET_TRANSACTIONS, ""),
            createUrchinData(UrchinTag.URCHIN_ALLUP_TRANSACTIONS_TAG, UrchinTitle.URCHIN_ALLUP_TRANSACTIONS_TITLE)),
        ScreenName.screenName_AllupRecord + UserAction.start to Pair(
            createGAData(ScreenName.screenName_AllupRecord, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_ALLUP_RECORD_START_TAG, UrchinTitle.URCHIN_ALLUP_RECORD_START_TITLE)))

    /* Coins Item */
    val coinsMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        UserAction.click.toString() to Pair(
            createGAData("", EventCat.BUY_COIN, EventAction.BUTTON_PRESS, EventLabel.BUY_COINS),
            createUrchinData(UrchinTag.URCHIN_BUYCOINS_CLICK_TAG, UrchinTitle.URCHIN_BUYCOINS_CLICK_TITLE)),
        UserAction.clickProduct.toString() to Pair(
            createGAData("", EventCat.BUY_COIN, EventAction.SELECT_PRODUCTS, EventLabel.PRODUCT_ID),
            createUrchinData(UrchinTag.URCHIN_BUYCOINS_PURCHASE_TAG, UrchinTitle.URCHIN_BUYCOINS_PURCHASE_TITLE)),
        UserAction.purchaseSuccess.toString() to Pair(
            createGAData("", EventCat.BUY_COIN, EventAction.PURCHASE_SUCCESS, EventLabel.PRODUCT_ID),
            createUrchinData(UrchinTag.URCHIN_BUYCOINS_PURCHASE_SUCCESS_TAG, UrchinTitle.URCHIN_BUYCOINS_PURCHASE_SUCCESS_TITLE))
    )

    /**
     * Keyed by the bare action text with no screen prefix, so "click" is a key here and also in
     * coinsMap; the two only stay apart because they are different maps, and a caller must choose
     * the map before looking the key up. All three entries pass an empty screen name. The click
     * and send entries use EventLabel.REDEEM_GIFT, whose text matches EventCat.REDEEM_GIFT, while
     * only the success entry switches the label to GIFT_NAME.
     */
    val redeemMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        UserAction.click.toString() to Pair(
            createGAData("", EventCat.REDEEM_GIFT, EventAction.BUTTON_PRESS, EventLabel.REDEEM_GIFT),
            createUrchinData(UrchinTag.URCHIN_REDEEM_CLICK_TAG, UrchinTitle.URCHIN_REDEEM_CLICK_TITLE)),
        UserAction.redeemSend.toString() to Pair(
            createGAData("", EventCat.REDEEM_GIFT, EventAction.SEND_REDEEM_CODE, EventLabel.REDEEM_GIFT),
            createUrchinData(UrchinTag.URCHIN_SEND_REDEEM_CODE_TAG, UrchinTitle.URCHIN_SEND_REDEEM_CODE_TITLE)),
        UserAction.redeemSuccess.toString() to Pair(
            createGAData("", EventCat.REDEEM_GIFT, EventAction.REDEEM_SUCCESS, EventLabel.GIFT_NAME),
            createUrchinData(UrchinTag.URCHIN_REDEEM_SUCCESS_TAG, UrchinTitle.URCHIN_REDEEM_SUCCESS_TITLE))
    )

    /* Check out upgrade pro, Purchase系列, category都是account, acction大體分為show price、purchase */
    val proPriceMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        UserAction.showProPrice.toString() to Pair(
            createGAData("", EventCat.ACCOUNT, EventAction.SHOW_PRICE, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_PRO_SHOW_PRICE_TAG, UrchinTitle.URCHIN_PRO_SHOW_PRICE_TITLE)),
        UserAction.purchasePro.toString() to Pair(
            createGAData("", EventCat.ACCOUNT, EventAction.PURCHASE_ITEM, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_PRO_PURCHASE_TAG, UrchinTitle.URCHIN_PRO_PURCHASE_TITLE))
    )

    /* pro page系列 專業版主頁 */
    val proPageMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_IslandPro + UserAction.start to Pair(
            createGAData(ScreenName.screenName_IslandPro, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_PRO_PAGE_TAG, UrchinTitle.URCHIN_PRO_PAGE_TITLE))
    )

    /* SMART MONEY系列 */
    val smartMoneyMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_SmartMoney + UserAction.start to Pair(
            createGAData(ScreenName.screenName_SmartMoney, "", "", ""),
            createUrchinData("", "")),
        ScreenName.screenName_SmartMoney + UserAction.finishLoading to Pair(
            createGAData(ScreenName.screenName_SmartMoney, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_TYPE_RACE_NO),
            createUrchinData(UrchinTag.URCHIN_SMART_MONEY_FINISH_LOADING_TAG, UrchinTitle.URCHIN_SMART_MONEY_FINISH_LOADING_TITLE)),
        ScreenName.screenName_SmartMoney + UserAction.showProPrice to Pair(
            createGAData(ScreenName.screenName_SmartMoney, EventCat.ACCOUNT, EventAction.SHOW_PRICE, EventLabel.RACE_TYPE_RACE_NO),
            createUrchinData(UrchinTag.URCHIN_SMART_MONEY_SHOW_PRO_PRICE_TAG, UrchinTitle.URCHIN_SMART_MONEY_SHOW_PRO_PRICE_TITLE)),
        ScreenName.screenName_SmartMoney + UserAction.purchasePro to Pair(
            createGAData(ScreenName.screenName_SmartMoney, EventCat.ACCOUNT, EventAction.PURCHASE_ITEM, EventLabel.RACE_TYPE_RACE_NO),
            createUrchinData(UrchinTag.URCHIN_SMART_MONEY_PURCHASE_TAG, UrchinTitle.URCHIN_SMART_MONEY_PURCHASE_TITLE))
    )

    /* SMART MONEY MENU系列 */
    val smartMoneyMenuMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_SmartMoneyMenu + UserAction.start to Pair(
            createGAData(ScreenName.screenName_SmartMoneyMenu, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_SMART_MONEY_MENU_START_TAG, UrchinTitle.URCHIN_SMART_MONEY_MENU_START_TITLE)
        )
    )

    /* TIPS ARENA系列 */
    val tipsArenaMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_TipsArenaPage + UserAction.start to Pair(
            createGAData(ScreenName.screenName_TipsArenaPage, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_TIPS_ARENA_START_TAG, UrchinTitle.URCHIN_TIPS_ARENA_START_TITLE)),
        ScreenName.screenName_TipsArenaPage + UserAction.finishLoadingTipsSelectionForecast to Pair(
            createGAData(ScreenName.screenName_TipsArenaPage, EventCat.TIPS_ARENA_GET_RESULT_SELECTION_FORECAST, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_TIPS_ARENA_SELECTION_FORECAST_LOADED_TAG, UrchinTitle.URCHIN_TIPS_ARENA_SELECTION_FORECAST_LOADED_TITLE)),
        ScreenName.screenName_TipsArenaPage + UserAction.finishLoadingTipsSelectionTrio to Pair(
            createGAData(ScreenName.screenName_TipsArenaPage, EventCat.TIPS_ARENA_GET_RESULT_SELECTION_TRIO, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinData(UrchinTag.URCHIN_TIPS_ARENA_SELECTION_TRIO_LOADED_TAG, UrchinTitle.URCHIN_TIPS_ARENA_SELECTION_TRIO_LOADED_TITLE)),
        ScreenName.screenName_TipsArenaPage + UserAction.finishLoadingTipsRanking to Pair(
            createGAData(ScreenName.screenName_TipsArenaPage, EventCat.TIPS_ARENA_GET_RESULT_RANKING, EventAction.FINISH_LOADING, EventLabel.TIPS_MONTH),
            createUrchinData(UrchinTag.URCHIN_TIPS_ARENA_RANKING_LOADED_TAG, UrchinTitle.URCHIN_TIPS_ARENA_RANKING_LOADED_TITLE)),
        ScreenName.screenName_TipsArenaPage + UserAction.finishLoadingTipsResult to Pair(
            createGAData(ScreenName.screenName_TipsArenaPage, EventCat.TIPS_ARENA_GET_RESULT_RESULT, EventAction.FINISH_LOADING, ""),
            createUrchinData(UrchinTag.URCHIN_TIPS_ARENA_RESULT_LOADED_TAG, UrchinTitle.URCHIN_TIPS_ARENA_RESULT_LOADED_TITLE)),
        ScreenName.screenName_TipsArenaResultMonthlyPage + UserAction.start to Pair(
            createGAData(ScreenName.screenName_TipsArenaResultMonthlyPage, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_TIPS_ARENA_RESULT_MONTHLY_START_TAG, UrchinTitle.URCHIN_TIPS_ARENA_RESULT_MONTHLY_START_TITLE)),
        ScreenName.screenName_TipsArenaResultMonthlyPage + UserAction.finishLoadingTipsResultMonthly to Pair(
            createGAData(ScreenName.screenName_TipsArenaResultMonthlyPage, EventCat.TIPS_ARENA_GET_RESULT_RESULT_MONTHLY, EventAction.FINISH_LOADING, EventLabel.TIPS_YEAR_MONTH),
            createUrchinData(UrchinTag.URCHIN_TIPS_ARENA_RESULT_MONTHLY_LOADED_TAG, UrchinTitle.URCHIN_TIPS_ARENA_RESULT_MONTHLY_LOADED_TITLE))
    )

    /* web view section系列 */
    val webViewSectionMap: HashMap<String, Pair<GAData, UrchinData>> = hashMapOf(
        ScreenName.screenName_ComboJockeyPage + UserAction.start to Pair(
            createGAData(ScreenName.screenName_ComboJockeyPage, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_COMBO_JOCKEY_PAGE, UrchinTitle.URCHIN_COMBO_JOCKEY_PAGE)),
        ScreenName.screenName_JockStabScoreCardsPage + UserAction.start to Pair(
            createGAData(ScreenName.screenName_JockStabScoreCardsPage, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_JOCK_STAB_SCORE_CARDS_PAGE, UrchinTitle.URCHIN_JOCK_STAB_SCORE_CARDS_PAGE)),
        ScreenName.screenName_JockeyChallengePage + UserAction.start to Pair(
            createGAData(ScreenName.screenName_JockeyChallengePage, "", "", ""),
            createUrchinData(UrchinTag.URCHIN_JOCKEY_CHALLENGE_PAGE, UrchinTitle.URCHIN_JOCKEY_CHALLENGE_PAGE))
    )

     /**
      * Every map entry above builds its GA half through this call while the object's properties
      * are being initialized; calling a member function from earlier property initializers works
      * because functions need no initialization of their own.
      */
     fun createGAData(screenName: String, cat: String, action: String, label: String): GAData
    {
        // Arguments go to GAData in the same order they arrive, so a call site that swaps category
        // and action compiles without complaint, since all four are String; empty strings, as
        // passed by every Start entry, are stored as given.
        return GAData(screenName,cat, action, label)
    }
    /**
     * Pairs a tag path from UrchinTag with a title from UrchinTitle; several Start entries, such
     * as those for the calculator and odds compare screens, pass two empty strings instead.
     */
    fun createUrchinData(tag: String, title: String): UrchinData
    {
        // Tag comes first and title second; both are String, so reversing them at a call site
        // would not be caught by the compiler.
        return UrchinData(tag, title)
    }

    /**
     * Event action texts for the third GAData slot. One text serves many screens, so the screen
     * name and category, not the action, are what separate entries such as the many finish-loading
     * ones. Nested objects like this one are initialized on their own first access, so the maps
     * above can read them even though they are declared later in the file.
     */
    object EventAction {
        /**
         * Used by the three secretary entries, the two classroom entries, and the click entries of
         * coinsMap and redeemMap.
         */
        val BUTTON_PRESS = "Button Press"
        /**
         * Same text as UserAction.finishLoading, but the two play different roles: this one is the
         * reported action, the other is only part of a map key.
         */
        val FINISH_LOADING = "Finish Loading"
        /**
         * Paired with LOGIN_EMAIL or LOGIN_FB as label, so email and social logins share one
         * action and differ by label.
         */
        val LOGIN_SUCCESS = "Login Success"
        /**
         * Mirrors LOGIN_SUCCESS for the two registration entries in loginMap, again told apart
         * only by label.
         */
        val REG_SUCCESS = "Registration Success"
        /**
         * Used by the na entries of checkOutPredictMap and allUpMap, both of which pass an empty
         * label.
         */
        val NOT_AVAILABLE = "Not Available"
        /**
         * Shared by the predict checkout, all-up, pro-price and smart-money maps; the label or
         * screen name says which product the price belongs to.
         */
        val SHOW_PRICE = "Show Price"
        /**
         * The purchase action for predict, all-up, pro and smart-money entries; the coin flow
         * reports PURCHASE_SUCCESS instead.
         */
        val PURCHASE_ITEM = "Purchase Item"
        /**
         * Used by predicMap with PREDICT_NUMBER as label and by allUpMap with an empty label.
         */
        val GET_TRANSACTIONS = "Get Transactions"
        /**
         * Used by the coinsMap clickProduct entry together with the PRODUCT_ID label.
         */
        val SELECT_PRODUCTS = "Select Products"
        /**
         * Reported by the coinsMap purchaseSuccess entry; the product id label is the same as for
         * the earlier product selection.
         */
        val PURCHASE_SUCCESS = "Purchase Success"
        val SELECT_ANGEL = "Select Angel"
        val SELECT_AUDIO = "Select Audio"
        val PICK_UP_CALL = "Pick Up Call"
        /**
         * Used by the redeemMap redeemSend entry.
         */
        val SEND_REDEEM_CODE = "Send Redeem Code"
        /**
         * Used by the redeemMap redeemSuccess entry, the only redeem entry that labels with
         * GIFT_NAME.
         */
        val REDEEM_SUCCESS = "Redeem Success"
    }

    /**
     * Event category texts for the second GAData slot. Some texts repeat under different names:
     * odd_GET_RESULT_DBL equals GET_RESULT_REAL_TIME_ODDS_DOUBLE,
     * GET_RESULT_REAL_TIME_ODDS_FORECAST equals TIPS_ARENA_GET_RESULT_SELECTION_FORECAST, and
     * odd_GET_RESULT_TCE equals TIPS_ARENA_GET_RESULT_SELECTION_TRIO, so the category alone does
     * not tell those screens apart; the screen name in the first slot does. The separator in the
     * "Get Result" texts is an en dash, not a hyphen, and any exact match must use the same
     * character.
     */
    object EventCat
    {
        // Category for the secretary selectAngel entry, reported with the ANGEL_NAME label.
        val angelDL = "Angel Download"
        // Category for the secretary angelPhoto entry; it shares BUTTON_PRESS and ANGEL_NAME with
        // the other two secretary entries.
        val angelAlbum = "Angel Album"
        // Category for the secretary angelVideo entry.
        val angelVideo = "Angel Video"
        // Category for the classroom selectTeacher entry, labelled with SECTION_NAME.
        val schoolTeacher = "School Teacher"
        // Category for the classroom teacherVideo entry, labelled with TITLE.
        val schoolVideo = "School Video"
        // Category for the news detail page's finishLoading entry; the start entry of the same
        // screen reports no category.
        val newsDetail = "News Detail"
        // Category for the racingVideoMap newsVideo entry, which reports FINISH_LOADING as its
        // action.
        val videoDetail = "Video Detail"
        // Used only for the push message screen's finishLoading entry; the text has no "Push" in
        // it even though the name does.
        val pushMessageDetail = "Message Detail"
        // Shared by most single-result screens, including calculator, tips, composite, history,
        // race study, jockey and trainer pages, morning pages and smart money; pro history uses it
        // for both its finish-loading and expand entries, which then differ only by label.
        val getResult = "Get Result"
        // The nine odd_ categories pair one-to-one with oddFinishLoading0 to oddFinishLoading8 in
        // oddCompareMap, in declaration order: WIN is 0, PLA 1, QIN 2, QPL 3, TCE 4, TRI 5, F_F 6,
        // DBL 7 and QTT 8.
        val odd_GET_RESULT_WIN = "Get Result – 獨贏"
        val odd_GET_RESULT_PLA = "Get Result – 位置"
        val odd_GET_RESULT_QIN = "Get Result – 連贏"
        val odd_GET_RESULT_QPL = "Get Result – 位置Q"
        val odd_GET_RESULT_TCE = "Get Result – 單T"
        val odd_GET_RESULT_TRI = "Get Result – 三重彩"
        val odd_GET_RESULT_F_F = "Get Result – 四連環"
        val odd_GET_RESULT_DBL = "Get Result – 孖寶"
        val odd_GET_RESULT_QTT = "Get Result –  四重彩"
        // Used for the Left action on the oversea, starters and pro starters screens; the matching
        // Right action reports GET_RESULT_DIVIDEND.
        val GET_RESULT_RANK = "Get Result – 排位表"
        // Used for the Right action on the same three screens that use GET_RESULT_RANK for Left.
        val GET_RESULT_DIVIDEND = "Get Result – 即場派彩"
        // Category for the Center action in both realTimeOddsMap and proRealTimeOddsMap.
        val GET_RESULT_REAL_TIME_ODDS_WIN_QPL = "Get Result – 連贏_位置Q"
        // Category for the Left action in both real-time odds maps.
        val GET_RESULT_REAL_TIME_ODDS_DOUBLE = "Get Result – 孖寶"
        // Category for the Right action in both real-time odds maps.
        val GET_RESULT_REAL_TIME_ODDS_FORECAST = "Get Result – 二重彩"
        // Category for the finishLoading4 action ("Finish Loading 4") in both real-time odds maps.
        val GET_RESULT_REAL_TIME_ODDS_TCETRI = "Get Result – 三重彩_單T"
        // Category for the finishLoading5 action in both real-time odds maps.
        val GET_RESULT_REAL_TIME_ODDS_QTTF4f = "Get Result – 四重彩_四連環"
        // Shared by the login, predict, checkout, all-up, pro-price and smart-money purchase
        // flows, so for those entries the action and label carry the detail.
        val ACCOUNT = "Account"
        // Category for all three coinsMap entries, none of which carry a screen name.
        val BUY_COIN = "Buy Coins"
        // Category for all three redeemMap entries.
        val REDEEM_GIFT = "Redeem Gift"
        // Category for the pro morning detail video entry, reported with FINISH_LOADING and
        // RACE_NO.
        val GET_VIDEO = "Get Video"
        // For TipsArena category
        val TIPS_ARENA_GET_RESULT_SELECTION_FORECAST = "Get Result – 二重彩"
        // Paired with finishLoadingTipsSelectionTrio on the tips arena screen.
        val TIPS_ARENA_GET_RESULT_SELECTION_TRIO = "Get Result – 單T"
        // Paired with finishLoadingTipsRanking and the TIPS_MONTH label.
        val TIPS_ARENA_GET_RESULT_RANKING = "Get Result – 高手榜"
        // Paired with finishLoadingTipsResult, whose GA entry passes an empty label.
        val TIPS_ARENA_GET_RESULT_RESULT = "Get Result – 帳戶資料"
        // Used on the monthly history screen with the TIPS_YEAR_MONTH label.
        val TIPS_ARENA_GET_RESULT_RESULT_MONTHLY = "Get Result – 貼士記錄"
    }

    /**
     * Page name segments for pro screens. The first five values each equal the second path segment
     * of a pro tag in UrchinTag, for example pro_starters in
     * android/pro_starters/get_result/[race_number] and pro_morn in
     * android/pro_morn/get_result/[race_number].
     */
    object UrchinPageName {
        val URCHIN_PAGE_NAME_PRO_STARTERS = "pro_starters"
        val URCHIN_PAGE_NAME_PRO_RESULT = "pro_result"
        val URCHIN_PAGE_NAME_PRO_HISTORY5 = "pro_5history"
        val URCHIN_PAGE_NAME_PRO_STUDY = "pro_study"
        val URCHIN_PAGE_NAME_PRO_MORN = "pro_morn"
        /**
         * No tag in UrchinTag has exactly pro_real_time_odds as a segment; the pro real-time tags
         * extend it with a bet-type suffix such as pro_real_time_odds_qin_qpl.
         */
        val URCHIN_PAGE_NAME_PRO_REAL_TIME_ODDS = "pro_real_time_odds"
    }

    /**
     * Screen names fill the first GAData slot and form the front of most map keys. Renaming a
     * value changes both the reported screen and every key built from it; for example "Tips Page"
     * + "Finish Loading" gives the key "Tips PageFinish Loading", which would no longer match a
     * key built from the old text.
     */
    object ScreenName {

        /**
         * Forms the single openAppMap key "Open App PageStart".
         */
        val screenName_OpenApp: String = "Open App Page"
        /**
         * Used by mainPageMap, whose one entry reports the menu_page tag under the office name.
         */
        val screenName_Meun: String = "Menu Page"
        /**
         * Forms the single settingPageMap key "Setting PageStart".
         */
        val screenName_Setting: String = "Setting Page"

        /**
         * Prefix of all four secretaryMap keys, such as "Angel Selection PageStart".
         */
        val screenName_AngelSelectePage: String = "Angel Selection Page"

        /**
         * Prefix of the three classroomMap keys.
         */
        val screenName_SchoolPage: String = "School Page"

        /**
         * Only the Start entry uses this list screen; the detail screen below holds the other two
         * racingNewsMap entries.
         */
        val screenName_NewsList: String = "News List Page"
        /**
         * Its Start entry reports empty Urchin data, while its finishLoading entry reports the
         * news content tag and title.
         */
        val screenName_ContentPage: String = "News Detail Page"

        /**
         * Used for both the Start entry and the newsVideo entry of racingVideoMap, so both list
         * and video views report this one screen name.
         */
        val screenName_Video: String = "Video List Page"
        /**
         * Its Start entry carries empty Urchin data; only finishLoading reports the racing_sms
         * tag.
         */
        val screenName_PushMessage: String = "Push Message Page"
        /**
         * Forms "Calculator PageStart" and "Calculator PageFinish Loading".
         */
        val screenName_Calculator: String = "Calculator Page"

        /**
         * Prefix of ten oddCompareMap keys: Start plus "Finish Loading0" through "Finish
         * Loading8".
         */
        val screenName_OddsCompare: String = "Odds Compare Page"
        /**
         * Forms the two tipMap keys, Start and Finish Loading.
         */
        val screenName_Tips: String = "Tips Page"

        /**
         * Prefix of both double3TMap keys; keys must be built from this exact text, spelling
         * included.
         */
        val screenName_Doube3TTipsPage: String = "Doube 3T Tips Page"

        /**
         * The only screen whose results use the GROUP_NO_RACE_NO label, for both its Left and
         * Right entries.
         */
        val screenName_Oversea: String = "Oversea Page"

        /**
         * Prefix of the rankDividendMap keys, where Left is rank and Right is dividend.
         */
        val screenName_Starters: String = "Starters Page"
        /**
         * Forms the two compositeWinMap keys.
         */
        val screenName_Composite: String = "Composite Win Page"
        /**
         * Forms the two historyMap keys; the pro variant below adds an expand entry.
         */
        val screenName_5History: String = "5 History Page"

        /**
         * Forms the two racingStudyMap keys.
         */
        val screenName_RaceStudy: String = "Race Study Page"
        /**
         * Prefix of the jockStabRaceMap keys, where Left reports the JOCKEY label and Right the
         * TRAINER label.
         */
        val screenName_JockStabRace: String = "Jock Stab Race Page"
        /**
         * Prefix of the jockStabResultMap keys, with the same Left jockey and Right trainer split
         * as the race screen.
         */
        val screenName_JockStabResult: String = "Jock Stab Result Page"
        /**
         * Forms the two morningPageMap keys, for example "Morn PageFinish Loading".
         */
        val screenName_MorningPage: String = "Morn Page"
        /**
         * Its only key, "Race Calendar PageStart", reports the schedule tag.
         */
        val screenName_RaceCalendar: String = "Race Calendar Page"
        /**
         * Prefix of six realTimeOddsMap keys: Start, Center, Left, Right, "Finish Loading 4" and
         * "Finish Loading 5".
         */
        val screenName_RealTimeOdds: String = "Real Time Odds Page"

        //PRO Screen
        val screenName_ProStarters: String = "Starters Pro Page"
        /**
         * Prefix of three proHistoryMap keys; the expand entry reports RACE_NO_HR_NO where the
         * finish-loading one reports RACE_NO.
         */
        val screenName_Pro5History: String = "5 History Pro Page"
        /**
         * Forms the two proRacingStudyMap keys.
         */
        val screenName_ProRaceStudy: String = "Race Study Pro Page"
        /**
         * proMorningPageMap holds keys for this screen and for the detail screen below, so one map
         * serves two screen names.
         */
        val screenName_ProMorningPage: String = "Morn Pro Page"
        /**
         * Prefix of three proMorningPageMap keys, including the video entry "Morn Detail Pro
         * PageMorn Detail Pro Page Video".
         */
        val screenName_ProMorningDetailPage: String = "Morn Detail Pro Page"
        /**
         * Prefix of the six proRealTimeOddsMap keys, built with the same actions as the non-pro
         * real-time map.
         */
        val screenName_ProRealTimeOdds: String = "Real Time Odds Pro Page"

        //Email Login Screen
        val screenName_Login: String = "Login Page"

        /**
         * Forms the single islandMap key.
         */
        val screenName_Island: String = "Island Page"

        /**
         * Prefix of the two predicMap keys, Start and "Get Predict Transactions".
         */
        val screenName_Predict: String = "Predict Page"
        /**
         * Prefix of the four checkOutPredictMap keys.
         */
        val screenName_CheckOutPredict: String = "Check Out Predict Page"
        /**
         * Starts with the text of screenName_Predict, but the appended " Menu" keeps its key
         * "Predict Page MenuStart" distinct from "Predict PageStart".
         */
        val screenName_PredictPageMenu: String = "Predict Page Menu"

        /**
         * Prefix of five allUpMap keys; allUpMap also holds the record screen's Start entry.
         */
        val screenName_Allup: String = "All Up Page"
        /**
         * Only a Start entry exists for this screen, stored in allUpMap.
         */
        val screenName_AllupRecord: String = "All Up Record Page"

        /**
         * This value is only "Pro Page", with no "Island" in the text, though the property is
         * screenName_IslandPro.
         */
        val screenName_IslandPro: String = "Pro Page"

        //SmartMoney Screen
        val screenName_SmartMoney: String = "Smart Money Page"
        /**
         * Starts with the smart money screen text, yet "Smart Money Page MenuStart" and "Smart
         * Money PageStart" stay distinct keys because of the added " Menu".
         */
        val screenName_SmartMoneyMenu: String = "Smart Money Page Menu"

        //TipsArena Screen

        val screenName_TipsArenaPage: String = "Tips Ranking Page"
        /**
         * Prefix of the Start and "Finish Loading4" keys for the monthly history entries in
         * tipsArenaMap.
         */
        val screenName_TipsArenaResultMonthlyPage : String= "Tips History Page"

        /**
         * One of three start-only screens in webViewSectionMap.
         */
        val screenName_ComboJockeyPage : String = "Combo Jockey Stab Page"

        /**
         * Start-only entry in webViewSectionMap, reporting the score cards tag.
         */
        val screenName_JockStabScoreCardsPage : String = "Jock Stab Score Cards Page"
        /**
         * Start-only entry in webViewSectionMap, reporting the jockey challenge tag.
         */
        val screenName_JockeyChallengePage : String = "Jock Stab Challenge Page"

    }

    /**
     * Label texts for the fourth GAData slot. The angle-bracketed parts, such as <race number>,
     * are literal text here; createGAData stores them unchanged.
     */
    object EventLabel {

        /**
         * The most common label, used by the odds, tips, history, study, morning, starters,
         * real-time odds and pro entries, among others.
         */
        val RACE_NO: String = "Race No. <race number>"
        /**
         * Used by the pro history expand entry and the pro morning detail finish-loading entry,
         * both of which also carry a horse number in their Urchin tag.
         */
        val RACE_NO_HR_NO: String = "Race No. <race number> Hr No. <horse number>"
        /**
         * Left-side label in both jockey-and-trainer maps.
         */
        val JOCKEY: String = "騎師"
        /**
         * Used only by the oversea Left and Right entries; the matching Urchin titles carry both
         * [group_number] and [race_number].
         */
        val GROUP_NO_RACE_NO: String = "Group No. <group number>, Race No. <race number>"
        /**
         * Right-side label in both jockey-and-trainer maps.
         */
        val TRAINER: String = "練馬師"
        val HKJC_BET: String = "HKJC Bet"
        /**
         * Label for both the email login and email registration entries; the action tells them
         * apart.
         */
        val LOGIN_EMAIL: String="Email Login"
        /**
         * Label for both the social login and social registration entries.
         */
        val LOGIN_FB: String="Facebook Login"
        /**
         * Used by the predict transaction entry and by the checkout show-price and purchase
         * entries.
         */
        val PREDICT_NUMBER: String = "Predict No. <predictno>"
        /**
         * Used by the all-up show-price and purchase entries; the matching tags carry the same
         * three parts as [race]_[type]_[odds].
         */
        val RACE_TYPE_ODDS: String = "Race <race> Type <type> Tickets <odds>"

        /**
         * Label for the coinsMap click entry; its text equals EventCat.BUY_COIN.
         */
        val BUY_COINS: String ="Buy Coins"
        /**
         * Label for the product selection and purchase success entries in coinsMap.
         */
        val PRODUCT_ID: String ="Product Id <product id>"

        /**
         * Label for all three secretary button entries.
         */
        val ANGEL_NAME: String ="<angel_name>"
        val ANGEL_AUDIO_NAME: String ="<angel_name>-<audioName>"

        /**
         * Label for the redeem click and send entries.
         */
        val REDEEM_GIFT: String ="Redeem Gift"

        /**
         * Label for the classroom selectTeacher entry.
         */
        val SECTION_NAME: String ="<section_name>"
        /**
         * Used by the classroom video, news detail, video detail and push message entries.
         */
        val TITLE : String ="<title>"

        /**
         * Used only by the redeem success entry.
         */
        val GIFT_NAME : String ="<gift name>"

        /**
         * Used by the three smart money result and purchase entries; type comes before race
         * number, as in the matching tags [type]_[race_number].
         */
        val RACE_TYPE_RACE_NO : String ="Type <type> Race No. <race number>"

        /**
         * Label for the tips arena ranking entry, matching the [month] marker in its tag and
         * title.
         */
        val TIPS_MONTH : String = "Month <month>"
        /**
         * Label for the monthly history result entry, matching the [yearmonth] marker in its tag
         * and title.
         */
        val TIPS_YEAR_MONTH : String = "Year Month <yearmonth>"

    }

    // Google Analytics page tag paths, grouped in the nested UrchinTag holder.
    // The private constructor stops UrchinTag from being instantiated, so the paths are reached
    // only through the companion, as in GAUrchinKeyString.UrchinTag.URCHIN_LOGIN_START_TAG.
    class UrchinTag private constructor() {

        /**
         * Members are plain vals rather than const, so each read goes through the companion's
         * getter, and the values are set when UrchinTag is first initialized. Square-bracketed
         * parts such as [race_number] are literal text in these paths.
         */
        companion object {
            // entrance
            val URCHIN_ENTRANCE_START_TAG   = "android/open_apps/main"

            // office
            val URCHIN_OFFICE_START_TAG = "android/menu_page/main"

            // setting page
            val URCHIN_SETTING_START_TAG = "android/setting_page/main"

            // secretary page
            val URCHIN_SECRETARY_START_TAG = "android/angel_selection_page/main"
            /**
             * Carries an [angel_id] marker while the paired title carries [angel_name], so tag and
             * title of one entry use different markers.
             */
            val URCHIN_SECRETARY_SELECT_TAG = "android/angel_selection_page/download/[angel_id]"
            /**
             * Paired with the photo title, again [angel_id] in the path and [angel_name] in the
             * title.
             */
            val URCHIN_SECRETARY_PHOTO_TAG = "android/angel_selection_page/album/[angel_id]"
            /**
             * Paired with the video title, following the same id-versus-name split.
             */
            val URCHIN_SECRETARY_VIDEO_TAG = "android/angel_selection_page/video/[angel_id]"

            // school
            val URCHIN_SCHOOL_START_TAG = "android/school_page/main"
            /**
             * Path uses [section_id] while the title and GA label use a section name.
             */
            val URCHIN_SCHOOL_TEACHER_TAG = "android/school_page/teacher/[section_id]"
            /**
             * Same [title] marker as the paired lesson title.
             */
            val URCHIN_SCHOOL_LESSON_TAG = "android/school_page/lesson/[title]"

            // news
            val URCHIN_RACINGNEWS_START_TAG = "android/racing_news/main"
            /**
             * Path carries [id] while the paired title carries [title].
             */
            val URCHIN_NEWSCONTENT_LOADED_TAG = "android/racing_news/content/[id]"

            // video
            val URCHIN_RACINGVIDEO_START_TAG        = "android/racing_video/main"
            /**
             * Path carries [vid] while the paired title carries [title].
             */
            val URCHIN_RACINGVIDEO_VIEW_TAG         = "android/racing_video/content/[vid]"

            // message
            val URCHIN_RACINGMSG_LOADED_TAG         = "android/racing_sms/content/[id]"

            // analysis pages
            val URCHIN_ODDS_LOADED_TAG              = "android/calc_comp/get_result/[race_number]"
            /**
             * Calculator result tag; like the other analysis tags it ends with a single
             * [race_number] marker.
             */
            val URCHIN_CALCULATOR_LOADED_TAG        = "android/calc_calc/get_result/[race_number]"
            /**
             * Tag for the tips screen's finishLoading entry.
             */
            val URCHIN_FAMOUSTIPS_LOADED_TAG        = "android/calc_tips/get_result/[race_number]"
            /**
             * Tag for the double 3T tips finishLoading entry.
             */
            val URCHIN_DOUBLE_3T_TIPS_LOADED_TAG    = "android/double_3t_tips/get_result/[race_number]"

            /**
             * Has only [race_number], although the paired title also carries [group_number].
             */
            val URCHIN_OS_RANK_LOADED_TAG           = "android/calc_osstarters/get_result/[race_number]"
            /**
             * Dividend counterpart of the oversea rank tag, with the same single marker.
             */
            val URCHIN_OS_DIVIDEND_LOADED_TAG       = "android/calc_osresult/get_result/[race_number]"

            /**
             * Tag for the starters screen's Left entry.
             */
            val URCHIN_RANK_LOADED_TAG              = "android/calc_starters/get_result/[race_number]"
            /**
             * Tag for the starters screen's Right entry.
             */
            val URCHIN_DIVIDEND_LOADED_TAG          = "android/calc_result/get_result/[race_number]"

            /**
             * Tag for the composite win finishLoading entry.
             */
            val URCHIN_COMPOSITE_WIN_LOADED_TAG     = "android/calc_compwin/get_result/[race_number]"

            /**
             * Tag for the history finishLoading entry.
             */
            val URCHIN_HISTORY5_LOADED_TAG          = "android/calc_5history/get_result/[race_number]"
            /**
             * Tag for the race study finishLoading entry.
             */
            val URCHIN_ELITEHORSE_LOADED_TAG        = "android/calc_study/get_result/[race_number]"

            /**
             * Ends in /main with no marker, even though the GA side labels the event with a jockey
             * label.
             */
            val URCHIN_MATCHJOCKEY_LOADED_TAG       = "android/calc_jock_stab_race/jock/main"
            /**
             * Trainer counterpart of the tag above, also with no marker.
             */
            val URCHIN_MATCHTRAINER_LOADED_TAG      = "android/calc_jock_stab_race/stab/main"

            /**
             * Result-screen jockey tag, ending in /main.
             */
            val URCHIN_RESULTJOCKEY_LOADED_TAG      = "android/calc_jock_stab_result/jock/main"
            /**
             * Result-screen trainer tag, ending in /main.
             */
            val URCHIN_RESULTTRAINER_LOADED_TAG     = "android/calc_jock_stab_result/stab/main"

            /**
             * Tag for the morning page finishLoading entry.
             */
            val URCHIN_MORNING_PAGE_LOADED_TAG        = "android/calc_morn/get_result/[race_number]"

            // schedule
            val URCHIN_SCHEDULE_START_TAG         = "android/calc_calendar/main"

            // real time odds
            val URCHIN_REAL_TIME_ODDS_QIN_QPL_LOADED_TAG =
                    "android/calc_real_time_odds_qin_qpl/get_result/[race_number]"
            /**
             * Used for the Left action of the non-pro real-time odds map.
             */
            val URCHIN_REAL_TIME_ODDS_DOUBLE_LOADED_TAG =
                    "android/calc_real_time_odds_double/get_result/[race_number]"
            /**
             * Used for the Right action of the non-pro real-time odds map.
             */
            val URCHIN_REAL_TIME_ODDS_FORECAST_LOADED_TAG =
                    "android/calc_real_time_odds_fct/get_result/[race_number]"
            /**
             * Used for the "Finish Loading 4" action of the non-pro real-time odds map.
             */
            val URCHIN_REAL_TIME_ODDS_TCETRI_LOADED_TAG =
                    "android/calc_real_time_odds_tce_tri/get_result/[race_number]"
            /**
             * Used for the "Finish Loading 5" action of the non-pro real-time odds map.
             */
            val URCHIN_REAL_TIME_ODDS_QTTF4f_LOADED_TAG =
                    "android/calc_real_time_odds_qtq_f4f/get_result/[race_number]"

            // professional stats
            val URCHIN_PRO_RANK_LOADED_TAG = "android/pro_starters/get_result/[race_number]"
            /**
             * Result-page tag for the pro starters Right entry.
             */
            val URCHIN_PRO_DIVIDEND_LOADED_TAG = "android/pro_result/get_result/[race_number]"
            /**
             * Tag for the pro history finishLoading entry.
             */
            val URCHIN_PROHISTORY5_LOADED_TAG = "android/pro_5history/get_result/[race_number]"
            /**
             * Carries two markers joined by an underscore, race number first and horse number
             * second, matching the RACE_NO_HR_NO label of the same entry.
             */
            val URCHIN_PROHISTORY5_DETAIL_EXPAND_TAG = "android/pro_5history/show_horse_detail/[race_number]_[horse_number]"
            /**
             * Tag for the pro race study finishLoading entry.
             */
            val URCHIN_PRO_ELITEHORSE_LOADED_TAG = "android/pro_study/get_result/[race_number]"
            /**
             * Tag for the pro morning page finishLoading entry.
             */
            val URCHIN_PRO_MORNING_PAGE_LOADED_TAG = "android/pro_morn/get_result/[race_number]"
            /**
             * Same race-then-horse marker order as the pro history detail tag.
             */
            val URCHIN_PRO_MORNING_DETAIL_LOADED_TAG = "android/pro_morn_detail/get_result/[race_number]_[horse_number]"
            /**
             * Sits under the pro_morn path rather than pro_morn_detail, although it is used by the
             * detail screen's video entry.
             */
            val URCHIN_PRO_MORNING_DETAIL_VIDEO_LOADED_TAG = "android/pro_morn/get_video/[race_number]"

            // professional real time odds
            val URCHIN_PRO_REAL_TIME_ODDS_WIN_QPL_LOADED_TAG =
                    "android/pro_real_time_odds_qin_qpl/get_result/[race_number]"
            /**
             * Left action tag of the pro real-time odds map.
             */
            val URCHIN_PRO_REAL_TIME_ODDS_DOUBLE_LOADED_TAG =
                    "android/pro_real_time_odds_double/get_result/[race_number]"
            /**
             * Right action tag of the pro real-time odds map.
             */
            val URCHIN_PRO_REAL_TIME_ODDS_FORECAST_LOADED_TAG =
                    "android/pro_real_time_odds_fct/get_result/[race_number]"
            /**
             * "Finish Loading 4" tag of the pro real-time odds map.
             */
            val URCHIN_PRO_REAL_TIME_ODDS_TCETRI_LOADED_TAG =
                    "android/pro_real_time_odds_tce_tri/get_result/[race_number]"
            /**
             * "Finish Loading 5" tag of the pro real-time odds map.
             */
            val URCHIN_PRO_REAL_TIME_ODDS_QTTF4F_LOADED_TAG =
                    "android/pro_real_time_odds_qtq_f4f/get_result/[race_number]"

            // login
            val URCHIN_LOGIN_START_TAG              = "android/login/main"

            /**
             * Tag for the email login entry, a fixed path with no marker.
             */
            val URCHIN_LOGIN_EMAIL_TAG              = "android/login/email_login"
            /**
             * Tag for the social login entry.
             */
            val URCHIN_LOGIN_FB_TAG                 = "android/login/facebook_login"

            /**
             * Tag for the email registration entry.
             */
            val URCHIN_LOGIN_REG_EMAIL_TAG          = "android/login/email_reg"
            /**
             * Tag for the social registration entry.
             */
            val URCHIN_LOGIN_REG_FB_TAG             = "android/login/facebook_reg"

            // love island
            val URCHIN_LOVEISLAND_START_TAG = "android/island/main"

            // predict
            val URCHIN_PREDICT_START_TAG                = "android/predict/main"
            /**
             * Used by predicPageMenuMap, a different map from the predict screen's own Start
             * entry.
             */
            val URCHIN_PREDICT_MENU_START_TAG           = "android/predict_menu/main"
            /**
             * Start tag for the checkout predict screen.
             */
            val URCHIN_CHECKOUT_PREDICT_START_TAG       = "android/check_out_predict/main"
            /**
             * Lives under android/predict rather than the checkout path, though it is used by the
             * checkout screen's na entry.
             */
            val URCHIN_PREDICT_NOT_AVAILABLE_TAG        = "android/predict/na"
            /**
             * Tag for the checkout show-price entry, with a [predict_number] marker.
             */
            val URCHIN_PREDICT_SHOW_PRICE_TAG           = "android/predict/show_price/[predict_number]"
            /**
             * Tag for the checkout purchase entry.
             */
            val URCHIN_PREDICT_PURCHASE_TAG             = "android/predict/purchase/[predict_number]"
            /**
             * Tag for the predict screen's transaction entry.
             */
            val URCHIN_PREDICT_TRANSACTIONS_TAG         = "android/predict/transactions/[predict_number]"

            // allup
            val URCHIN_ALLUP_START_TAG                 = "android/allup/main"
            /**
             * Tag for the all-up na entry.
             */
            val URCHIN_ALLUP_NOT_AVAILABLE_TAG         = "android/allup/na"
            /**
             * Carries three markers in race, type, odds order, the same order as
             * EventLabel.RACE_TYPE_ODDS.
             */
            val URCHIN_ALLUP_SHOW_PRICE_TAG            = "android/allup/show_price/[race]_[type]_[odds]"
            /**
             * Purchase counterpart of the show-price tag, with the same three markers.
             */
            val URCHIN_ALLUP_PURCHASE_TAG              = "android/allup/purchase/[race]_[type]_[odds]"
            /**
             * Has no marker, matching the empty GA label of the same entry.
             */
            val URCHIN_ALLUP_TRANSACTIONS_TAG          = "android/allup/transactions/get"
            /**
             * Start tag of the all-up record screen.
             */
            val URCHIN_ALLUP_RECORD_START_TAG          = "android/allup_record/main"

            // buy coins page
            val URCHIN_BUYCOINS_CLICK_TAG              = "android/buycoins/main"
            /**
             * Tag for product selection, marked by [product_id].
             */
            val URCHIN_BUYCOINS_PURCHASE_TAG           = "android/buycoins/purchase/[product_id]"
            /**
             * Extends the purchase path with /success and keeps the [product_id] marker.
             */
            val URCHIN_BUYCOINS_PURCHASE_SUCCESS_TAG   = "android/buycoins/purchase/success/[product_id]"

            // redeem
            val URCHIN_REDEEM_CLICK_TAG              = "android/redeemGift/main"
            /**
             * Tag for the send entry; the success tag below extends this same path.
             */
            val URCHIN_SEND_REDEEM_CODE_TAG          = "android/redeemGift/redeemCodeSend"
            /**
             * Adds /success to the send-code path.
             */
            val URCHIN_REDEEM_SUCCESS_TAG            = "android/redeemGift/redeemCodeSend/success"

            // professional page
            val URCHIN_PRO_PURCHASE_TAG                 = "android/<page_name>/purchase/[race_number]"
            /**
             * Show-price counterpart of the pro purchase tag, with the same two markers.
             */
            val URCHIN_PRO_SHOW_PRICE_TAG               = "android/<page_name>/show_price/[race_number]"
            /**
             * Start tag of the pro page, used with screenName_IslandPro.
             */
            val URCHIN_PRO_PAGE_TAG                     = "android/pro/main"

            // smart money
            val URCHIN_SMART_MONEY_FINISH_LOADING_TAG = "android/smart_money/get_result/[type]_[race_number]"
            /**
             * Same [type]_[race_number] markers as the smart money result tag.
             */
            val URCHIN_SMART_MONEY_SHOW_PRO_PRICE_TAG = "android/smart_money/show_price/[type]_[race_number]"
            /**
             * Purchase tag for smart money, again with type before race number.
             */
            val URCHIN_SMART_MONEY_PURCHASE_TAG       = "android/smart_money/purchase/[type]_[race_number]"
            /**
             * Start tag for the smart money menu screen.
             */
            val URCHIN_SMART_MONEY_MENU_START_TAG     = "android/smart_money_menu/main"

            // tips arena
            val URCHIN_TIPS_ARENA_START_TAG = "android/tips_ranking/main"

            /**
             * Used with finishLoadingTipsSelectionForecast, whose key text is "Finish Loading0".
             */
            val URCHIN_TIPS_ARENA_SELECTION_FORECAST_LOADED_TAG    = "android/tips_ranking_fct/get_result/[race_number]"
            /**
             * Used with finishLoadingTipsSelectionTrio.
             */
            val URCHIN_TIPS_ARENA_SELECTION_TRIO_LOADED_TAG = "android/tips_ranking_tri/get_result/[race_number]"

            /**
             * Carries [month], in line with the TIPS_MONTH label.
             */
            val URCHIN_TIPS_ARENA_RANKING_LOADED_TAG = "android/tips_ranking_ranking/get_result/[month]"

            /**
             * Has no marker, matching the empty GA label of its entry.
             */
            val URCHIN_TIPS_ARENA_RESULT_LOADED_TAG = "android/tips_ranking_result/get_result"

            /**
             * Start tag of the monthly history screen.
             */
            val URCHIN_TIPS_ARENA_RESULT_MONTHLY_START_TAG  = "android/tips_postTipsHistory/main"
            /**
             * Carries [yearmonth], in line with the TIPS_YEAR_MONTH label.
             */
            val URCHIN_TIPS_ARENA_RESULT_MONTHLY_LOADED_TAG = "android/tips_postTipsHistory/get_result/[yearmonth]"

            /**
             * Shares its name with UrchinTitle.URCHIN_COMBO_JOCKEY_PAGE, so the holder name
             * decides which string a reference gets.
             */
            val URCHIN_COMBO_JOCKEY_PAGE                    = "android/combo_jock_stab/main"

            /**
             * Start tag for the score cards screen in webViewSectionMap.
             */
            val URCHIN_JOCK_STAB_SCORE_CARDS_PAGE           = "android/jock_stab_score_cards/main"

            // jockey challenge
            val URCHIN_JOCKEY_CHALLENGE_PAGE                 = "android/jock_stab_challenge/main"
        }  // companion object
    } // class UrchinTag

    // Urchin analytics request template and page title strings.
    object UrchinTitle {

        /**
         * Relative request path with three angle-bracket markers, <TAG>, <TITLE> and <TIME_STAMP>;
         * no code in this object fills them. Replacing <TAG> with android/login/main would give
         * para1=/hrs_app/android/login/main, since the tag follows /hrs_app/. Titles hold CJK
         * characters, which a URL query can carry only in percent-encoded form.
         */
        const val URCHIN_REQUEST_TEMPLATE: String =
            "/utm/hk_hrs_apps_counter.html?para2=HKHRSAP&para1=/hrs_app/<TAG>&title=<TITLE>&t=<TIME_STAMP>"

        /**
         * Titles are const val, so the compiler inlines them at each use, unlike the getter-backed
         * UrchinTag values. Every title starts with "android_", and square-bracketed parts are
         * literal markers.
         */
        const val URCHIN_ENTRANCE_START_TITLE: String = "android_開閘_主頁"
        const val URCHIN_OFFICE_START_TITLE: String = "android_主畫面_主頁"
        const val URCHIN_SETTING_START_TITLE: String = "android_設定_主頁"

        /**
         * Start title of the secretary screen.
         */
        const val URCHIN_SECRETARY_START_TITLE: String = "android_馬神秘書_主頁"
        /**
         * Carries [angel_name] while its paired tag carries [angel_id].
         */
        const val URCHIN_SECRETARY_SELECT_TITLE: String = "android_馬神秘書_下載_[angel_name]"
        /**
         * Photo title, with the same name marker as the select title.
         */
        const val URCHIN_SECRETARY_PHOTO_TITLE: String = "android_馬神秘書_相簿_[angel_name]"
        /**
         * Video title, with the same name marker.
         */
        const val URCHIN_SECRETARY_VIDEO_TITLE: String = "android_馬神秘書_影片_[angel_name]"

        /**
         * Start title of the classroom screen.
         */
        const val URCHIN_SCHOOL_START_TITLE: String = "android_秘書教室_主頁"
        /**
         * Carries [section_name] while the paired tag carries [section_id].
         */
        const val URCHIN_SCHOOL_TEACHER_TITLE: String = "android_秘書教室_選擇老師_[section_name]"
        /**
         * Same [title] marker as the lesson tag.
         */
        const val URCHIN_SCHOOL_LESSON_TITLE: String = "android_秘書教室_選擇影片_[title]"

        /**
         * Start title of the news list screen.
         */
        const val URCHIN_RACINGNEWS_START_TITLE: String = "android_馬圈新聞_主頁"
        /**
         * Carries [title] while the paired tag carries [id].
         */
        const val URCHIN_NEWSCONTENT_LOADED_TITLE: String = "android_馬圈新聞_[title]"

        /**
         * Start title of the video list screen.
         */
        const val URCHIN_RACINGVIDEO_START_TITLE: String = "android_馬上去片_主頁"
        /**
         * Carries [title] while the paired tag carries [vid].
         */
        const val URCHIN_RACINGVIDEO_VIEW_TITLE: String = "android_馬上去片_[title]"

        /**
         * Title for the push message finishLoading entry.
         */
        const val URCHIN_RACINGMSG_LOADED_TITLE: String = "android_短訊訊息_[title]"

        /**
         * Title for the calculator finishLoading entry.
         */
        const val URCHIN_CALCULATOR_LOADED_TITLE: String = "android_馬神精算機_[race_number]"
        /**
         * All nine odds-compare entries share URCHIN_ODDS_LOADED_TAG, so on the Urchin side only
         * these nine titles tell the bet types apart; WIN pairs with oddFinishLoading0.
         */
        const val URCHIN_ODDS_WIN_LOADED_TITLE: String = "android_賠率比較_獨贏_[race_number]"
        /**
         * Paired with oddFinishLoading1.
         */
        const val URCHIN_ODDS_PLA_LOADED_TITLE: String = "android_賠率比較_位置_[race_number]"
        /**
         * Paired with oddFinishLoading2.
         */
        const val URCHIN_ODDS_QIN_LOADED_TITLE: String = "android_賠率比較_連贏_[race_number]"
        /**
         * Paired with oddFinishLoading3.
         */
        const val URCHIN_ODDS_QPL_LOADED_TITLE: String = "android_賠率比較_位置Q_[race_number]"
        /**
         * Paired with oddFinishLoading4.
         */
        const val URCHIN_ODDS_TCE_LOADED_TITLE: String = "android_賠率比較_單T_[race_number]"
        /**
         * Paired with oddFinishLoading5.
         */
        const val URCHIN_ODDS_TRI_LOADED_TITLE: String = "android_賠率比較_三重彩_[race_number]"
        /**
         * Paired with oddFinishLoading6.
         */
        const val URCHIN_ODDS_F_F_LOADED_TITLE: String = "android_賠率比較_四連環_[race_number]"
        /**
         * Paired with oddFinishLoading7.
         */
        const val URCHIN_ODDS_DBL_LOADED_TITLE: String = "android_賠率比較_孖寶_[race_number]"
        /**
         * Paired with oddFinishLoading8, the last odds entry.
         */
        const val URCHIN_ODDS_QTT_LOADED_TITLE: String = "android_賠率比較_四重彩_[race_number]"
        /**
         * Title for the tips screen's finishLoading entry.
         */
        const val URCHIN_FAMOUSTIPS_LOADED_TITLE: String = "android_名家貼士_[race_number]"
        /**
         * Title for the double 3T tips finishLoading entry.
         */
        const val URCHIN_DOUBLE_3_TIPS_LOADED_TITLE: String = "android_孖三T名家貼士_[race_number]"
        /**
         * Carries group then race number, matching the order in EventLabel.GROUP_NO_RACE_NO.
         */
        const val URCHIN_OS_RANK_LOADED_TITLE: String = "android_海外賽排位表_[group_number]_[race_number]"
        /**
         * Dividend counterpart with the same two markers.
         */
        const val URCHIN_OS_DIVIDEND_LOADED_TITLE: String = "android_海外賽即場派彩_[group_number]_[race_number]"
        /**
         * Title for the starters Left entry.
         */
        const val URCHIN_RANK_LOADED_TITLE: String = "android_排位表_[race_number]"
        /**
         * Title for the starters Right entry.
         */
        const val URCHIN_DIVIDEND_LOADED_TITLE: String = "android_即場派彩_[race_number]"
        /**
         * Title for the composite win finishLoading entry.
         */
        const val URCHIN_COMPOSITE_WIN_LOADED_TITLE: String = "android_組合獨贏_[race_number]"
        /**
         * Title for the history finishLoading entry.
         */
        const val URCHIN_HISTORY5_LOADED_TITLE: String = "android_五程績_[race_number]"
        /**
         * Title for the race study finishLoading entry.
         */
        const val URCHIN_ELITEHORSE_LOADED_TITLE: String = "android_刨馬表_[race_number]"
        /**
         * Ends in _主頁 with no marker, like its tag ending in /main.
         */
        const val URCHIN_MATCHJOCKEY_LOADED_TITLE: String = "android_騎練分場表_騎師_主頁"
        /**
         * Trainer counterpart on the race screen, also with no marker.
         */
        const val URCHIN_MATCHTRAINER_LOADED_TITLE: String = "android_騎練分場表_練馬師_主頁"
        /**
         * Result-screen jockey title, with no marker.
         */
        const val URCHIN_RESULTJOCKEY_LOADED_TITLE: String = "android_騎練成績表_騎師_主頁"
        /**
         * Result-screen trainer title, with no marker.
         */
        const val URCHIN_RESULTTRAINER_LOADED_TITLE: String = "android_騎練成績表_練馬師_主頁"
        /**
         * Title for the morning page finishLoading entry.
         */
        const val URCHIN_MORNING_PAGE_LOADED_TITLE: String = "android_晨操_[race_number]"

        /**
         * Title for the Center action of the non-pro real-time odds map.
         */
        const val URCHIN_REAL_TIME_ODDS_QIN_QPL_LOADED_TITLE: String =
            "android_即時賠率_連贏_位置Q_[race_number]"
        /**
         * Title for the Left action.
         */
        const val URCHIN_REAL_TIME_ODDS_DOUBLE_LOADED_TITLE: String = "android_即時賠率_孖寶_[race_number]"
        /**
         * Title for the Right action.
         */
        const val URCHIN_REAL_TIME_ODDS_FORECAST_LOADED_TITLE: String = "android_即時賠率_二重彩_[race_number]"
        /**
         * Title for the "Finish Loading 4" action.
         */
        const val URCHIN_REAL_TIME_ODDS_TCETRI_LOADED_TITLE: String = "android_即時賠率_三重彩_單T_[race_number]"
        /**
         * Title for the "Finish Loading 5" action.
         */
        const val URCHIN_REAL_TIME_ODDS_QTTF4f_LOADED_TITLE: String = "android_即時賠率_四重彩_四連環_[race_number]"

        /**
         * Start title of the race calendar screen.
         */
        const val URCHIN_SCHEDULE_START_TITLE: String = "android_賽期表_主頁"

        /**
         * Title for the pro starters Left entry.
         */
        const val URCHIN_PRO_RANK_LOADED_TITLE: String = "android_專業版排位表_[race_number]"
        /**
         * Title for the pro starters Right entry.
         */
        const val URCHIN_PRO_DIVIDEND_LOADED_TITLE: String = "android_專業版即場派彩_[race_number]"
        /**
         * Title for the pro history finishLoading entry.
         */
        const val URCHIN_PROHISTORY5_LOADED_TITLE: String = "android_專業版五程績_[race_number]"
        /**
         * Race and horse markers in the same order as its tag and its RACE_NO_HR_NO label.
         */
        const val URCHIN_PROHISTORY5_DETAIL_EXPAND_TITLE: String =
            "android_專業版五程績_馬匹往績_[race_number]_[horse_number]"
        /**
         * Title for the pro race study finishLoading entry.
         */
        const val URCHIN_PRO_ELITEHORSE_LOADED_TITLE: String = "android_專業版刨馬表_[race_number]"
        /**
         * Title for the pro morning page finishLoading entry.
         */
        const val URCHIN_PRO_MORNING_PAGE_LOADED_TITLE: String = "android_專業版晨操_[race_number]"
        /**
         * Title for the pro morning detail finishLoading entry, race before horse.
         */
        const val URCHIN_PRO_MORNING_DETAIL_LOADED_TITLE: String =
            "android_專業版晨操內版_[race_number]_[horse_number]"

        /**
         * Title for the pro morning detail video entry, with a race number only.
         */
        const val URCHIN_PRO_MORNING_DETAIL_VIDEO_LOADED_TITLE: String =
            "android_專業版晨操片段_[race_number]"
        /**
         * Title for the Center action of the pro real-time odds map.
         */
        const val URCHIN_PRO_REAL_TIME_ODDS_QIN_QPL_LOADED_TITLE: String =
            "android_專業版即時賠率_連贏_位置Q_[race_number]"
        /**
         * Title for the pro Left action.
         */
        const val URCHIN_PRO_REAL_TIME_ODDS_DOUBLE_LOADED_TITLE: String =
            "android_專業版即時賠率_孖寶_[race_number]"
        /**
         * Title for the pro Right action.
         */
        const val URCHIN_PRO_REAL_TIME_ODDS_FORECAST_LOADED_TITLE: String =
            "android_專業版即時賠率_二重彩_[race_number]"
        /**
         * Title for the pro "Finish Loading 4" action.
         */
        const val URCHIN_PRO_REAL_TIME_ODDS_TCETRI_LOADED_TITLE: String =
            "android_專業版即時賠率_三重彩_單T_[race_number]"
        /**
         * Title for the pro "Finish Loading 5" action.
         */
        const val URCHIN_PRO_REAL_TIME_ODDS_QTTF4F_LOADED_TITLE: String =
            "android_專業版即時賠率_四重彩_四連環_[race_number]"

        /**
         * Start title of the login screen.
         */
        const val URCHIN_LOGIN_START_TITLE: String = "android_登入帳戶_主頁"
        /**
         * Title for the email login entry.
         */
        const val URCHIN_LOGIN_EMAIL_TITLE: String = "android_登入帳戶_電郵登入"
        /**
         * Title for the social login entry.
         */
        const val URCHIN_LOGIN_FB_TITLE: String = "android_登入帳戶_面書登入"
        /**
         * Title for the email registration entry.
         */
        const val URCHIN_LOGIN_REG_EMAIL_TITLE: String = "android_登入帳戶_電郵註冊"
        /**
         * Title for the social registration entry.
         */
        const val URCHIN_LOGIN_REG_FB_TITLE: String = "android_登入帳戶_面書註冊"

        /**
         * Start title of the island screen.
         */
        const val URCHIN_LOVEISLAND_START_TITLE: String = "android_熱愛島_主頁"

        /**
         * Start title of the predict screen.
         */
        const val URCHIN_PREDICT_START_TITLE: String = "android_大預言_主頁"
        /**
         * Start title of the checkout predict screen.
         */
        const val URCHIN_CHECK_OUT_PREDICT_START_TITLE: String = "android_大預言未比錢_主頁"
        /**
         * Title for the checkout na entry, with no marker.
         */
        const val URCHIN_PREDICT_NOT_AVAILABLE_TITLE: String = "android_大預言未比錢_未有"
        /**
         * Title for the checkout show-price entry, with a [predict_number] marker.
         */
        const val URCHIN_PREDICT_SHOW_PRICE_TITLE: String = "android_大預言未比錢_顯示價格_[predict_number]"
        /**
         * Title for the checkout purchase entry.
         */
        const val URCHIN_PREDICT_PURCHASE_TITLE: String = "android_大預言未比錢_購買_[predict_number]"
        /**
         * Title for the predict transaction entry.
         */
        const val URCHIN_PREDICT_TRANSACTIONS_TITLE: String = "android_大預言_查閱_[predict_number]"
        /**
         * Used by predicPageMenuMap's only entry.
         */
        const val URCHIN_PREDICT_MENU_START_TITLE: String = "android_大預言比左錢_主頁"

        /**
         * Start title of the all-up screen.
         */
        const val URCHIN_ALLUP_START_TITLE: String = "android_密密過關寶_主頁"
        /**
         * Title for the all-up na entry.
         */
        const val URCHIN_ALLUP_NOT_AVAILABLE_TITLE: String = "android_密密過關寶_未有"
        /**
         * Race, type, odds markers in the same order as the paired tag.
         */
        const val URCHIN_ALLUP_SHOW_PRICE_TITLE: String = "android_密密過關寶_顯示價格_[race]_[type]_[odds]"
        /**
         * Purchase counterpart with the same three markers.
         */
        const val URCHIN_ALLUP_PURCHASE_TITLE: String = "android_密密過關寶_購買_[race]_[type]_[odds]"
        /**
         * Transactions title, with no marker, like its tag.
         */
        const val URCHIN_ALLUP_TRANSACTIONS_TITLE: String = "android_密密過關寶_查閱"

        /**
         * Start title of the all-up record screen.
         */
        const val URCHIN_ALLUP_RECORD_START_TITLE: String = "android_密密過關寶記錄_主頁"

        /**
         * Title for the coinsMap click entry.
         */
        const val URCHIN_BUYCOINS_CLICK_TITLE: String = "android_購買金幣_主頁"
        /**
         * Title for the product selection entry, with a [product_id] marker.
         */
        const val URCHIN_BUYCOINS_PURCHASE_TITLE: String = "android_購買金幣_購買_[product_id]"
        /**
         * Title for the purchase success entry, keeping the product id marker.
         */
        const val URCHIN_BUYCOINS_PURCHASE_SUCCESS_TITLE: String = "android_購買金幣_購買完成_[product_id]"

        /**
         * Title for the redeemMap click entry.
         */
        const val URCHIN_REDEEM_CLICK_TITLE: String = "android_兌換中心_主頁"
        /**
         * Title for the redeem send entry.
         */
        const val URCHIN_SEND_REDEEM_CODE_TITLE: String = "android_兌換中心_兌換"
        /**
         * Title for the redeem success entry.
         */
        const val URCHIN_REDEEM_SUCCESS_TITLE: String = "android_兌換中心_兌換完成_[gift_Name]"

        /**
         * Carries the same mixed <page_name> and [race_number] markers as URCHIN_PRO_PURCHASE_TAG.
         */
        const val URCHIN_PRO_PURCHASE_TITLE: String = "android_<page_name>_購買_[race_number]"
        /**
         * Show-price counterpart with the same two markers.
         */
        const val URCHIN_PRO_SHOW_PRICE_TITLE: String = "android_<page_name>_顯示價格_[race_number]"

        /**
         * Start title of the pro page.
         */
        const val URCHIN_PRO_PAGE_TITLE: String = "android_專業版_主頁"

        /**
         * Type then race number, matching the smart money tag and label.
         */
        const val URCHIN_SMART_MONEY_FINISH_LOADING_TITLE: String = "android_聰明錢_[type]_[race_number]"
        /**
         * Show-price title for smart money.
         */
        const val URCHIN_SMART_MONEY_SHOW_PRO_PRICE_TITLE: String = "android_聰明錢_顯示價格_[type]_[race_number]"
        /**
         * Purchase title for smart money.
         */
        const val URCHIN_SMART_MONEY_PURCHASE_TITLE: String = "android_聰明錢_購買_[type]_[race_number]"
        /**
         * Start title of the smart money menu screen.
         */
        const val URCHIN_SMART_MONEY_MENU_START_TITLE: String = "android_聰明錢_主頁"

        /**
         * Start title of the tips arena screen.
         */
        const val URCHIN_TIPS_ARENA_START_TITLE: String = "android_秘書挑機大作戰_主頁"
        /**
         * Title for the tips arena forecast selection entry.
         */
        const val URCHIN_TIPS_ARENA_SELECTION_FORECAST_LOADED_TITLE: String =
            "android_秘書挑機大作戰_二重彩_[race_number]"
        /**
         * Title for the tips arena trio selection entry.
         */
        const val URCHIN_TIPS_ARENA_SELECTION_TRIO_LOADED_TITLE: String =
            "android_秘書挑機大作戰_單T_[race_number]"
        /**
         * Carries [month], like its tag.
         */
        const val URCHIN_TIPS_ARENA_RANKING_LOADED_TITLE: String =
            "android_秘書挑機大作戰_高手榜_[month]"
        /**
         * Has no marker, like its tag.
         */
        const val URCHIN_TIPS_ARENA_RESULT_LOADED_TITLE: String = "android_秘書挑機大作戰_帳戶資料"
        /**
         * Start title of the monthly history screen.
         */
        const val URCHIN_TIPS_ARENA_RESULT_MONTHLY_START_TITLE: String =
            "android_秘書挑機大作戰_貼士記錄_主頁"
        /**
         * Carries [yearmonth], like its tag.
         */
        const val URCHIN_TIPS_ARENA_RESULT_MONTHLY_LOADED_TITLE: String =
            "android_秘書挑機大作戰_貼士記錄_[yearmonth]"

        /**
         * Same member name as in UrchinTag; the holder name picks the title rather than the path.
         */
        const val URCHIN_COMBO_JOCKEY_PAGE: String = "android_騎練合作_主頁"
        /**
         * Title for the score cards start entry, also sharing its member name with UrchinTag.
         */
        const val URCHIN_JOCK_STAB_SCORE_CARDS_PAGE: String = "android_騎練攤路_主頁"
        /**
         * Title for the jockey challenge start entry.
         */
        const val URCHIN_JOCKEY_CHALLENGE_PAGE: String = "android_騎師王練馬師王_主頁"
    }

    //user Action key string
    object UserAction{
        /**
         * Every map except coinsMap, redeemMap and proPriceMap has at least one Start key, for
         * example "Menu PageStart".
         */
        val start = "Start"
        /**
         * Joined to the secretary screen name to form "Angel Selection Page選擇秘書".
         */
        val selectAngel = "選擇秘書"
        /**
         * Secretary photo action key part.
         */
        val angelPhoto = "觀看Album相片"
        /**
         * Secretary video action key part.
         */
        val angelVideo = "觀看介紹影片"
        /**
         * Classroom teacher action key part.
         */
        val selectTeacher = "選擇教室老師"
        /**
         * Classroom video action key part.
         */
        val teacherVideo = "觀看教室影片"

        /**
         * Same text as EventAction.FINISH_LOADING; here it only forms keys, such as "Calculator
         * PageFinish Loading".
         */
        val finishLoading = "Finish Loading"
        /**
         * Used only by proHistoryMap.
         */
        val expand = "Expand Detail"
        /**
         * Its meaning depends on the map: jockey in the jockey-and-trainer maps, rank in the
         * starters and oversea maps, double in the real-time odds maps.
         */
        val finishLoadingLeft = "Finish Loading Left"
        /**
         * Trainer, dividend or forecast depending on the map, mirroring finishLoadingLeft.
         */
        val finishLoadingRight = "Finish Loading Right"
        /**
         * Used only by the two real-time odds maps.
         */
        val finishLoadingCenter = "Finish Loading Center"
        /**
         * Contains a space before the 4, so "Finish Loading 4" and oddFinishLoading4's "Finish
         * Loading4" are different strings and different keys.
         */
        val finishLoading4 = "Finish Loading 4"
        /**
         * Also spaced; used only by the two real-time odds maps.
         */
        val finishLoading5 = "Finish Loading 5"
        /**
         * Used only with the video list screen in racingVideoMap.
         */
        val newsVideo = "觀看影片"

        /**
         * The nine oddFinishLoading texts are used only after the odds compare screen name, for
         * example "Odds Compare PageFinish Loading0".
         */
        val oddFinishLoading0 = "Finish Loading0"
        val oddFinishLoading1 = "Finish Loading1"
        val oddFinishLoading2 = "Finish Loading2"
        val oddFinishLoading3 = "Finish Loading3"
        val oddFinishLoading4 = "Finish Loading4"
        val oddFinishLoading5 = "Finish Loading5"
        val oddFinishLoading6 = "Finish Loading6"
        val oddFinishLoading7 = "Finish Loading7"
        val oddFinishLoading8 = "Finish Loading8"

        /**
         * Forms the loginMap key "Login PageEmail Login Success".
         */
        val emailLogin = "Email Login Success"
        /**
         * Social login key part.
         */
        val fbLogin = "Facebook Login Success"
        /**
         * Email registration key part.
         */
        val emailReg = "Email Reg Success"
        /**
         * Social registration key part.
         */
        val fbReg = "Facebook Reg Success"

        /**
         * Despite the "Predict" text, allUpMap reuses it, giving the key "All Up PagePredict Not
         * Available".
         */
        val na = "Predict Not Available"
        /**
         * Reused by checkOutPredictMap and allUpMap with their own screen prefixes.
         */
        val showPrice = "Show Predict Price"
        /**
         * Reused by the same two maps as showPrice.
         */
        val purchase = "Purchase Predict"
        /**
         * Used by predicMap and allUpMap.
         */
        val transaction = "Get Predict Transactions"
        /**
         * Used alone as a proPriceMap key and after "Smart Money Page" in smartMoneyMap, so the
         * same text yields two different keys.
         */
        val showProPrice = "Show Pro Price"
        /**
         * Used the same two ways as showProPrice.
         */
        val purchasePro = "Purchase Pro"

        /**
         * Used alone as a key in both coinsMap and redeemMap; calling toString() on a String
         * returns the same text, so those keys equal these raw values.
         */
        val click = "click"
        /**
         * Bare coinsMap key for product selection.
         */
        val clickProduct = "click product"
        /**
         * Bare coinsMap key for purchase success.
         */
        val purchaseSuccess = "purchase success"
        /**
         * Bare redeemMap key for sending a code.
         */
        val redeemSend = "send Redeem code"
        /**
         * Bare redeemMap key for a successful redeem.
         */
        val redeemSuccess = "redeem success"

        /**
         * Repeats the detail screen name in its text, so its key becomes "Morn Detail Pro PageMorn
         * Detail Pro Page Video".
         */
        val mornDetailProPageVideo = "Morn Detail Pro Page Video"

        /**
         * Same text as oddFinishLoading0; the keys stay distinct only because this one follows
         * "Tips Ranking Page" and not "Odds Compare Page".
         */
        val finishLoadingTipsSelectionForecast = "Finish Loading0"
        /**
         * Same text as oddFinishLoading1, kept apart from it by the tips arena screen prefix.
         */
        val finishLoadingTipsSelectionTrio = "Finish Loading1"
        /**
         * Same text as oddFinishLoading2, also kept apart by the screen prefix.
         */
        val finishLoadingTipsRanking = "Finish Loading2"
        /**
         * Same text as oddFinishLoading3, also kept apart by the screen prefix.
         */
        val finishLoadingTipsResult = "Finish Loading3"
        /**
         * Same text as oddFinishLoading4 but follows the history screen name, giving "Tips History
         * PageFinish Loading4".
         */
        val finishLoadingTipsResultMonthly = "Finish Loading4"
    }
}

package on.racing.com.horseboss.google_analytics

import java.util.HashMap

import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData

// Lookup maps that pair each screen-and-action key with its GA data and Urchin data.
object GAUrchinKeyString {

    /*  app launch 開啟APP */
    private val openAppMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_OpenApp + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_OpenApp, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_ENTRANCE_START_TAG, UrchinTitle.URCHIN_ENTRANCE_START_TITLE))
    )

    /* Main Page系列 */
    private val mainPageMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_Meun + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_Meun, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_OFFICE_START_TAG, UrchinTitle.URCHIN_OFFICE_START_TITLE))
    )

    /* Main Page系列 設定 */
    private val settingPageMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_Setting + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_Setting, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_SETTING_START_TAG, UrchinTitle.URCHIN_SETTING_START_TITLE))
    )

    /*  secretary系列 天使秘書 */
    private val secretaryMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_AngelSelectePage + UserAction.selectAngel to Pair(
            createGAJsonString(ScreenName.screenName_AngelSelectePage, EventCat.angelDL, EventAction.BUTTON_PRESS, EventLabel.ANGEL_NAME),
            createUrchinJsonString(UrchinTag.URCHIN_SECRETARY_SELECT_TAG, UrchinTitle.URCHIN_SECRETARY_SELECT_TITLE)),
        ScreenName.screenName_AngelSelectePage + UserAction.angelPhoto to Pair(
            createGAJsonString(ScreenName.screenName_AngelSelectePage, EventCat.angelAlbum, EventAction.BUTTON_PRESS, EventLabel.ANGEL_NAME),
            createUrchinJsonString(UrchinTag.URCHIN_SECRETARY_PHOTO_TAG, UrchinTitle.URCHIN_SECRETARY_PHOTO_TITLE)),
        ScreenName.screenName_AngelSelectePage + UserAction.angelVideo to Pair(
            createGAJsonString(ScreenName.screenName_AngelSelectePage, EventCat.angelVideo, EventAction.BUTTON_PRESS, EventLabel.ANGEL_NAME),
            createUrchinJsonString(UrchinTag.URCHIN_SECRETARY_VIDEO_TAG, UrchinTitle.URCHIN_SECRETARY_VIDEO_TITLE)),
        ScreenName.screenName_AngelSelectePage + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_AngelSelectePage, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_SECRETARY_START_TAG, UrchinTitle.URCHIN_SECRETARY_START_TITLE))
    )

    /* classroom系列 教室 */
    private val classroomMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_SchoolPage + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_SchoolPage, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_SCHOOL_START_TAG, UrchinTitle.URCHIN_SCHOOL_START_TITLE)),
        ScreenName.screenName_SchoolPage + UserAction.selectTeacher to Pair(
            createGAJsonString(ScreenName.screenName_SchoolPage, EventCat.schoolTeacher, EventAction.BUTTON_PRESS, EventLabel.SECTION_NAME),
            createUrchinJsonString(UrchinTag.URCHIN_SCHOOL_TEACHER_TAG, UrchinTitle.URCHIN_SCHOOL_TEACHER_TITLE)),
        ScreenName.screenName_SchoolPage + UserAction.teacherVideo to Pair(
            createGAJsonString(ScreenName.screenName_SchoolPage, EventCat.schoolVideo, EventAction.BUTTON_PRESS, EventLabel.TITLE),
            createUrchinJsonString(UrchinTag.URCHIN_SCHOOL_LESSON_TAG, UrchinTitle.URCHIN_SCHOOL_LESSON_TITLE))
    )

    /* racing news系列 賽馬新聞 */
    private val racingNewsMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_NewsList + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_NewsList, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_RACINGNEWS_START_TAG, UrchinTitle.URCHIN_RACINGNEWS_START_TITLE)),
        /* 內頁 */
        ScreenName.screenName_ContentPage + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_ContentPage, "", "", ""),
            createUrchinJsonString("", "")),
        /* 內頁 (加載完成) */
        ScreenName.screenName_ContentPage + UserAction.finishLoading to Pair(
            createGAJsonString(ScreenName.screenName_ContentPage, EventCat.newsDetail, EventAction.FINISH_LOADING, EventLabel.TITLE),
            createUrchinJsonString(UrchinTag.URCHIN_NEWSCONTENT_LOADED_TAG, UrchinTitle.URCHIN_NEWSCONTENT_LOADED_TITLE))
    )

    /* racing video系列 賽馬短片 */
    private val racingVideoMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_Video + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_Video, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_RACINGVIDEO_START_TAG, UrchinTitle.URCHIN_RACINGVIDEO_START_TITLE)),
        ScreenName.screenName_Video + UserAction.newsVideo to Pair(
            createGAJsonString(ScreenName.screenName_Video, EventCat.videoDetail, EventAction.FINISH_LOADING, EventLabel.TITLE),
            createUrchinJsonString(UrchinTag.URCHIN_RACINGVIDEO_VIEW_TAG, UrchinTitle.URCHIN_RACINGVIDEO_VIEW_TITLE))
    )

    /* racing message系列 賽馬消息 */
    private val racingMessageMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_PushMessage + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_PushMessage, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_PushMessage + UserAction.finishLoading to Pair(
            createGAJsonString(ScreenName.screenName_PushMessage, EventCat.pushMessageDetail, EventAction.FINISH_LOADING, EventLabel.TITLE),
            createUrchinJsonString(UrchinTag.URCHIN_RACINGMSG_LOADED_TAG, UrchinTitle.URCHIN_RACINGMSG_LOADED_TITLE))
    )

    /* calculator系列 計算機 */
    private val calculatorMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_Calculator + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_Calculator, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_Calculator + UserAction.finishLoading to Pair(
            createGAJsonString(ScreenName.screenName_Calculator, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_CALCULATOR_LOADED_TAG, UrchinTitle.URCHIN_CALCULATOR_LOADED_TITLE))
    )

    /* odds compare系列 賠率比較 */
    private val oddCompareMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_OddsCompare + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_OddsCompare, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_OddsCompare + UserAction.oddFinishLoading0 to Pair(
            createGAJsonString(ScreenName.screenName_OddsCompare, EventCat.odd_GET_RESULT_WIN, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_ODDS_LOADED_TAG, UrchinTitle.URCHIN_ODDS_WIN_LOADED_TITLE)),
        ScreenName.screenName_OddsCompare + UserAction.oddFinishLoading1 to Pair(
            createGAJsonString(ScreenName.screenName_OddsCompare, EventCat.odd_GET_RESULT_PLA, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_ODDS_LOADED_TAG, UrchinTitle.URCHIN_ODDS_PLA_LOADED_TITLE)),
        ScreenName.screenName_OddsCompare + UserAction.oddFinishLoading2 to Pair(
            createGAJsonString(ScreenName.screenName_OddsCompare, EventCat.odd_GET_RESULT_QIN, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_ODDS_LOADED_TAG, UrchinTitle.URCHIN_ODDS_QIN_LOADED_TITLE)),
        ScreenName.screenName_OddsCompare + UserAction.oddFinishLoading3 to Pair(
            createGAJsonString(ScreenName.screenName_OddsCompare, EventCat.odd_GET_RESULT_QPL, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_ODDS_LOADED_TAG, UrchinTitle.URCHIN_ODDS_QPL_LOADED_TITLE)),
        ScreenName.screenName_OddsCompare + UserAction.oddFinishLoading4 to Pair(
            createGAJsonString(ScreenName.screenName_OddsCompare, EventCat.odd_GET_RESULT_TCE, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_ODDS_LOADED_TAG, UrchinTitle.URCHIN_ODDS_TCE_LOADED_TITLE)),
        ScreenName.screenName_OddsCompare + UserAction.oddFinishLoading5 to Pair(
            createGAJsonString(ScreenName.screenName_OddsCompare, EventCat.odd_GET_RESULT_TRI, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_ODDS_LOADED_TAG, UrchinTitle.URCHIN_ODDS_TRI_LOADED_TITLE)),
        ScreenName.screenName_OddsCompare + UserAction.oddFinishLoading6 to Pair(
            createGAJsonString(ScreenName.screenName_OddsCompare, EventCat.odd_GET_RESULT_F_F, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_ODDS_LOADED_TAG, UrchinTitle.URCHIN_ODDS_F_F_LOADED_TITLE)),
        ScreenName.screenName_OddsCompare + UserAction.oddFinishLoading7 to Pair(
            createGAJsonString(ScreenName.screenName_OddsCompare, EventCat.odd_GET_RESULT_DBL, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_ODDS_LOADED_TAG, UrchinTitle.URCHIN_ODDS_DBL_LOADED_TITLE)),
        ScreenName.screenName_OddsCompare + UserAction.oddFinishLoading8 to Pair(
            createGAJsonString(ScreenName.screenName_OddsCompare, EventCat.odd_GET_RESULT_QTT, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_ODDS_LOADED_TAG, UrchinTitle.URCHIN_ODDS_QTT_LOADED_TITLE))
    )

    /* Famous tips system 名師指點 */
    private val tipMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_Tips + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_Tips, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_Tips + UserAction.finishLoading to Pair(
            createGAJsonString(ScreenName.screenName_Tips, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_FAMOUSTIPS_LOADED_TAG, UrchinTitle.URCHIN_FAMOUSTIPS_LOADED_TITLE))
    )

    /* Double 3T tips system 賽馬啟示錄 */
    private val double3TMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_Doube3TTipsPage + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_Doube3TTipsPage, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_Doube3TTipsPage + UserAction.finishLoading to Pair(
            createGAJsonString(ScreenName.screenName_Doube3TTipsPage, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_DOUBLE_3T_TIPS_LOADED_TAG, UrchinTitle.URCHIN_DOUBLE_3_TIPS_LOADED_TITLE))
    )

    /* oversea系列 海外排名 */
    private val overSeaMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_Oversea + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_Oversea, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_Oversea + UserAction.finishLoadingLeft to Pair(
            createGAJsonString(ScreenName.screenName_Oversea, EventCat.GET_RESULT_RANK, EventAction.FINISH_LOADING, EventLabel.GROUP_NO_RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_OS_RANK_LOADED_TAG, UrchinTitle.URCHIN_OS_RANK_LOADED_TITLE)),
        ScreenName.screenName_Oversea + UserAction.finishLoadingRight to Pair(
            createGAJsonString(ScreenName.screenName_Oversea, EventCat.GET_RESULT_DIVIDEND, EventAction.FINISH_LOADING, EventLabel.GROUP_NO_RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_OS_DIVIDEND_LOADED_TAG, UrchinTitle.URCHIN_OS_DIVIDEND_LOADED_TITLE))
    )

    /* starter system 上鏡排名 */
    private val rankDividendMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_Starters + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_Starters, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_Starters + UserAction.finishLoadingLeft to Pair(
            createGAJsonString(ScreenName.screenName_Starters, EventCat.GET_RESULT_RANK, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_RANK_LOADED_TAG, UrchinTitle.URCHIN_RANK_LOADED_TITLE)),
        ScreenName.screenName_Starters + UserAction.finishLoadingRight to Pair(
            createGAJsonString(ScreenName.screenName_Starters, EventCat.GET_RESULT_DIVIDEND, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_DIVIDEND_LOADED_TAG, UrchinTitle.URCHIN_DIVIDEND_LOADED_TITLE))
    )

    /* composite win system 連贏推介 */
    private val compositeWinMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_Composite + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_Composite, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_Composite + UserAction.finishLoading to Pair(
            createGAJsonString(ScreenName.screenName_Composite, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_COMPOSITE_WIN_LOADED_TAG, UrchinTitle.URCHIN_COMPOSITE_WIN_LOADED_TITLE))
    )

    /* 5 history system 戰績重溫 */
    private val historyMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_5History + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_5History, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_5History + UserAction.finishLoading to Pair(
            createGAJsonString(ScreenName.screenName_5History, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_HISTORY5_LOADED_TAG, UrchinTitle.URCHIN_HISTORY5_LOADED_TITLE))
    )

    /* Racing study 精英馬匹 */
    private val racingStudyMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_RaceStudy + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_RaceStudy, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_RaceStudy + UserAction.finishLoading to Pair(
            createGAJsonString(ScreenName.screenName_RaceStudy, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_ELITEHORSE_LOADED_TAG, UrchinTitle.URCHIN_ELITEHORSE_LOADED_TITLE))
    )

    /* jock stable system 騎手好棍 -> 騎師 (賽前[左])/ 訓練師(賽前[右]) */
    private val jockStabRaceMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_JockStabRace + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_JockStabRace, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_JockStabRace + UserAction.finishLoadingLeft to Pair(
            createGAJsonString(ScreenName.screenName_JockStabRace, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.JOCKEY),
            createUrchinJsonString(UrchinTag.URCHIN_MATCHJOCKEY_LOADED_TAG, UrchinTitle.URCHIN_MATCHJOCKEY_LOADED_TITLE)),
        ScreenName.screenName_JockStabRace + UserAction.finishLoadingRight to Pair(
            createGAJsonString(ScreenName.screenName_JockStabRace, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.TRAINER),
            createUrchinJsonString(UrchinTag.URCHIN_MATCHTRAINER_LOADED_TAG, UrchinTitle.URCHIN_MATCHTRAINER_LOADED_TITLE))
    )

    /* jock stable system 賽果排名 -> 騎師 (賽後[左])/ 訓練師(賽後[右]) */
    private val jockStabResultMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_JockStabResult + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_JockStabResult, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_JockStabResult + UserAction.finishLoadingLeft to Pair(
            createGAJsonString(ScreenName.screenName_JockStabResult, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.JOCKEY),
            createUrchinJsonString(UrchinTag.URCHIN_RESULTJOCKEY_LOADED_TAG, UrchinTitle.URCHIN_RESULTJOCKEY_LOADED_TITLE)),
        ScreenName.screenName_JockStabResult + UserAction.finishLoadingRight to Pair(
            createGAJsonString(ScreenName.screenName_JockStabResult, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.TRAINER),
            createUrchinJsonString(UrchinTag.URCHIN_RESULTTRAINER_LOADED_TAG, UrchinTitle.URCHIN_RESULTTRAINER_LOADED_TITLE))
    )

    /* morning page系列 晨操 */
    private val morningPageMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_MorningPage + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_MorningPage, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_MorningPage + UserAction.finishLoading to Pair(
            createGAJsonString(ScreenName.screenName_MorningPage, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_MORNING_PAGE_LOADED_TAG, UrchinTitle.URCHIN_MORNING_PAGE_LOADED_TITLE))
    )

    /* RealTimeOdds系列 即時賠率 */
    private val realTimeOddsMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_RealTimeOdds + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_RealTimeOdds, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_RealTimeOdds + UserAction.finishLoadingCenter to Pair(
            createGAJsonString(ScreenName.screenName_RealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_WIN_QPL, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_REAL_TIME_ODDS_QIN_QPL_LOADED_TAG, UrchinTitle.URCHIN_REAL_TIME_ODDS_QIN_QPL_LOADED_TITLE)),
        ScreenName.screenName_RealTimeOdds + UserAction.finishLoadingLeft to Pair(
            createGAJsonString(ScreenName.screenName_RealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_DOUBLE, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_REAL_TIME_ODDS_DOUBLE_LOADED_TAG, UrchinTitle.URCHIN_REAL_TIME_ODDS_DOUBLE_LOADED_TITLE)),
        ScreenName.screenName_RealTimeOdds + UserAction.finishLoadingRight to Pair(
            createGAJsonString(ScreenName.screenName_RealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_FORECAST, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_REAL_TIME_ODDS_FORECAST_LOADED_TAG, UrchinTitle.URCHIN_REAL_TIME_ODDS_FORECAST_LOADED_TITLE)),
        ScreenName.screenName_RealTimeOdds + UserAction.finishLoading4 to Pair(
            createGAJsonString(ScreenName.screenName_RealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_TCETRI, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_REAL_TIME_ODDS_TCETRI_LOADED_TAG, UrchinTitle.URCHIN_REAL_TIME_ODDS_TCETRI_LOADED_TITLE)),
        ScreenName.screenName_RealTimeOdds + UserAction.finishLoading5 to Pair(
            createGAJsonString(ScreenName.screenName_RealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_QTTF4f, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_REAL_TIME_ODDS_QTTF4f_LOADED_TAG, UrchinTitle.URCHIN_REAL_TIME_ODDS_QTTF4f_LOADED_TITLE))
    )

    /* calendar系列 賽程 */
    private val calendarMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_RaceCalendar + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_RaceCalendar, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_SCHEDULE_START_TAG, UrchinTitle.URCHIN_SCHEDULE_START_TITLE))
    )

    /* pro starter system 專業上鏡排名 */
    private val proStartMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_ProStarters + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_ProStarters, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_ProStarters + UserAction.finishLoadingLeft to Pair(
            createGAJsonString(ScreenName.screenName_ProStarters, EventCat.GET_RESULT_RANK, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_PRO_RANK_LOADED_TAG, UrchinTitle.URCHIN_PRO_RANK_LOADED_TITLE)),
        ScreenName.screenName_ProStarters + UserAction.finishLoadingRight to Pair(
            createGAJsonString(ScreenName.screenName_ProStarters, EventCat.GET_RESULT_DIVIDEND, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_PRO_DIVIDEND_LOADED_TAG, UrchinTitle.URCHIN_PRO_DIVIDEND_LOADED_TITLE))
    )

    /* pro history系列 專業戰績重溫 */
    private val proHistoryMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_Pro5History + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_Pro5History, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_Pro5History + UserAction.finishLoading to Pair(
            createGAJsonString(ScreenName.screenName_Pro5History, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_PROHISTORY5_LOADED_TAG, UrchinTitle.URCHIN_PROHISTORY5_LOADED_TITLE)),
        ScreenName.screenName_Pro5History + UserAction.expand to Pair(
            createGAJsonString(ScreenName.screenName_Pro5History, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO_HR_NO),
            createUrchinJsonString(UrchinTag.URCHIN_PROHISTORY5_DETAIL_EXPAND_TAG, UrchinTitle.URCHIN_PROHISTORY5_DETAIL_EXPAND_TITLE))
    )

    /* Pro Racing study系列 專業精英馬匹 */
    private val proRacingStudyMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_ProRaceStudy + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_ProRaceStudy, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_ProRaceStudy + UserAction.finishLoading to Pair(
            createGAJsonString(ScreenName.screenName_ProRaceStudy, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_PRO_ELITEHORSE_LOADED_TAG, UrchinTitle.URCHIN_PRO_ELITEHORSE_LOADED_TITLE))
    )

    /* ProMorningPage系列 專業晨操 */
    private val proMorningPageMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_ProMorningPage + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_ProMorningPage, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_ProMorningPage + UserAction.finishLoading to Pair(
            createGAJsonString(ScreenName.screenName_ProMorningPage, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_PRO_MORNING_PAGE_LOADED_TAG, UrchinTitle.URCHIN_PRO_MORNING_PAGE_LOADED_TITLE)),
        ScreenName.screenName_ProMorningDetailPage + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_ProMorningDetailPage, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_ProMorningDetailPage + UserAction.finishLoading to Pair(
            createGAJsonString(ScreenName.screenName_ProMorningDetailPage, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_NO_HR_NO),
            createUrchinJsonString(UrchinTag.URCHIN_PRO_MORNING_DETAIL_LOADED_TAG, UrchinTitle.URCHIN_PRO_MORNING_DETAIL_LOADED_TITLE)),
        ScreenName.screenName_ProMorningDetailPage + UserAction.mornDetailProPageVideo to Pair(
            createGAJsonString(ScreenName.screenName_ProMorningDetailPage, EventCat.GET_VIDEO, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_PRO_MORNING_DETAIL_VIDEO_LOADED_TAG, UrchinTitle.URCHIN_PRO_MORNING_DETAIL_VIDEO_LOADED_TITLE))
    )

    /* Pro RealTimeOdds系列 專業即時賠率 */
    private val proRealTimeOddsMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_ProRealTimeOdds + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_ProRealTimeOdds, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_ProRealTimeOdds + UserAction.finishLoadingCenter to Pair(
            createGAJsonString(ScreenName.screenName_ProRealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_WIN_QPL, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_PRO_REAL_TIME_ODDS_WIN_QPL_LOADED_TAG, UrchinTitle.URCHIN_PRO_REAL_TIME_ODDS_QIN_QPL_LOADED_TITLE)),
        ScreenName.screenName_ProRealTimeOdds + UserAction.finishLoadingLeft to Pair(
            createGAJsonString(ScreenName.screenName_ProRealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_DOUBLE, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_PRO_REAL_TIME_ODDS_DOUBLE_LOADED_TAG, UrchinTitle.URCHIN_PRO_REAL_TIME_ODDS_DOUBLE_LOADED_TITLE)),
        ScreenName.screenName_ProRealTimeOdds + UserAction.finishLoadingRight to Pair(
            createGAJsonString(ScreenName.screenName_ProRealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_FORECAST, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_PRO_REAL_TIME_ODDS_FORECAST_LOADED_TAG, UrchinTitle.URCHIN_PRO_REAL_TIME_ODDS_FORECAST_LOADED_TITLE)),
        ScreenName.screenName_ProRealTimeOdds + UserAction.finishLoading4 to Pair(
            createGAJsonString(ScreenName.screenName_ProRealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_TCETRI, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_PRO_REAL_TIME_ODDS_TCETRI_LOADED_TAG, UrchinTitle.URCHIN_PRO_REAL_TIME_ODDS_TCETRI_LOADED_TITLE)),
        ScreenName.screenName_ProRealTimeOdds + UserAction.finishLoading5 to Pair(
            createGAJsonString(ScreenName.screenName_ProRealTimeOdds, EventCat.GET_RESULT_REAL_TIME_ODDS_QTTF4f, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_PRO_REAL_TIME_ODDS_QTTF4F_LOADED_TAG, UrchinTitle.URCHIN_PRO_REAL_TIME_ODDS_QTTF4F_LOADED_TITLE))
    )

    /* login系列  */
    private val loginMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_Login + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_Login, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_LOGIN_START_TAG, UrchinTitle.URCHIN_LOGIN_START_TITLE)),
        ScreenName.screenName_Login + UserAction.emailLogin to Pair(
            createGAJsonString(ScreenName.screenName_Login, EventCat.ACCOUNT, EventAction.LOGIN_SUCCESS, EventLabel.LOGIN_EMAIL),
            createUrchinJsonString(UrchinTag.URCHIN_LOGIN_EMAIL_TAG, UrchinTitle.URCHIN_LOGIN_EMAIL_TITLE)),
        ScreenName.screenName_Login + UserAction.fbLogin to Pair(
            createGAJsonString(ScreenName.screenName_Login, EventCat.ACCOUNT, EventAction.LOGIN_SUCCESS, EventLabel.LOGIN_FB),
            createUrchinJsonString(UrchinTag.URCHIN_LOGIN_FB_TAG, UrchinTitle.URCHIN_LOGIN_FB_TITLE)),
        ScreenName.screenName_Login + UserAction.emailReg to Pair(
            createGAJsonString(ScreenName.screenName_Login, EventCat.ACCOUNT, EventAction.REG_SUCCESS, EventLabel.LOGIN_EMAIL),
            createUrchinJsonString(UrchinTag.URCHIN_LOGIN_REG_EMAIL_TAG, UrchinTitle.URCHIN_LOGIN_REG_EMAIL_TITLE)),
        ScreenName.screenName_Login + UserAction.fbReg to Pair(
            createGAJsonString(ScreenName.screenName_Login, EventCat.ACCOUNT, EventAction.REG_SUCCESS, EventLabel.LOGIN_FB),
            createUrchinJsonString(UrchinTag.URCHIN_LOGIN_REG_FB_TAG, UrchinTitle.URCHIN_LOGIN_REG_FB_TITLE))
    )

    /* island系列 愛情島 */
    private val islandMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_Island + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_Island, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_LOVEISLAND_START_TAG, UrchinTitle.URCHIN_LOVEISLAND_START_TITLE))
    )

    /* predict系列 */
    private val predicMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_Predict + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_Predict, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_PREDICT_START_TAG, UrchinTitle.URCHIN_PREDICT_START_TITLE)),
        ScreenName.screenName_Predict + UserAction.transaction to Pair(
            createGAJsonString(
                ScreenName.screenName_Predict,
                EventCat.ACCOUNT,
                EventAction.GET_TRANSACTIONS,
                EventLabel.PREDICT_NUMBER
            ),
            createUrchinJsonString(
                UrchinTag.URCHIN_PREDICT_TRANSACTIONS_TAG,
                UrchinTitle.URCHIN_PREDICT_TRANSACTIONS_TITLE
            )
        )
    )

    /* Check out predict, Purchase系列: start、不可使用、show price、purchase */
    private val checkOutPredictMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_CheckOutPredict + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_CheckOutPredict, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_CHECKOUT_PREDICT_START_TAG, UrchinTitle.URCHIN_CHECK_OUT_PREDICT_START_TITLE)),
        ScreenName.screenName_CheckOutPredict + UserAction.na to Pair(
            createGAJsonString(ScreenName.screenName_CheckOutPredict, EventCat.ACCOUNT, EventAction.NOT_AVAILABLE, ""),
            createUrchinJsonString(UrchinTag.URCHIN_PREDICT_NOT_AVAILABLE_TAG, UrchinTitle.URCHIN_PREDICT_NOT_AVAILABLE_TITLE)),
        ScreenName.screenName_CheckOutPredict + UserAction.showPrice to Pair(
            createGAJsonString(ScreenName.screenName_CheckOutPredict, EventCat.ACCOUNT, EventAction.SHOW_PRICE, EventLabel.PREDICT_NUMBER),
            createUrchinJsonString(UrchinTag.URCHIN_PREDICT_SHOW_PRICE_TAG, UrchinTitle.URCHIN_PREDICT_SHOW_PRICE_TITLE)),
        ScreenName.screenName_CheckOutPredict + UserAction.purchase to Pair(
            createGAJsonString(ScreenName.screenName_CheckOutPredict, EventCat.ACCOUNT, EventAction.PURCHASE_ITEM, EventLabel.PREDICT_NUMBER),
            createUrchinJsonString(UrchinTag.URCHIN_PREDICT_PURCHASE_TAG, UrchinTitle.URCHIN_PREDICT_PURCHASE_TITLE))
    )

    /* predict page menu */
    private val predicPageMenuMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_PredictPageMenu + UserAction.start to Pair(
        createGAJsonString(ScreenName.screenName_PredictPageMenu, "", "", ""),
        createUrchinJsonString(UrchinTag.URCHIN_PREDICT_MENU_START_TAG, UrchinTitle.URCHIN_PREDICT_MENU_START_TITLE))
    )

    /* Allup */
    private val allUpMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_Allup + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_Allup, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_ALLUP_START_TAG, UrchinTitle.URCHIN_ALLUP_START_TITLE)),
        ScreenName.screenName_Allup + UserAction.na to Pair(
            createGAJsonString(ScreenName.screenName_Allup, EventCat.ACCOUNT, EventAction.NOT_AVAILABLE, ""),
            createUrchinJsonString(UrchinTag.URCHIN_ALLUP_NOT_AVAILABLE_TAG, UrchinTitle.URCHIN_ALLUP_NOT_AVAILABLE_TITLE)),
        ScreenName.screenName_Allup + UserAction.showPrice to Pair(
            createGAJsonString(ScreenName.screenName_Allup, EventCat.ACCOUNT, EventAction.SHOW_PRICE, EventLabel.RACE_TYPE_ODDS),
            createUrchinJsonString(UrchinTag.URCHIN_ALLUP_SHOW_PRICE_TAG, UrchinTitle.URCHIN_ALLUP_SHOW_PRICE_TITLE)),
        ScreenName.screenName_Allup + UserAction.purchase to Pair(
            createGAJsonString(ScreenName.screenName_Allup, EventCat.ACCOUNT, EventAction.PURCHASE_ITEM, EventLabel.RACE_TYPE_ODDS),
            createUrchinJsonString(UrchinTag.URCHIN_ALLUP_PURCHASE_TAG, UrchinTitle.URCHIN_ALLUP_PURCHASE_TITLE)),
        ScreenName.screenName_Allup + UserAction.transaction to Pair(
            createGAJsonString(ScreenName.screenName_Allup, EventCat.ACCOUNT, EventAction.GET_TRANSACTIONS, ""),
            createUrchinJsonString(UrchinTag.URCHIN_ALLUP_TRANSACTIONS_TAG, UrchinTitle.URCHIN_ALLUP_TRANSACTIONS_TITLE)),
        ScreenName.screenName_AllupRecord + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_AllupRecord, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_ALLUP_RECORD_START_TAG, UrchinTitle.URCHIN_ALLUP_RECORD_START_TITLE)))

    /* Coins Item */
    private val coinsMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        UserAction.click.toString() to Pair(
            createGAJsonString("", EventCat.BUY_COIN, EventAction.BUTTON_PRESS, EventLabel.BUY_COINS),
            createUrchinJsonString(UrchinTag.URCHIN_BUYCOINS_CLICK_TAG, UrchinTitle.URCHIN_BUYCOINS_CLICK_TITLE)),
        UserAction.clickProduct.toString() to Pair(
            createGAJsonString("", EventCat.BUY_COIN, EventAction.SELECT_PRODUCTS, EventLabel.PRODUCT_ID),
            createUrchinJsonString(UrchinTag.URCHIN_BUYCOINS_PURCHASE_TAG, UrchinTitle.URCHIN_BUYCOINS_PURCHASE_TITLE)),
        UserAction.purchaseSuccess.toString() to Pair(
            createGAJsonString("", EventCat.BUY_COIN, EventAction.PURCHASE_SUCCESS, EventLabel.PRODUCT_ID),
            createUrchinJsonString(UrchinTag.URCHIN_BUYCOINS_PURCHASE_SUCCESS_TAG, UrchinTitle.URCHIN_BUYCOINS_PURCHASE_SUCCESS_TITLE))
    )

    /**
     * Redeem-gift events keyed by the user action alone, with no screen name in front, unlike the
     * screen-based maps above. The GA screen name is empty, so these entries are not tied to one
     * page. The key for UserAction.click is the same string as the click key in coinsMap. The two
     * tables therefore have to stay separate: merged into one map, one click entry would silently
     * replace the other. hashMapOf also keeps only the last pair when a key repeats, so each
     * action must appear once here. The click and redeemSend entries use the REDEEM_GIFT label,
     * while redeemSuccess uses GIFT_NAME instead. Keep that difference when adding a step.
     */
    private val redeemMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        UserAction.click.toString() to Pair(
            createGAJsonString("", EventCat.REDEEM_GIFT, EventAction.BUTTON_PRESS, EventLabel.REDEEM_GIFT),
            createUrchinJsonString(UrchinTag.URCHIN_REDEEM_CLICK_TAG, UrchinTitle.URCHIN_REDEEM_CLICK_TITLE)),
        UserAction.redeemSend.toString() to Pair(
            createGAJsonString("", EventCat.REDEEM_GIFT, EventAction.SEND_REDEEM_CODE, EventLabel.REDEEM_GIFT),
            createUrchinJsonString(UrchinTag.URCHIN_SEND_REDEEM_CODE_TAG, UrchinTitle.URCHIN_SEND_REDEEM_CODE_TITLE)),
        UserAction.redeemSuccess.toString() to Pair(
            createGAJsonString("", EventCat.REDEEM_GIFT, EventAction.REDEEM_SUCCESS, EventLabel.GIFT_NAME),
            createUrchinJsonString(UrchinTag.URCHIN_REDEEM_SUCCESS_TAG, UrchinTitle.URCHIN_REDEEM_SUCCESS_TITLE))
    )

    /* Check out upgrade pro, Purchase系列, category都是account, acction大體分為show price、purchase */
    private val proPriceMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        UserAction.showProPrice.toString() to Pair(
            createGAJsonString("", EventCat.ACCOUNT, EventAction.SHOW_PRICE, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_PRO_SHOW_PRICE_TAG, UrchinTitle.URCHIN_PRO_SHOW_PRICE_TITLE)),
        UserAction.purchasePro.toString() to Pair(
            createGAJsonString("", EventCat.ACCOUNT, EventAction.PURCHASE_ITEM, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_PRO_PURCHASE_TAG, UrchinTitle.URCHIN_PRO_PURCHASE_TITLE))
    )

    /* pro page系列 專業版主頁 */
    private val proPageMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_IslandPro + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_IslandPro, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_PRO_PAGE_TAG, UrchinTitle.URCHIN_PRO_PAGE_TITLE))
    )

    /* SMART MONEY系列 */
    private val smartMoneyMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_SmartMoney + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_SmartMoney, "", "", ""),
            createUrchinJsonString("", "")),
        ScreenName.screenName_SmartMoney + UserAction.finishLoading to Pair(
            createGAJsonString(ScreenName.screenName_SmartMoney, EventCat.getResult, EventAction.FINISH_LOADING, EventLabel.RACE_TYPE_RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_SMART_MONEY_FINISH_LOADING_TAG, UrchinTitle.URCHIN_SMART_MONEY_FINISH_LOADING_TITLE)),
        ScreenName.screenName_SmartMoney + UserAction.showProPrice to Pair(
            createGAJsonString(ScreenName.screenName_SmartMoney, EventCat.ACCOUNT, EventAction.SHOW_PRICE, EventLabel.RACE_TYPE_RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_SMART_MONEY_SHOW_PRO_PRICE_TAG, UrchinTitle.URCHIN_SMART_MONEY_SHOW_PRO_PRICE_TITLE)),
        ScreenName.screenName_SmartMoney + UserAction.purchasePro to Pair(
            createGAJsonString(ScreenName.screenName_SmartMoney, EventCat.ACCOUNT, EventAction.PURCHASE_ITEM, EventLabel.RACE_TYPE_RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_SMART_MONEY_PURCHASE_TAG, UrchinTitle.URCHIN_SMART_MONEY_PURCHASE_TITLE))
    )

    /* SMART MONEY MENU系列 */
    private val smartMoneyMenuMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_SmartMoneyMenu + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_SmartMoneyMenu, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_SMART_MONEY_MENU_START_TAG, UrchinTitle.URCHIN_SMART_MONEY_MENU_START_TITLE)
        )
    )

    /* TIPS ARENA系列 */
    private val tipsArenaMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_TipsArenaPage + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_TipsArenaPage, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_TIPS_ARENA_START_TAG, UrchinTitle.URCHIN_TIPS_ARENA_START_TITLE)),
        ScreenName.screenName_TipsArenaPage + UserAction.finishLoadingTipsSelectionForecast to Pair(
            createGAJsonString(ScreenName.screenName_TipsArenaPage, EventCat.TIPS_ARENA_GET_RESULT_SELECTION_FORECAST, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_TIPS_ARENA_SELECTION_FORECAST_LOADED_TAG, UrchinTitle.URCHIN_TIPS_ARENA_SELECTION_FORECAST_LOADED_TITLE)),
        ScreenName.screenName_TipsArenaPage + UserAction.finishLoadingTipsSelectionTrio to Pair(
            createGAJsonString(ScreenName.screenName_TipsArenaPage, EventCat.TIPS_ARENA_GET_RESULT_SELECTION_TRIO, EventAction.FINISH_LOADING, EventLabel.RACE_NO),
            createUrchinJsonString(UrchinTag.URCHIN_TIPS_ARENA_SELECTION_TRIO_LOADED_TAG, UrchinTitle.URCHIN_TIPS_ARENA_SELECTION_TRIO_LOADED_TITLE)),
        ScreenName.screenName_TipsArenaPage + UserAction.finishLoadingTipsRanking to Pair(
            createGAJsonString(ScreenName.screenName_TipsArenaPage, EventCat.TIPS_ARENA_GET_RESULT_RANKING, EventAction.FINISH_LOADING, EventLabel.TIPS_MONTH),
            createUrchinJsonString(UrchinTag.URCHIN_TIPS_ARENA_RANKING_LOADED_TAG, UrchinTitle.URCHIN_TIPS_ARENA_RANKING_LOADED_TITLE)),
        ScreenName.screenName_TipsArenaPage + UserAction.finishLoadingTipsResult to Pair(
            createGAJsonString(ScreenName.screenName_TipsArenaPage, EventCat.TIPS_ARENA_GET_RESULT_RESULT, EventAction.FINISH_LOADING, ""),
            createUrchinJsonString(UrchinTag.URCHIN_TIPS_ARENA_RESULT_LOADED_TAG, UrchinTitle.URCHIN_TIPS_ARENA_RESULT_LOADED_TITLE)),
        ScreenName.screenName_TipsArenaResultMonthlyPage + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_TipsArenaResultMonthlyPage, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_TIPS_ARENA_RESULT_MONTHLY_START_TAG, UrchinTitle.URCHIN_TIPS_ARENA_RESULT_MONTHLY_START_TITLE)),
        ScreenName.screenName_TipsArenaResultMonthlyPage + UserAction.finishLoadingTipsResultMonthly to Pair(
            createGAJsonString(ScreenName.screenName_TipsArenaResultMonthlyPage, EventCat.TIPS_ARENA_GET_RESULT_RESULT_MONTHLY, EventAction.FINISH_LOADING, EventLabel.TIPS_YEAR_MONTH),
            createUrchinJsonString(UrchinTag.URCHIN_TIPS_ARENA_RESULT_MONTHLY_LOADED_TAG, UrchinTitle.URCHIN_TIPS_ARENA_RESULT_MONTHLY_LOADED_TITLE))
    )

    /* web view section系列 */
    private val webViewSectionMap: HashMap<String, Pair<GAData, UrchinData?>> = hashMapOf(
        ScreenName.screenName_ComboJockeyPage + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_ComboJockeyPage, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_COMBO_JOCKEY_PAGE, UrchinTitle.URCHIN_COMBO_JOCKEY_PAGE)),
        ScreenName.screenName_JockStabScoreCardsPage + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_JockStabScoreCardsPage, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_JOCK_STAB_SCORE_CARDS_PAGE, UrchinTitle.URCHIN_JOCK_STAB_SCORE_CARDS_PAGE)),
        ScreenName.screenName_JockeyChallengePage + UserAction.start to Pair(
            createGAJsonString(ScreenName.screenName_JockeyChallengePage, "", "", ""),
            createUrchinJsonString(UrchinTag.URCHIN_JOCKEY_CHALLENGE_PAGE, UrchinTitle.URCHIN_JOCKEY_CHALLENGE_PAGE))
    )
}

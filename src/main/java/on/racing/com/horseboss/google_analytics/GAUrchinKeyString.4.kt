/*
 * Holds the string keys used for Google Analytics tracking, grouped into nested singleton objects:
 * tag fields, PRO page names, screen names and event label templates. Every value here is a plain
 * string, so nothing runs beyond the initialisation of each object. Callers read a key and pass it
 * along themselves. Nothing in this file sends anything.
 */
package on.racing.com.horseboss.google_analytics

/**
 * As a Kotlin object this has one instance, created on first access. Each nested object is its own
 * class with its own singleton, initialised only when it is first touched, not when the outer
 * object is.
 */
object GAUrchinKeyString {

    /**
     * Every field here is private, so only code inside UrchinTag can reach it. Every field is also
     * lateinit, so each must be assigned before it is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    object UrchinTag {

        //First Layer
        private lateinit var URCHIN_ENTRANCE_START_TAG: String
        /**
         * The section comments split the fields into groups such as first layer, real-time odds,
         * PRO and login. No code depends on that order, so fields can be moved between groups
         * freely.
         */
        private lateinit var URCHIN_OFFICE_START_TAG: String //我的專屬馬房
        private lateinit var URCHIN_SETTING_START_TAG: String //設定
        private lateinit var URCHIN_SECRETARY_START_TAG: String //我的小秘 - 動畫
        private lateinit var URCHIN_SECRETARY_SELECT_TAG: String //我的小秘 - 切換動畫
        private lateinit var URCHIN_SECRETARY_PHOTO_TAG: String //我的小秘 - 圖片
        private lateinit var URCHIN_SECRETARY_VIDEO_TAG: String //我的小秘 - 影片
        private lateinit var URCHIN_SCHOOL_START_TAG: String //進學堂
        private lateinit var URCHIN_SCHOOL_TEACHER_TAG: String //進學堂 - 選擇老師
        private lateinit var URCHIN_SCHOOL_LESSON_TAG: String //進學堂 - 選課
        private lateinit var URCHIN_RACINGNEWS_START_TAG: String //賽馬焦點 - 新聞
        private lateinit var URCHIN_NEWSCONTENT_LOADED_TAG: String //賽馬焦點 - 新聞內容
        private lateinit var URCHIN_RACINGVIDEO_START_TAG: String //賽馬焦點 - 影片
        private lateinit var URCHIN_RACINGVIDEO_VIEW_TAG: String //賽馬焦點 - 觀看影片
        private lateinit var URCHIN_RACINGMSG_LOADED_TAG: String //賽馬焦點 - 賽事資訊
        private lateinit var URCHIN_ODDS_LOADED_TAG: String
        private lateinit var URCHIN_CALCULATOR_LOADED_TAG: String //賍數計算機
        private lateinit var URCHIN_FAMOUSTIPS_LOADED_TAG: String //名牌貼士
        private lateinit var URCHIN_DOUBLE_3T_TIPS_LOADED_TAG: String //3T賽事貼士
        private lateinit var URCHIN_OS_RANK_LOADED_TAG: String //海外訓練 - 成績
        private lateinit var URCHIN_OS_DIVIDEND_LOADED_TAG: String //海外訓練 - 派彩
        private lateinit var URCHIN_RANK_LOADED_TAG: String //賽事預測 - 成績
        private lateinit var URCHIN_DIVIDEND_LOADED_TAG: String //賽事預測 - 派彩
        private lateinit var URCHIN_COMPOSITE_WIN_LOADED_TAG: String //賽事預測 - 綜合
        private lateinit var URCHIN_HISTORY5_LOADED_TAG: String //賽事預測 - 五圈
        private lateinit var URCHIN_ELITEHORSE_LOADED_TAG: String //賽事預測 - 縱橫交錯
        private lateinit var URCHIN_MATCHJOCKEY_LOADED_TAG: String //賽事預測 - 當前配搭
        private lateinit var URCHIN_MATCHTRAINER_LOADED_TAG: String //賽事預測 - 當前配搭
        private lateinit var URCHIN_RESULTJOCKEY_LOADED_TAG: String //賽事預測 - 上仗
        private lateinit var URCHIN_RESULTTRAINER_LOADED_TAG: String //賽事預測 - 上仗
        private lateinit var URCHIN_MORNING_PAGE_LOADED_TAG: String //賽事預測 - 晨操
        private lateinit var URCHIN_SCHEDULE_START_TAG: String //選擇排程

        //Real Time Odds
        private lateinit var URCHIN_REAL_TIME_ODDS_QIN_QPL_LOADED_TAG: String //賍數預測 - 即時賠率 - 獨贏/位置
        /**
         * Kotlin names are case-sensitive, so QTTF4f here and QTTF4F in the PRO group below are
         * two unrelated identifiers. Match the exact casing when adding a mirrored PRO or non-PRO
         * field.
         */
        private lateinit var URCHIN_REAL_TIME_ODDS_DOUBLE_LOADED_TAG: String //賍數預測 - 即時賠率 - 連贏
        private lateinit var URCHIN_REAL_TIME_ODDS_FORECAST_LOADED_TAG: String //賍數預測 - 即時賠率 - 結顪
        private lateinit var URCHIN_REAL_TIME_ODDS_TCETRI_LOADED_TAG: String //賍數預測 - 即時賠率 - 三重彩
        private lateinit var URCHIN_REAL_TIME_ODDS_QTTF4f_LOADED_TAG: String //賍數預測 - 即時賠率 - 四連環

        // PRO
        private lateinit var URCHIN_PRO_RANK_LOADED_TAG: String  //PRO頻道成績
        private lateinit var URCHIN_PRO_DIVIDEND_LOADED_TAG: String  //PRO頻道派彩
        private lateinit var URCHIN_PROHISTORY5_LOADED_TAG: String //PRO頻道 - 五圈
        private lateinit var URCHIN_PROHISTORY5_DETAIL_EXPAND_TAG: String //PRO頻道 - 五圈-明細
        private lateinit var URCHIN_PRO_ELITEHORSE_LOADED_TAG: String //PRO頻道 - 縱橫交錯
        private lateinit var URCHIN_PRO_MORNING_PAGE_LOADED_TAG: String //PRO頻道 - 晨操
        private lateinit var URCHIN_PRO_MORNING_DETAIL_LOADED_TAG: String //PRO頻道 - 晨操-明細
        private lateinit var URCHIN_PRO_MORNING_DETAIL_VIDEO_LOADED_TAG: String //PRO頻道 - 晨操-明細- 影片
        private lateinit var URCHIN_PRO_REAL_TIME_ODDS_WIN_QPL_LOADED_TAG: String //PRO頻道 - 賍數預測 - 誰是出賽馬/即時賠率 - 獨贏/位置

        /**
         * This PRO group repeats the non-PRO real-time odds set (double, forecast, tierce/trio,
         * quartet) with a PRO_ prefix. A new bet type would need a field in both groups to keep
         * them parallel.
         */
        private lateinit var URCHIN_PRO_REAL_TIME_ODDS_DOUBLE_LOADED_TAG: String //PRO頻道 - 賍數預測 - 誰是出賽馬/即時賠率 - 連贏
        private lateinit var URCHIN_PRO_REAL_TIME_ODDS_FORECAST_LOADED_TAG: String //PRO頻道 - 賍數預測 - 誰是出賽馬/即時賠率 - 結顪
        private lateinit var URCHIN_PRO_REAL_TIME_ODDS_TCETRI_LOADED_TAG: String //PRO頻道 - 賍數預測 - 誰是出賽馬/即時賠率 - 三重彩
        private lateinit var URCHIN_PRO_REAL_TIME_ODDS_QTTF4F_LOADED_TAG: String //PRO頻道 - 賍數預測 - 誰是出賽馬/即時賠率 - 四連環
        // Email Login
        private lateinit var URCHIN_LOGIN_START_TAG: String
        /**
         * Email and FB each get a login field and a registration field, so the login area has five
         * tags: the entry and four paths.
         */
        private lateinit var URCHIN_LOGIN_EMAIL_TAG: String
        private lateinit var URCHIN_LOGIN_FB_TAG: String
        private lateinit var URCHIN_LOGIN_REG_EMAIL_TAG: String
        private lateinit var URCHIN_LOGIN_REG_FB_TAG: String

        private lateinit var URCHIN_LOVEISLAND_START_TAG: String // Island
        // PREDICT
        private lateinit var URCHIN_PREDICT_START_TAG: String
        /**
         * Besides its start tag, the predict flow has a menu and a checkout, and then the
         * not-available, show-price, purchase and transactions steps that the AllUp group also
         * uses.
         */
        private lateinit var URCHIN_PREDICT_MENU_START_TAG: String
        private lateinit var URCHIN_CHECKOUT_PREDICT_START_TAG: String
        private lateinit var URCHIN_PREDICT_NOT_AVAILABLE_TAG: String
        private lateinit var URCHIN_PREDICT_SHOW_PRICE_TAG: String
        private lateinit var URCHIN_PREDICT_PURCHASE_TAG: String
        private lateinit var URCHIN_PREDICT_TRANSACTIONS_TAG: String
        // AllUp
        private lateinit var URCHIN_ALLUP_START_TAG: String
        private lateinit var URCHIN_ALLUP_NOT_AVAILABLE_TAG:String
        private lateinit var URCHIN_ALLUP_SHOW_PRICE_TAG:String
        private lateinit var URCHIN_ALLUP_PURCHASE_TAG:String
        private lateinit var URCHIN_ALLUP_TRANSACTIONS_TAG:String
        private lateinit var URCHIN_ALLUP_RECORD_START_TAG: String
        // Purchase Coins
        private lateinit var URCHIN_BUYCOINS_CLICK_TAG:String
        /**
         * The coin purchase is kept as three separate steps: the click, the purchase and the
         * success.
         */
        private lateinit var URCHIN_BUYCOINS_PURCHASE_TAG:String
        private lateinit var URCHIN_BUYCOINS_PURCHASE_SUCCESS_TAG:String

        //REDEEM CODES
        private lateinit var URCHIN_REDEEM_CLICK_TAG:String
        /**
         * Redeem follows the same click, send and success pattern as the coin purchase group
         * above.
         */
        private lateinit var URCHIN_SEND_REDEEM_CODE_TAG:String
        private lateinit var URCHIN_REDEEM_SUCCESS_TAG:String

        //PRO
        private lateinit var URCHIN_PRO_PURCHASE_TAG:String
        private lateinit var URCHIN_PRO_SHOW_PRICE_TAG:String
        private lateinit var URCHIN_PRO_PAGE_TAG:String                  //進PRO

        //SMARTMONEY
        private lateinit var URCHIN_SMART_MONEY_FINISH_LOADING_TAG:String
        private lateinit var URCHIN_SMART_MONEY_SHOW_PRO_PRICE_TAG:String
        private lateinit var URCHIN_SMART_MONEY_PURCHASE_TAG:String
        private lateinit var URCHIN_SMART_MONEY_MENU_START_TAG: String

        //TIPS ARENA
        private lateinit var URCHIN_TIPS_ARENA_START_TAG :String
        /**
         * The spaces before the colon in these declarations make no difference to Kotlin.
         */
        private lateinit var URCHIN_TIPS_ARENA_SELECTION_FORECAST_LOADED_TAG : String
    }

    /**
     * These values are lowercase snake_case with a pro_ prefix, unlike the spaced titles in
     * ScreenName. Because they are val and not const, Java callers reach them through
     * UrchinPageName.INSTANCE getters, and they cannot be used where a compile-time constant is
     * needed.
     */
    object UrchinPageName {
        val URCHIN_PAGE_NAME_PRO_STARTERS = "pro_starters"
        val URCHIN_PAGE_NAME_PRO_RESULT = "pro_result"
        val URCHIN_PAGE_NAME_PRO_HISTORY5 = "pro_5history"
        val URCHIN_PAGE_NAME_PRO_STUDY = "pro_study"
        val URCHIN_PAGE_NAME_PRO_MORN = "pro_morn"
        val URCHIN_PAGE_NAME_PRO_REAL_TIME_ODDS = "pro_real_time_odds"
    }

    /**
     * Each value is a readable title that ends in "Page" or "Page Menu". No two values are the
     * same, so a report can tell screens apart by value alone.
     */
    object ScreenName {

        val ScreenName_OpenApp: String = "Open App Page"
        val ScreenName_Meun: String = "Menu Page"
        val ScreenName_Setting: String = "Setting Page"

        val ScreenName_AngelSelectePage: String = "Angel Selection Page"

        val ScreenName_SchoolPage: String = "School Page"

        val ScreenName_NewsList: String = "News List Page"
        val ScreenName_ContentPage: String = "News Detail Page"

        val ScreenName_Video: String = "Video List Page"
        val ScreenName_PushMessage: String = "Push Message Page"
        val ScreenName_Calculator: String = "Calculator Page"

        val ScreenName_OddsCompare: String = "Odds Compare Page"
        val ScreenName_Tips: String = "Tips Page"

        val ScreenName_Doube3TTipsPage: String = "Doube 3T Tips Page"

        val ScreenName_Oversea: String = "Oversea Page"

        val ScreenName_Starters: String = "Starters Page"
        val ScreenName_Composite: String = "Composite Win Page"
        val ScreenName_5History: String = "5 History Page"

        val ScreenName_RaceStudy: String = "Race Study Page"
        val ScreenName_JockStabRace: String = "Jock Stab Race Page"
        val ScreenName_JockStabResult: String = "Jock Stab Result Page"
        val ScreenName_MorningPage: String = "Morn Page"
        val ScreenName_RaceCalendar: String = "Race Calendar Page"
        val ScreenName_RealTimeOdds: String = "Real Time Odds Page"

        //PRO Screen
        val ScreenName_ProStarters: String = "Starters Pro Page"
        /**
         * Each PRO screen name in this group inserts "Pro" just before "Page". For example, "5
         * History Page" becomes "5 History Pro Page", and "Real Time Odds Page" becomes "Real Time
         * Odds Pro Page".
         */
        val ScreenName_Pro5History: String = "5 History Pro Page"
        val ScreenName_ProRaceStudy: String = "Race Study Pro Page"
        val ScreenName_ProMorningPage: String = "Morn Pro Page"
        val ScreenName_ProMorningDetailPage: String = "Morn Detail Pro Page"
        val ScreenName_ProRealTimeOdds: String = "Real Time Odds Pro Page"

        //Email Login Screen
        val ScreenName_Login: String = "Login Page"

        val ScreenName_Island: String = "Island Page"

        val ScreenName_Predict: String = "Predict Page"
        val ScreenName_CheckOutPredict: String = "Check Out Predict Page"
        val ScreenName_PredictPageMenu: String = "Predict Page Menu"

        val ScreenName_Allup: String = "All Up Page"
        val ScreenName_AllupRecord: String = "All Up Record Page"

        /**
         * Go by the value, not the property name: this one is the bare "Pro Page", with no
         * "Island" in it.
         */
        val ScreenName_IslandPro: String = "Pro Page"

        //SmartMoney Screen
        val ScreenName_SmartMoney: String = "Smart Money Page"
        val ScreenName_SmartMoneyMenu: String = "Smart Money Page Menu"

        //TipsArena Screen

        val ScreenName_TipsArenaPage: String = "Tips Ranking Page"
        /**
         * The values say "Tips Ranking" and "Tips History", not "Tips Arena". Search reports by
         * these values, not by the property names.
         */
        val ScreenName_TipsArenaResultMonthlyPage : String= "Tips History Page"

        val ScreenName_ComboJockeyPage : String = "Combo Jockey Stab Page"

        val ScreenName_JockStabScoreCardsPage : String = "Jock Stab Score Cards Page"
        val ScreenName_JockeyChallengePage : String = "Jock Stab Challenge Page"

    }

    /**
     * These are templates. The angle-bracket parts are literal text, and nothing in this object
     * fills them in. A caller that replaces them with 3 and 7 would turn RACE_NO_HR_NO into "Race
     * No. 3 Hr No. 7". Sent unchanged, the placeholder text itself would be recorded.
     */
    object EventLabel {

        val RACE_NO: String = "Race No. <race number>"
        val RACE_NO_HR_NO: String = "Race No. <race number> Hr No. <horse number>"
        /**
         * JOCKEY and TRAINER have no placeholders and are plain Chinese text, so they are used
         * exactly as written.
         */
        val JOCKEY: String = "騎師"
        val GROUP_NO_RACE_NO: String = "Group No. <group number>, Race No. <race number>"
        val TRAINER: String = "練馬師"
        val HKJC_BET: String = "HKJC Bet"
        val LOGIN_EMAIL: String="Email Login"
        val LOGIN_FB: String="Facebook Login"
        /**
         * The placeholder here is spelled <predictno> with no space, unlike <race number>. Any
         * replacement must match this exact spelling.
         */
        val PREDICT_NUMBER: String = "Predict No. <predictno>"
        /**
         * Three placeholders appear in order (race, type, odds). Filling race 2, type WIN and odds
         * 5 gives "Race 2 Type WIN Tickets 5".
         */
        val RACE_TYPE_ODDS: String = "Race <race> Type <type> Tickets <odds>"

        val BUY_COINS: String ="Buy Coins"
        val PRODUCT_ID: String ="Product Id <product id>"

        /**
         * ANGEL_NAME is only a placeholder. ANGEL_AUDIO_NAME joins two placeholders with a hyphen,
         * so the values x and y give "x-y". A hyphen inside either value would make the split
         * ambiguous.
         */
        val ANGEL_NAME: String ="<angel_name>"
        val ANGEL_AUDIO_NAME: String ="<angel_name>-<audioName>"

        val REDEEM_GIFT: String ="Redeem Gift"

        val SECTION_NAME: String ="<section_name>"
        val TITLE : String ="<title>"

        val GIFT_NAME : String ="<gift name>"

        /**
         * This template puts the type before the race number, the reverse of RACE_TYPE_ODDS. A
         * shared filler must not assume the same order.
         */
        val RACE_TYPE_RACE_NO : String ="Type <type> Race No. <race number>"

        val TIPS_MONTH : String = "Month <month>"
        /**
         * One placeholder carries the year and the month together, so its format comes entirely
         * from the caller.
         */
        val TIPS_YEAR_MONTH : String = "Year Month <yearmonth>"

    }

}

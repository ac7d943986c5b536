package on.racing.com.horseboss.google_analytics

// Urchin analytics request template and page title strings.
object GAUrchinKeyString {
    /**
     * Every constant here is private, so only members of UrchinTitle can read them. A title needed
     * elsewhere has to be exposed through this object.
     */
    object UrchinTitle {

        /**
         * Request path with three angle-bracket tokens: <TAG>, <TITLE> and <TIME_STAMP>. The tag
         * and title go into a query string. A '&', '=' or space in either would split or corrupt
         * the parameters unless percent-encoded. The Chinese text in every title is non-ASCII, so
         * URL rules also require it to be encoded.
         */
        private const val URCHIN_REQUEST_TEMPLATE: String =
            "/utm/hk_hrs_apps_counter.html?para2=HKHRSAP&para1=/hrs_app/<TAG>&title=<TITLE>&t=<TIME_STAMP>"

        /**
         * Every title begins with "android_" and uses underscores between segments. A filled-in
         * value that itself contains an underscore cannot be told apart from a segment boundary.
         */
        private const val URCHIN_ENTRANCE_START_TITLE: String = "android_開閘_主頁"
        private const val URCHIN_OFFICE_START_TITLE: String = "android_主畫面_主頁"
        private const val URCHIN_SETTING_START_TITLE: String = "android_設定_主頁"

        private const val URCHIN_SECRETARY_START_TITLE: String = "android_馬神秘書_主頁"
        /**
         * Square-bracket names such as [angel_name] are not filled in by these constants. A title
         * sent with the bracket text left in is recorded literally. For example, replacing
         * [race_number] in URCHIN_RANK_LOADED_TITLE with 5 gives "android_排位表_5".
         */
        private const val URCHIN_SECRETARY_SELECT_TITLE: String = "android_馬神秘書_下載_[angel_name]"
        private const val URCHIN_SECRETARY_PHOTO_TITLE: String = "android_馬神秘書_相簿_[angel_name]"
        private const val URCHIN_SECRETARY_VIDEO_TITLE: String = "android_馬神秘書_影片_[angel_name]"

        private const val URCHIN_SCHOOL_START_TITLE: String = "android_秘書教室_主頁"
        private const val URCHIN_SCHOOL_TEACHER_TITLE: String = "android_秘書教室_選擇老師_[section_name]"
        private const val URCHIN_SCHOOL_LESSON_TITLE: String = "android_秘書教室_選擇影片_[title]"

        private const val URCHIN_RACINGNEWS_START_TITLE: String = "android_馬圈新聞_主頁"
        private const val URCHIN_NEWSCONTENT_LOADED_TITLE: String = "android_馬圈新聞_[title]"

        private const val URCHIN_RACINGVIDEO_START_TITLE: String = "android_馬上去片_主頁"
        private const val URCHIN_RACINGVIDEO_VIEW_TITLE: String = "android_馬上去片_[title]"

        private const val URCHIN_RACINGMSG_LOADED_TITLE: String = "android_短訊訊息_[title]"

        private const val URCHIN_CALCULATOR_LOADED_TITLE: String = "android_馬神精算機_[race_number]"
        private const val URCHIN_ODDS_WIN_LOADED_TITLE: String = "android_賠率比較_獨贏_[race_number]"
        private const val URCHIN_ODDS_PLA_LOADED_TITLE: String = "android_賠率比較_位置_[race_number]"
        private const val URCHIN_ODDS_QIN_LOADED_TITLE: String = "android_賠率比較_連贏_[race_number]"
        private const val URCHIN_ODDS_QPL_LOADED_TITLE: String = "android_賠率比較_位置Q_[race_number]"
        private const val URCHIN_ODDS_TCE_LOADED_TITLE: String = "android_賠率比較_單T_[race_number]"
        private const val URCHIN_ODDS_TRI_LOADED_TITLE: String = "android_賠率比較_三重彩_[race_number]"
        private const val URCHIN_ODDS_F_F_LOADED_TITLE: String = "android_賠率比較_四連環_[race_number]"
        private const val URCHIN_ODDS_DBL_LOADED_TITLE: String = "android_賠率比較_孖寶_[race_number]"
        private const val URCHIN_ODDS_QTT_LOADED_TITLE: String = "android_賠率比較_四重彩_[race_number]"
        private const val URCHIN_FAMOUSTIPS_LOADED_TITLE: String = "android_名家貼士_[race_number]"
        private const val URCHIN_DOUBLE_3_TIPS_LOADED_TITLE: String = "android_孖三T名家貼士_[race_number]"
        /**
         * Two placeholders in a fixed order, group before race. Swapping the values still yields a
         * well-formed title, but it is recorded under the wrong key.
         */
        private const val URCHIN_OS_RANK_LOADED_TITLE: String = "android_海外賽排位表_[group_number]_[race_number]"
        private const val URCHIN_OS_DIVIDEND_LOADED_TITLE: String = "android_海外賽即場派彩_[group_number]_[race_number]"
        private const val URCHIN_RANK_LOADED_TITLE: String = "android_排位表_[race_number]"
        private const val URCHIN_DIVIDEND_LOADED_TITLE: String = "android_即場派彩_[race_number]"
        private const val URCHIN_COMPOSITE_WIN_LOADED_TITLE: String = "android_組合獨贏_[race_number]"
        private const val URCHIN_HISTORY5_LOADED_TITLE: String = "android_五程績_[race_number]"
        private const val URCHIN_ELITEHORSE_LOADED_TITLE: String = "android_刨馬表_[race_number]"
        private const val URCHIN_MATCHJOCKEY_LOADED_TITLE: String = "android_騎練分場表_騎師_主頁"
        private const val URCHIN_MATCHTRAINER_LOADED_TITLE: String = "android_騎練分場表_練馬師_主頁"
        private const val URCHIN_RESULTJOCKEY_LOADED_TITLE: String = "android_騎練成績表_騎師_主頁"
        private const val URCHIN_RESULTTRAINER_LOADED_TITLE: String = "android_騎練成績表_練馬師_主頁"
        private const val URCHIN_MORNING_PAGE_LOADED_TITLE: String = "android_晨操_[race_number]"

        /**
         * The value is split onto the next line only for width. It is a single string literal.
         */
        private const val URCHIN_REAL_TIME_ODDS_QIN_QPL_LOADED_TITLE: String =
            "android_即時賠率_連贏_位置Q_[race_number]"
        private const val URCHIN_REAL_TIME_ODDS_DOUBLE_LOADED_TITLE: String = "android_即時賠率_孖寶_[race_number]"
        private const val URCHIN_REAL_TIME_ODDS_FORECAST_LOADED_TITLE: String = "android_即時賠率_二重彩_[race_number]"
        private const val URCHIN_REAL_TIME_ODDS_TCETRI_LOADED_TITLE: String = "android_即時賠率_三重彩_單T_[race_number]"
        private const val URCHIN_REAL_TIME_ODDS_QTTF4f_LOADED_TITLE: String = "android_即時賠率_四重彩_四連環_[race_number]"

        private const val URCHIN_SCHEDULE_START_TITLE: String = "android_賽期表_主頁"

        private const val URCHIN_PRO_RANK_LOADED_TITLE: String = "android_專業版排位表_[race_number]"
        private const val URCHIN_PRO_DIVIDEND_LOADED_TITLE: String = "android_專業版即場派彩_[race_number]"
        private const val URCHIN_PROHISTORY5_LOADED_TITLE: String = "android_專業版五程績_[race_number]"
        /**
         * Two placeholders, race before horse. The same order applies in
         * URCHIN_PRO_MORNING_DETAIL_LOADED_TITLE.
         */
        private const val URCHIN_PROHISTORY5_DETAIL_EXPAND_TITLE: String =
            "android_專業版五程績_馬匹往績_[race_number]_[horse_number]"
        private const val URCHIN_PRO_ELITEHORSE_LOADED_TITLE: String = "android_專業版刨馬表_[race_number]"
        private const val URCHIN_PRO_MORNING_PAGE_LOADED_TITLE: String = "android_專業版晨操_[race_number]"
        private const val URCHIN_PRO_MORNING_DETAIL_LOADED_TITLE: String =
            "android_專業版晨操內版_[race_number]_[horse_number]"

        private const val URCHIN_PRO_MORNING_DETAIL_VIDEO_LOADED_TITLE: String =
            "android_專業版晨操片段_[race_number]"
        private const val URCHIN_PRO_REAL_TIME_ODDS_QIN_QPL_LOADED_TITLE: String =
            "android_專業版即時賠率_連贏_位置Q_[race_number]"
        private const val URCHIN_PRO_REAL_TIME_ODDS_DOUBLE_LOADED_TITLE: String =
            "android_專業版即時賠率_孖寶_[race_number]"
        private const val URCHIN_PRO_REAL_TIME_ODDS_FORECAST_LOADED_TITLE: String =
            "android_專業版即時賠率_二重彩_[race_number]"
        private const val URCHIN_PRO_REAL_TIME_ODDS_TCETRI_LOADED_TITLE: String =
            "android_專業版即時賠率_三重彩_單T_[race_number]"
        private const val URCHIN_PRO_REAL_TIME_ODDS_QTTF4F_LOADED_TITLE: String =
            "android_專業版即時賠率_四重彩_四連環_[race_number]"

        private const val URCHIN_LOGIN_START_TITLE: String = "android_登入帳戶_主頁"
        private const val URCHIN_LOGIN_EMAIL_TITLE: String = "android_登入帳戶_電郵登入"
        private const val URCHIN_LOGIN_FB_TITLE: String = "android_登入帳戶_面書登入"
        private const val URCHIN_LOGIN_REG_EMAIL_TITLE: String = "android_登入帳戶_電郵註冊"
        private const val URCHIN_LOGIN_REG_FB_TITLE: String = "android_登入帳戶_面書註冊"

        private const val URCHIN_LOVEISLAND_START_TITLE: String = "android_熱愛島_主頁"

        private const val URCHIN_PREDICT_START_TITLE: String = "android_大預言_主頁"
        private const val URCHIN_CHECK_OUT_PREDICT_START_TITLE: String = "android_大預言未比錢_主頁"
        private const val URCHIN_PREDICT_NOT_AVAILABLE_TITLE: String = "android_大預言未比錢_未有"
        private const val URCHIN_PREDICT_SHOW_PRICE_TITLE: String = "android_大預言未比錢_顯示價格_[predict_number]"
        private const val URCHIN_PREDICT_PURCHASE_TITLE: String = "android_大預言未比錢_購買_[predict_number]"
        private const val URCHIN_PREDICT_TRANSACTIONS_TITLE: String = "android_大預言_查閱_[predict_number]"
        private const val URCHIN_PREDICT_MENU_START_TITLE: String = "android_大預言比左錢_主頁"

        private const val URCHIN_ALLUP_START_TITLE: String = "android_密密過關寶_主頁"
        private const val URCHIN_ALLUP_NOT_AVAILABLE_TITLE: String = "android_密密過關寶_未有"
        /**
         * Three placeholders in the order race, type, odds. URCHIN_ALLUP_PURCHASE_TITLE uses the
         * same order, so both titles for one selection differ only in the middle segment.
         */
        private const val URCHIN_ALLUP_SHOW_PRICE_TITLE: String = "android_密密過關寶_顯示價格_[race]_[type]_[odds]"
        private const val URCHIN_ALLUP_PURCHASE_TITLE: String = "android_密密過關寶_購買_[race]_[type]_[odds]"
        private const val URCHIN_ALLUP_TRANSACTIONS_TITLE: String = "android_密密過關寶_查閱"

        private const val URCHIN_ALLUP_RECORD_START_TITLE: String = "android_密密過關寶記錄_主頁"

        private const val URCHIN_BUYCOINS_CLICK_TITLE: String = "android_購買金幣_主頁"
        private const val URCHIN_BUYCOINS_PURCHASE_TITLE: String = "android_購買金幣_購買_[product_id]"
        private const val URCHIN_BUYCOINS_PURCHASE_SUCCESS_TITLE: String = "android_購買金幣_購買完成_[product_id]"

        private const val URCHIN_REDEEM_CLICK_TITLE: String = "android_兌換中心_主頁"
        private const val URCHIN_SEND_REDEEM_CODE_TITLE: String = "android_兌換中心_兌換"
        private const val URCHIN_REDEEM_SUCCESS_TITLE: String = "android_兌換中心_兌換完成_[gift_Name]"

        /**
         * This title and URCHIN_PRO_SHOW_PRICE_TITLE mix an angle-bracket <page_name> with a
         * square-bracket [race_number]. <page_name> uses the same delimiters as the request
         * template's tokens, so the two placeholders need separate replacements.
         */
        private const val URCHIN_PRO_PURCHASE_TITLE: String = "android_<page_name>_購買_[race_number]"
        private const val URCHIN_PRO_SHOW_PRICE_TITLE: String = "android_<page_name>_顯示價格_[race_number]"

        private const val URCHIN_PRO_PAGE_TITLE: String = "android_專業版_主頁"

        /**
         * Placeholders are type then race. URCHIN_SMART_MONEY_SHOW_PRO_PRICE_TITLE and
         * URCHIN_SMART_MONEY_PURCHASE_TITLE insert one more segment before them.
         */
        private const val URCHIN_SMART_MONEY_FINISH_LOADING_TITLE: String = "android_聰明錢_[type]_[race_number]"
        private const val URCHIN_SMART_MONEY_SHOW_PRO_PRICE_TITLE: String = "android_聰明錢_顯示價格_[type]_[race_number]"
        private const val URCHIN_SMART_MONEY_PURCHASE_TITLE: String = "android_聰明錢_購買_[type]_[race_number]"
        private const val URCHIN_SMART_MONEY_MENU_START_TITLE: String = "android_聰明錢_主頁"

        private const val URCHIN_TIPS_ARENA_START_TITLE: String = "android_秘書挑機大作戰_主頁"
        private const val URCHIN_TIPS_ARENA_SELECTION_FORECAST_LOADED_TITLE: String =
            "android_秘書挑機大作戰_二重彩_[race_number]"
        private const val URCHIN_TIPS_ARENA_SELECTION_TRIO_LOADED_TITLE: String =
            "android_秘書挑機大作戰_單T_[race_number]"
        /**
         * The ranking title takes [month], while URCHIN_TIPS_ARENA_RESULT_MONTHLY_LOADED_TITLE
         * takes [yearmonth]. Each needs its own value format.
         */
        private const val URCHIN_TIPS_ARENA_RANKING_LOADED_TITLE: String =
            "android_秘書挑機大作戰_高手榜_[month]"
        private const val URCHIN_TIPS_ARENA_RESULT_LOADED_TITLE: String = "android_秘書挑機大作戰_帳戶資料"
        private const val URCHIN_TIPS_ARENA_RESULT_MONTHLY_START_TITLE: String =
            "android_秘書挑機大作戰_貼士記錄_主頁"
        private const val URCHIN_TIPS_ARENA_RESULT_MONTHLY_LOADED_TITLE: String =
            "android_秘書挑機大作戰_貼士記錄_[yearmonth]"

        private const val URCHIN_COMBO_JOCKEY_PAGE: String = "android_騎練合作_主頁"
        private const val URCHIN_JOCK_STAB_SCORE_CARDS_PAGE: String = "android_騎練攤路_主頁"
        private const val URCHIN_JOCKEY_CHALLENGE_PAGE: String = "android_騎師王練馬師王_主頁"
    }

}

/*
 * Holds Google Analytics label strings in two singleton objects nested inside an otherwise empty
 * class, so callers reach them as GAUrchinKeyString.UrchinTag.NAME without creating a
 * GAUrchinKeyString instance. Every entry is a lateinit String var rather than a const, so none
 * has a value at declaration, and reading one before it has been assigned throws
 * UninitializedPropertyAccessException. UrchinTitle keeps all of its strings private. UrchinTag
 * lets any caller read its strings, but only code inside that object can assign them. The JVM
 * creates each object once, on first access, and that single set of fields is shared by every
 * caller for the life of the process.
 */
package on.racing.com.horseboss.google_analytics

// Urchin tag and title key constants used for Google Analytics tracking,
// with the accessors that expose the tags.
class GAUrchinKeyString {

    /**
     * Kotlin makes a private member of an object visible only inside that object's body. So
     * neither the outer GAUrchinKeyString class nor UrchinTag can read or assign any title below,
     * and any code that sets or uses them has to be declared within this object.
     */
    object UrchinTitle {
        /**
         * A lateinit non-null String has no default value. Until it is assigned, a read throws
         * UninitializedPropertyAccessException, and inside this object
         * ::URCHIN_REQUEST_TEMPLATE.isInitialized can check for that first. This entry and every
         * title down through URCHIN_SCHEDULE_START_TITLE have no name-matched partner in
         * UrchinTag.
         */
        private lateinit var URCHIN_REQUEST_TEMPLATE: String
        private lateinit var URCHIN_ENTRANCE_START_TITLE: String
        private lateinit var URCHIN_OFFICE_START_TITLE: String
        private lateinit var URCHIN_SETTING_START_TITLE: String
        private lateinit var URCHIN_SECRETARY_START_TITLE: String
        private lateinit var URCHIN_SECRETARY_SELECT_TITLE: String
        private lateinit var URCHIN_SECRETARY_PHOTO_TITLE: String
        private lateinit var URCHIN_SECRETARY_VIDEO_TITLE: String
        private lateinit var URCHIN_SCHOOL_START_TITLE: String
        private lateinit var URCHIN_SCHOOL_TEACHER_TITLE: String
        private lateinit var URCHIN_SCHOOL_LESSON_TITLE: String
        private lateinit var URCHIN_RACINGNEWS_START_TITLE: String
        private lateinit var URCHIN_NEWSCONTENT_LOADED_TITLE: String
        private lateinit var URCHIN_RACINGVIDEO_START_TITLE: String
        private lateinit var URCHIN_RACINGVIDEO_VIEW_TITLE: String
        private lateinit var URCHIN_RACINGMSG_LOADED_TITLE: String
        private lateinit var URCHIN_CALCULATOR_LOADED_TITLE: String

        private lateinit var URCHIN_ODDS_WIN_LOADED_TITLE: String
        private lateinit var URCHIN_ODDS_PLA_LOADED_TITLE: String
        private lateinit var URCHIN_ODDS_QIN_LOADED_TITLE: String
        private lateinit var URCHIN_ODDS_QPL_LOADED_TITLE: String
        private lateinit var URCHIN_ODDS_TCE_LOADED_TITLE: String
        private lateinit var URCHIN_ODDS_TRI_LOADED_TITLE: String
        private lateinit var URCHIN_ODDS_F_F_LOADED_TITLE: String
        private lateinit var URCHIN_ODDS_DBL_LOADED_TITLE: String
        private lateinit var URCHIN_ODDS_QTT_LOADED_TITLE: String
        private lateinit var URCHIN_FAMOUSTIPS_LOADED_TITLE: String
        private lateinit var URCHIN_DOUBLE_3_TIPS_LOADED_TITLE: String
        private lateinit var URCHIN_OS_RANK_LOADED_TITLE: String
        private lateinit var URCHIN_OS_DIVIDEND_LOADED_TITLE: String
        private lateinit var URCHIN_RANK_LOADED_TITLE: String
        private lateinit var URCHIN_DIVIDEND_LOADED_TITLE: String
        private lateinit var URCHIN_COMPOSITE_WIN_LOADED_TITLE: String
        private lateinit var URCHIN_HISTORY5_LOADED_TITLE: String
        private lateinit var URCHIN_ELITEHORSE_LOADED_TITLE: String
        private lateinit var URCHIN_MATCHJOCKEY_LOADED_TITLE: String
        private lateinit var URCHIN_MATCHTRAINER_LOADED_TITLE: String
        private lateinit var URCHIN_RESULTJOCKEY_LOADED_TITLE: String
        private lateinit var URCHIN_RESULTTRAINER_LOADED_TITLE: String
        private lateinit var URCHIN_MORNING_PAGE_LOADED_TITLE: String
        private lateinit var URCHIN_REAL_TIME_ODDS_QIN_QPL_LOADED_TITLE: String
        private lateinit var URCHIN_REAL_TIME_ODDS_DOUBLE_LOADED_TITLE: String
        private lateinit var URCHIN_REAL_TIME_ODDS_FORECAST_LOADED_TITLE: String
        private lateinit var URCHIN_REAL_TIME_ODDS_TCETRI_LOADED_TITLE: String
        /**
         * Kotlin names are case-sensitive: this one ends in a lowercase f, while the PRO title at
         * the end of the next block ends in an uppercase F, so the two are separate fields.
         */
        private lateinit var URCHIN_REAL_TIME_ODDS_QTTF4f_LOADED_TITLE: String

        private lateinit var URCHIN_SCHEDULE_START_TITLE: String

        /**
         * In this block, URCHIN_PRO_RANK_LOADED_TITLE is the only entry with no UrchinTag partner
         * at all. The rest pair with the tags that start at URCHIN_PRO_DIVIDEND_LOADED_TAG by
         * swapping _TITLE for _TAG, except the QIN_QPL entry.
         */
        private lateinit var URCHIN_PRO_RANK_LOADED_TITLE: String
        private lateinit var URCHIN_PRO_DIVIDEND_LOADED_TITLE: String
        private lateinit var URCHIN_PROHISTORY5_LOADED_TITLE: String
        private lateinit var URCHIN_PROHISTORY5_DETAIL_EXPAND_TITLE: String
        private lateinit var URCHIN_PRO_ELITEHORSE_LOADED_TITLE: String
        private lateinit var URCHIN_PRO_MORNING_PAGE_LOADED_TITLE: String
        private lateinit var URCHIN_PRO_MORNING_DETAIL_LOADED_TITLE: String
        private lateinit var URCHIN_PRO_MORNING_DETAIL_VIDEO_LOADED_TITLE: String
        private lateinit var URCHIN_PRO_REAL_TIME_ODDS_QIN_QPL_LOADED_TITLE: String
        private lateinit var URCHIN_PRO_REAL_TIME_ODDS_DOUBLE_LOADED_TITLE: String
        private lateinit var URCHIN_PRO_REAL_TIME_ODDS_FORECAST_LOADED_TITLE: String
        private lateinit var URCHIN_PRO_REAL_TIME_ODDS_TCETRI_LOADED_TITLE: String
        private lateinit var URCHIN_PRO_REAL_TIME_ODDS_QTTF4F_LOADED_TITLE: String


        /**
         * From here to the end, every title has an UrchinTag partner with the same stem and _TAG
         * in place of _TITLE. The two exceptions are the check-out predict entry and the last
         * three, which reuse the exact same name.
         */
        private lateinit var URCHIN_LOGIN_START_TITLE: String
        private lateinit var URCHIN_LOGIN_EMAIL_TITLE: String
        private lateinit var URCHIN_LOGIN_FB_TITLE: String
        private lateinit var URCHIN_LOGIN_REG_EMAIL_TITLE: String
        private lateinit var URCHIN_LOGIN_REG_FB_TITLE: String

        private lateinit var URCHIN_LOVEISLAND_START_TITLE: String

        private lateinit var URCHIN_PREDICT_START_TITLE: String
        /**
         * Its UrchinTag partner is spelled URCHIN_CHECKOUT_PREDICT_START_TAG, without the
         * underscore between CHECK and OUT. Any lookup that builds one name from the other has to
         * map this pair explicitly.
         */
        private lateinit var URCHIN_CHECK_OUT_PREDICT_START_TITLE: String
        private lateinit var URCHIN_PREDICT_NOT_AVAILABLE_TITLE: String
        private lateinit var URCHIN_PREDICT_SHOW_PRICE_TITLE: String
        private lateinit var URCHIN_PREDICT_PURCHASE_TITLE: String
        private lateinit var URCHIN_PREDICT_TRANSACTIONS_TITLE: String
        private lateinit var URCHIN_PREDICT_MENU_START_TITLE: String

        private lateinit var URCHIN_ALLUP_START_TITLE: String
        private lateinit var URCHIN_ALLUP_NOT_AVAILABLE_TITLE: String
        private lateinit var URCHIN_ALLUP_SHOW_PRICE_TITLE: String
        private lateinit var URCHIN_ALLUP_PURCHASE_TITLE: String
        private lateinit var URCHIN_ALLUP_TRANSACTIONS_TITLE: String
        private lateinit var URCHIN_ALLUP_RECORD_START_TITLE: String

        private lateinit var URCHIN_BUYCOINS_CLICK_TITLE: String
        private lateinit var URCHIN_BUYCOINS_PURCHASE_TITLE: String
        private lateinit var URCHIN_BUYCOINS_PURCHASE_SUCCESS_TITLE: String

        private lateinit var URCHIN_REDEEM_CLICK_TITLE: String
        private lateinit var URCHIN_SEND_REDEEM_CODE_TITLE: String
        private lateinit var URCHIN_REDEEM_SUCCESS_TITLE: String

        private lateinit var URCHIN_PRO_PURCHASE_TITLE: String
        private lateinit var URCHIN_PRO_SHOW_PRICE_TITLE: String
        private lateinit var URCHIN_PRO_PAGE_TITLE: String

        private lateinit var URCHIN_SMART_MONEY_FINISH_LOADING_TITLE: String
        private lateinit var URCHIN_SMART_MONEY_SHOW_PRO_PRICE_TITLE: String
        private lateinit var URCHIN_SMART_MONEY_PURCHASE_TITLE: String
        private lateinit var URCHIN_SMART_MONEY_MENU_START_TITLE: String

        private lateinit var URCHIN_TIPS_ARENA_START_TITLE: String
        private lateinit var URCHIN_TIPS_ARENA_SELECTION_FORECAST_LOADED_TITLE: String
        private lateinit var URCHIN_TIPS_ARENA_SELECTION_TRIO_LOADED_TITLE: String
        private lateinit var URCHIN_TIPS_ARENA_RANKING_LOADED_TITLE: String
        private lateinit var URCHIN_TIPS_ARENA_RESULT_LOADED_TITLE: String
        private lateinit var URCHIN_TIPS_ARENA_RESULT_MONTHLY_START_TITLE: String
        private lateinit var URCHIN_TIPS_ARENA_RESULT_MONTHLY_LOADED_TITLE: String

        /**
         * These three drop the _TITLE suffix and appear with identical names in UrchinTag. Inside
         * this object, an unqualified reference resolves to these private fields, not to the
         * public ones in UrchinTag.
         */
        private lateinit var URCHIN_COMBO_JOCKEY_PAGE: String
        private lateinit var URCHIN_JOCK_STAB_SCORE_CARDS_PAGE: String
        private lateinit var URCHIN_JOCKEY_CHALLENGE_PAGE: String
    }

    /**
     * Each property here has a public getter and a private setter, so an assignment compiles only
     * inside this object's body, and everywhere else the values are read-only. Unlike UrchinTitle,
     * this object starts at the PRO dividend entry. It has nothing matching the request template,
     * odds, school or PRO rank titles.
     */
    object UrchinTag {

        /**
         * Callers outside this file cannot guard a read with
         * ::URCHIN_PRO_DIVIDEND_LOADED_TAG.isInitialized. Kotlin allows that check only for a
         * property declared in the same type, in an outer type, or at top level of the same file.
         * Any other caller that reads a tag while it is still unset gets
         * UninitializedPropertyAccessException.
         */
        lateinit var URCHIN_PRO_DIVIDEND_LOADED_TAG: String
            private set
        lateinit var URCHIN_PROHISTORY5_LOADED_TAG: String
            private set
        lateinit var URCHIN_PROHISTORY5_DETAIL_EXPAND_TAG: String
            private set
        lateinit var URCHIN_PRO_ELITEHORSE_LOADED_TAG: String
            private set

        lateinit var URCHIN_PRO_MORNING_PAGE_LOADED_TAG: String
            private set
        lateinit var URCHIN_PRO_MORNING_DETAIL_LOADED_TAG: String
            private set
        lateinit var URCHIN_PRO_MORNING_DETAIL_VIDEO_LOADED_TAG: String
            private set

        /**
         * Here the stem reads WIN_QPL, where the matching position in UrchinTitle reads QIN_QPL.
         * Code that pairs tags and titles by swapping suffixes will not link these two unless it
         * maps them explicitly.
         */
        lateinit var URCHIN_PRO_REAL_TIME_ODDS_WIN_QPL_LOADED_TAG: String
            private set
        lateinit var URCHIN_PRO_REAL_TIME_ODDS_DOUBLE_LOADED_TAG: String
            private set
        lateinit var URCHIN_PRO_REAL_TIME_ODDS_FORECAST_LOADED_TAG: String
            private set
        lateinit var URCHIN_PRO_REAL_TIME_ODDS_TCETRI_LOADED_TAG: String
            private set
        lateinit var URCHIN_PRO_REAL_TIME_ODDS_QTTF4F_LOADED_TAG: String
            private set

        lateinit var URCHIN_LOGIN_START_TAG: String
            private set
        lateinit var URCHIN_LOGIN_EMAIL_TAG: String
            private set
        lateinit var URCHIN_LOGIN_FB_TAG: String
            private set
        lateinit var URCHIN_LOGIN_REG_EMAIL_TAG: String
            private set
        lateinit var URCHIN_LOGIN_REG_FB_TAG: String
            private set

        lateinit var URCHIN_LOVEISLAND_START_TAG: String
            private set

        /**
         * The order here differs from UrchinTitle: MENU_START comes second here and last there.
         * That has no runtime effect, because lateinit fields take no initializers and so nothing
         * depends on their declaration order.
         */
        lateinit var URCHIN_PREDICT_START_TAG: String
            private set
        lateinit var URCHIN_PREDICT_MENU_START_TAG: String
            private set
        lateinit var URCHIN_CHECKOUT_PREDICT_START_TAG: String
            private set
        lateinit var URCHIN_PREDICT_NOT_AVAILABLE_TAG: String
            private set
        lateinit var URCHIN_PREDICT_SHOW_PRICE_TAG: String
            private set
        lateinit var URCHIN_PREDICT_PURCHASE_TAG: String
            private set
        lateinit var URCHIN_PREDICT_TRANSACTIONS_TAG: String
            private set

        lateinit var URCHIN_ALLUP_START_TAG: String
            private set
        lateinit var URCHIN_ALLUP_NOT_AVAILABLE_TAG: String
            private set
        lateinit var URCHIN_ALLUP_SHOW_PRICE_TAG: String
            private set
        lateinit var URCHIN_ALLUP_PURCHASE_TAG: String
            private set
        lateinit var URCHIN_ALLUP_TRANSACTIONS_TAG: String
            private set
        lateinit var URCHIN_ALLUP_RECORD_START_TAG: String
            private set

        lateinit var URCHIN_BUYCOINS_CLICK_TAG: String
            private set
        lateinit var URCHIN_BUYCOINS_PURCHASE_TAG: String
            private set
        lateinit var URCHIN_BUYCOINS_PURCHASE_SUCCESS_TAG: String
            private set

        lateinit var URCHIN_REDEEM_CLICK_TAG: String
            private set
        lateinit var URCHIN_SEND_REDEEM_CODE_TAG: String
            private set
        lateinit var URCHIN_REDEEM_SUCCESS_TAG: String
            private set

        lateinit var URCHIN_PRO_PURCHASE_TAG: String
            private set
        lateinit var URCHIN_PRO_SHOW_PRICE_TAG: String
            private set
        lateinit var URCHIN_PRO_PAGE_TAG: String
            private set

        lateinit var URCHIN_SMART_MONEY_FINISH_LOADING_TAG: String
            private set
        lateinit var URCHIN_SMART_MONEY_SHOW_PRO_PRICE_TAG: String
            private set
        lateinit var URCHIN_SMART_MONEY_PURCHASE_TAG: String
            private set
        lateinit var URCHIN_SMART_MONEY_MENU_START_TAG: String
            private set

        lateinit var URCHIN_TIPS_ARENA_START_TAG: String
            private set
        lateinit var URCHIN_TIPS_ARENA_SELECTION_FORECAST_LOADED_TAG: String
            private set
        lateinit var URCHIN_TIPS_ARENA_SELECTION_TRIO_LOADED_TAG: String
            private set
        lateinit var URCHIN_TIPS_ARENA_RANKING_LOADED_TAG: String
            private set
        lateinit var URCHIN_TIPS_ARENA_RESULT_LOADED_TAG: String
            private set
        lateinit var URCHIN_TIPS_ARENA_RESULT_MONTHLY_START_TAG: String
            private set
        lateinit var URCHIN_TIPS_ARENA_RESULT_MONTHLY_LOADED_TAG: String
            private set

        /**
         * These three share exact names with the last three fields of UrchinTitle. The enclosing
         * object decides which one a reference means, so code outside both objects must qualify
         * them, for example UrchinTag.URCHIN_COMBO_JOCKEY_PAGE.
         */
        lateinit var URCHIN_COMBO_JOCKEY_PAGE: String
            private set
        lateinit var URCHIN_JOCK_STAB_SCORE_CARDS_PAGE: String
            private set
        lateinit var URCHIN_JOCKEY_CHALLENGE_PAGE: String
            private set

    }

}

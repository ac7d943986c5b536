/*
 * Keeps a fixed set of analytics title strings, plus one request template, inside a single Kotlin
 * object nested in GAUrchinKeyString, and hands each one out through its own getter. Every field
 * is a private read-only val, so code elsewhere can reach a value only through the matching get
 * method and can never replace it. Each getter returns one value as it stands, with no formatting,
 * lookup or fallback. Because UrchinTitle is an object, there is one shared copy, reached as
 * GAUrchinKeyString.UrchinTitle without making an instance of the outer class. The getters keep no
 * state between calls, so they can be called in any order and any number of times.
 */
package on.racing.com.horseboss.google_analytics

/**
 * GAUrchinKeyString declares no fields or methods of its own; it only serves as the qualifier in
 * front of UrchinTitle, so creating an instance of it gives nothing extra.
 */
class GAUrchinKeyString {
    // Holds the analytics title strings and gives read access to each of them.
    object UrchinTitle {
        /**
         * URCHIN_REQUEST_TEMPLATE is the only field here whose name does not end in TITLE; its
         * getter returns it untouched, so any filling-in or joining with a title has to happen in
         * the calling code.
         */
        private val URCHIN_REQUEST_TEMPLATE: String

        // Entrance
        private val URCHIN_ENTRANCE_START_TITLE: String

        // Office
        private val URCHIN_OFFICE_START_TITLE: String
        /**
         * Office entries use a START, SELECT, PHOTO, VIDEO, TEACHER or LESSON suffix; keeping that
         * naming pattern when adding one keeps the field name and getter name in step.
         */
        private val URCHIN_SETTING_START_TITLE: String
        private val URCHIN_SECRETARY_START_TITLE: String
        private val URCHIN_SECRETARY_SELECT_TITLE: String
        private val URCHIN_SECRETARY_PHOTO_TITLE: String
        private val URCHIN_SECRETARY_VIDEO_TITLE: String
        private val URCHIN_SCHOOL_START_TITLE: String
        private val URCHIN_SCHOOL_TEACHER_TITLE: String
        private val URCHIN_SCHOOL_LESSON_TITLE: String

        /**
         * These five entries have no heading but follow the same private val pattern, each paired
         * with a same-named getter further down.
         */
        private val URCHIN_RACINGNEWS_START_TITLE: String
        private val URCHIN_NEWSCONTENT_LOADED_TITLE: String
        private val URCHIN_RACINGVIDEO_START_TITLE: String
        private val URCHIN_RACINGVIDEO_VIEW_TITLE: String
        private val URCHIN_RACINGMSG_LOADED_TITLE: String

        /**
         * One field per odds screen name; each is reached only through its matching getter, so
         * removing a field here also means removing the getter that reads it.
         */
        private val URCHIN_CALCULATOR_LOADED_TITLE: String
        private val URCHIN_ODDS_WIN_LOADED_TITLE: String
        private val URCHIN_ODDS_PLA_LOADED_TITLE: String
        private val URCHIN_ODDS_QIN_LOADED_TITLE: String
        private val URCHIN_ODDS_QPL_LOADED_TITLE: String
        private val URCHIN_ODDS_TCE_LOADED_TITLE: String
        private val URCHIN_ODDS_TRI_LOADED_TITLE: String
        /**
         * F_F keeps its underscore in the getter name as well, so callers must write
         * getURCHIN_ODDS_F_F_LOADED_TITLE exactly.
         */
        private val URCHIN_ODDS_F_F_LOADED_TITLE: String
        private val URCHIN_ODDS_DBL_LOADED_TITLE: String
        private val URCHIN_ODDS_QTT_LOADED_TITLE: String
        private val URCHIN_FAMOUSTIPS_LOADED_TITLE: String
        private val URCHIN_DOUBLE_3_TIPS_LOADED_TITLE: String
        private val URCHIN_OS_RANK_LOADED_TITLE: String
        private val URCHIN_OS_DIVIDEND_LOADED_TITLE: String
        private val URCHIN_RANK_LOADED_TITLE: String
        private val URCHIN_DIVIDEND_LOADED_TITLE: String
        private val URCHIN_COMPOSITE_WIN_LOADED_TITLE: String
        private val URCHIN_HISTORY5_LOADED_TITLE: String
        private val URCHIN_ELITEHORSE_LOADED_TITLE: String
        private val URCHIN_MATCHJOCKEY_LOADED_TITLE: String
        private val URCHIN_MATCHTRAINER_LOADED_TITLE: String
        private val URCHIN_RESULTJOCKEY_LOADED_TITLE: String
        private val URCHIN_RESULTTRAINER_LOADED_TITLE: String
        private val URCHIN_MORNING_PAGE_LOADED_TITLE: String
        /**
         * The REAL_TIME_ODDS block here is mirrored by a PRO_REAL_TIME_ODDS block in the next
         * group, one PRO entry for each of these five.
         */
        private val URCHIN_REAL_TIME_ODDS_QIN_QPL_LOADED_TITLE: String
        private val URCHIN_REAL_TIME_ODDS_DOUBLE_LOADED_TITLE: String
        private val URCHIN_REAL_TIME_ODDS_FORECAST_LOADED_TITLE: String
        private val URCHIN_REAL_TIME_ODDS_TCETRI_LOADED_TITLE: String
        /**
         * This name ends in QTTF4f with a lowercase f, while its PRO counterpart ends in QTTF4F;
         * Kotlin identifiers are case-sensitive, so the two getters differ in that letter and each
         * must be called with its own spelling.
         */
        private val URCHIN_REAL_TIME_ODDS_QTTF4f_LOADED_TITLE: String

        /**
         * The PRO_ entries mostly shadow names from the previous group, such as PRO_RANK next to
         * RANK and PRO_DIVIDEND next to DIVIDEND, but they are separate values and a caller picks
         * one by calling the PRO or non-PRO getter.
         */
        private val URCHIN_SCHEDULE_START_TITLE: String
        private val URCHIN_PRO_RANK_LOADED_TITLE: String
        private val URCHIN_PRO_DIVIDEND_LOADED_TITLE: String
        private val URCHIN_PROHISTORY5_LOADED_TITLE: String
        /**
         * PROHISTORY5 is written without an underscore after PRO, unlike the other PRO_ entries,
         * and both its getters keep that spelling.
         */
        private val URCHIN_PROHISTORY5_DETAIL_EXPAND_TITLE: String
        private val URCHIN_PRO_ELITEHORSE_LOADED_TITLE: String
        private val URCHIN_PRO_MORNING_PAGE_LOADED_TITLE: String
        private val URCHIN_PRO_MORNING_DETAIL_LOADED_TITLE: String
        private val URCHIN_PRO_MORNING_DETAIL_VIDEO_LOADED_TITLE: String
        private val URCHIN_PRO_REAL_TIME_ODDS_QIN_QPL_LOADED_TITLE: String
        private val URCHIN_PRO_REAL_TIME_ODDS_DOUBLE_LOADED_TITLE: String
        private val URCHIN_PRO_REAL_TIME_ODDS_FORECAST_LOADED_TITLE: String
        private val URCHIN_PRO_REAL_TIME_ODDS_TCETRI_LOADED_TITLE: String
        /**
         * Uppercase F at the end, unlike the lowercase f in the non-PRO field above.
         */
        private val URCHIN_PRO_REAL_TIME_ODDS_QTTF4F_LOADED_TITLE: String

        // Login
        private val URCHIN_LOGIN_START_TITLE: String

        /*
        * ----------------------- DATA ACCESS ---------------------------
        * */
        fun getURCHIN_REQUEST_TEMPLATE(): String {
            // Kotlin strings are immutable, so handing back the same reference lets no caller
            // alter what the object holds.
            return URCHIN_REQUEST_TEMPLATE
        }

        // Entrance
        fun getURCHIN_ENTRANCE_START_TITLE(): String {
            // Like every getter here this is a plain function, not a public property, so Kotlin
            // callers write it with parentheses and Java callers reach it as
            // UrchinTitle.INSTANCE.getURCHIN_ENTRANCE_START_TITLE().
            return URCHIN_ENTRANCE_START_TITLE
        }

        // Office
        fun getURCHIN_OFFICE_START_TITLE(): String {
            return URCHIN_OFFICE_START_TITLE
        }

        /**
         * The field's value is fixed once the object is created, so repeated calls give the same
         * string.
         */
        fun getURCHIN_SETTING_START_TITLE(): String {
            return URCHIN_SETTING_START_TITLE
        }

        /**
         * The four SECRETARY getters each return their own field; none builds on another.
         */
        fun getURCHIN_SECRETARY_START_TITLE(): String {
            return URCHIN_SECRETARY_START_TITLE
        }

        fun getURCHIN_SECRETARY_SELECT_TITLE(): String {
            return URCHIN_SECRETARY_SELECT_TITLE
        }

        fun getURCHIN_SECRETARY_PHOTO_TITLE(): String {
            return URCHIN_SECRETARY_PHOTO_TITLE
        }

        fun getURCHIN_SECRETARY_VIDEO_TITLE(): String {
            return URCHIN_SECRETARY_VIDEO_TITLE
        }

        fun getURCHIN_SCHOOL_START_TITLE(): String {
            return URCHIN_SCHOOL_START_TITLE
        }

        fun getURCHIN_SCHOOL_TEACHER_TITLE(): String {
            return URCHIN_SCHOOL_TEACHER_TITLE
        }

        fun getURCHIN_SCHOOL_LESSON_TITLE(): String {
            return URCHIN_SCHOOL_LESSON_TITLE
        }

        /**
         * From here the getters follow the same order as the field declarations above, one getter
         * per field.
         */
        fun getURCHIN_RACINGNEWS_START_TITLE(): String {
            return URCHIN_RACINGNEWS_START_TITLE
        }

        fun getURCHIN_NEWSCONTENT_LOADED_TITLE(): String {
            return URCHIN_NEWSCONTENT_LOADED_TITLE
        }

        fun getURCHIN_RACINGVIDEO_START_TITLE(): String {
            return URCHIN_RACINGVIDEO_START_TITLE
        }

        fun getURCHIN_RACINGVIDEO_VIEW_TITLE(): String {
            return URCHIN_RACINGVIDEO_VIEW_TITLE
        }

        fun getURCHIN_RACINGMSG_LOADED_TITLE(): String {
            return URCHIN_RACINGMSG_LOADED_TITLE
        }

        fun getURCHIN_CALCULATOR_LOADED_TITLE(): String {
            return URCHIN_CALCULATOR_LOADED_TITLE
        }

        /**
         * The odds getters differ only in the field they read; choosing a title for a given odds
         * screen means choosing the getter by name.
         */
        fun getURCHIN_ODDS_WIN_LOADED_TITLE(): String {
            return URCHIN_ODDS_WIN_LOADED_TITLE
        }

        fun getURCHIN_ODDS_PLA_LOADED_TITLE(): String {
            return URCHIN_ODDS_PLA_LOADED_TITLE
        }

        fun getURCHIN_ODDS_QIN_LOADED_TITLE(): String {
            return URCHIN_ODDS_QIN_LOADED_TITLE
        }

        fun getURCHIN_ODDS_QPL_LOADED_TITLE(): String {
            return URCHIN_ODDS_QPL_LOADED_TITLE
        }

        fun getURCHIN_ODDS_TCE_LOADED_TITLE(): String {
            return URCHIN_ODDS_TCE_LOADED_TITLE
        }

        fun getURCHIN_ODDS_TRI_LOADED_TITLE(): String {
            return URCHIN_ODDS_TRI_LOADED_TITLE
        }

        fun getURCHIN_ODDS_F_F_LOADED_TITLE(): String {
            return URCHIN_ODDS_F_F_LOADED_TITLE
        }

        fun getURCHIN_ODDS_DBL_LOADED_TITLE(): String {
            return URCHIN_ODDS_DBL_LOADED_TITLE
        }

        fun getURCHIN_ODDS_QTT_LOADED_TITLE(): String {
            return URCHIN_ODDS_QTT_LOADED_TITLE
        }

        fun getURCHIN_FAMOUSTIPS_LOADED_TITLE(): String {
            return URCHIN_FAMOUSTIPS_LOADED_TITLE
        }

        fun getURCHIN_DOUBLE_3_TIPS_LOADED_TITLE(): String {
            return URCHIN_DOUBLE_3_TIPS_LOADED_TITLE
        }

        fun getURCHIN_OS_RANK_LOADED_TITLE(): String {
            return URCHIN_OS_RANK_LOADED_TITLE
        }

        fun getURCHIN_OS_DIVIDEND_LOADED_TITLE(): String {
            return URCHIN_OS_DIVIDEND_LOADED_TITLE
        }

        /**
         * RANK and DIVIDEND here are separate from the OS_ and PRO_ variants; each of the three
         * has its own field and getter.
         */
        fun getURCHIN_RANK_LOADED_TITLE(): String {
            return URCHIN_RANK_LOADED_TITLE
        }

        fun getURCHIN_DIVIDEND_LOADED_TITLE(): String {
            return URCHIN_DIVIDEND_LOADED_TITLE
        }

        fun getURCHIN_COMPOSITE_WIN_LOADED_TITLE(): String {
            return URCHIN_COMPOSITE_WIN_LOADED_TITLE
        }

        fun getURCHIN_HISTORY5_LOADED_TITLE(): String {
            return URCHIN_HISTORY5_LOADED_TITLE
        }

        fun getURCHIN_ELITEHORSE_LOADED_TITLE(): String {
            return URCHIN_ELITEHORSE_LOADED_TITLE
        }

        fun getURCHIN_MATCHJOCKEY_LOADED_TITLE(): String {
            return URCHIN_MATCHJOCKEY_LOADED_TITLE
        }

        fun getURCHIN_MATCHTRAINER_LOADED_TITLE(): String {
            return URCHIN_MATCHTRAINER_LOADED_TITLE
        }

        fun getURCHIN_RESULTJOCKEY_LOADED_TITLE(): String {
            return URCHIN_RESULTJOCKEY_LOADED_TITLE
        }

        fun getURCHIN_RESULTTRAINER_LOADED_TITLE(): String {
            return URCHIN_RESULTTRAINER_LOADED_TITLE
        }

        fun getURCHIN_MORNING_PAGE_LOADED_TITLE(): String {
            return URCHIN_MORNING_PAGE_LOADED_TITLE
        }

        /**
         * The QIN_QPL getter covers one combined entry rather than calling the separate QIN and
         * QPL getters.
         */
        fun getURCHIN_REAL_TIME_ODDS_QIN_QPL_LOADED_TITLE(): String {
            return URCHIN_REAL_TIME_ODDS_QIN_QPL_LOADED_TITLE
        }

        fun getURCHIN_REAL_TIME_ODDS_DOUBLE_LOADED_TITLE(): String {
            return URCHIN_REAL_TIME_ODDS_DOUBLE_LOADED_TITLE
        }

        fun getURCHIN_REAL_TIME_ODDS_FORECAST_LOADED_TITLE(): String {
            return URCHIN_REAL_TIME_ODDS_FORECAST_LOADED_TITLE
        }

        fun getURCHIN_REAL_TIME_ODDS_TCETRI_LOADED_TITLE(): String {
            return URCHIN_REAL_TIME_ODDS_TCETRI_LOADED_TITLE
        }

        /**
         * Callers must spell this getter with the lowercase f to match the field.
         */
        fun getURCHIN_REAL_TIME_ODDS_QTTF4f_LOADED_TITLE(): String {
            return URCHIN_REAL_TIME_ODDS_QTTF4f_LOADED_TITLE
        }

        /**
         * The SCHEDULE and PRO getters follow, in the same order as their fields.
         */
        fun getURCHIN_SCHEDULE_START_TITLE(): String {
            return URCHIN_SCHEDULE_START_TITLE
        }

        fun getURCHIN_PRO_RANK_LOADED_TITLE(): String {
            return URCHIN_PRO_RANK_LOADED_TITLE
        }

        fun getURCHIN_PRO_DIVIDEND_LOADED_TITLE(): String {
            return URCHIN_PRO_DIVIDEND_LOADED_TITLE
        }

        fun getURCHIN_PROHISTORY5_LOADED_TITLE(): String {
            return URCHIN_PROHISTORY5_LOADED_TITLE
        }

        /**
         * The only getter in this group ending in DETAIL_EXPAND_TITLE rather than LOADED_TITLE.
         */
        fun getURCHIN_PROHISTORY5_DETAIL_EXPAND_TITLE(): String {
            return URCHIN_PROHISTORY5_DETAIL_EXPAND_TITLE
        }

        fun getURCHIN_PRO_ELITEHORSE_LOADED_TITLE(): String {
            return URCHIN_PRO_ELITEHORSE_LOADED_TITLE
        }

        fun getURCHIN_PRO_MORNING_PAGE_LOADED_TITLE(): String {
            return URCHIN_PRO_MORNING_PAGE_LOADED_TITLE
        }

        fun getURCHIN_PRO_MORNING_DETAIL_LOADED_TITLE(): String {
            return URCHIN_PRO_MORNING_DETAIL_LOADED_TITLE
        }

        fun getURCHIN_PRO_MORNING_DETAIL_VIDEO_LOADED_TITLE(): String {
            return URCHIN_PRO_MORNING_DETAIL_VIDEO_LOADED_TITLE
        }

        fun getURCHIN_PRO_REAL_TIME_ODDS_QIN_QPL_LOADED_TITLE(): String {
            return URCHIN_PRO_REAL_TIME_ODDS_QIN_QPL_LOADED_TITLE
        }

        fun getURCHIN_PRO_REAL_TIME_ODDS_DOUBLE_LOADED_TITLE(): String {
            return URCHIN_PRO_REAL_TIME_ODDS_DOUBLE_LOADED_TITLE
        }

        fun getURCHIN_PRO_REAL_TIME_ODDS_FORECAST_LOADED_TITLE(): String {
            return URCHIN_PRO_REAL_TIME_ODDS_FORECAST_LOADED_TITLE
        }

        fun getURCHIN_PRO_REAL_TIME_ODDS_TCETRI_LOADED_TITLE(): String {
            return URCHIN_PRO_REAL_TIME_ODDS_TCETRI_LOADED_TITLE
        }

        /**
         * Uppercase F at the end, matching its field; the non-PRO getter uses a lowercase f.
         */
        fun getURCHIN_PRO_REAL_TIME_ODDS_QTTF4F_LOADED_TITLE(): String {
            return URCHIN_PRO_REAL_TIME_ODDS_QTTF4F_LOADED_TITLE
        }

        // Login
        fun getURCHIN_LOGIN_START_TITLE(): String {
            return URCHIN_LOGIN_START_TITLE
        }

        /**
         * The Login heading covers START, EMAIL, FB, REG_EMAIL and REG_FB entries; each getter
         * returns its value unchanged.
         */
        fun getURCHIN_LOGIN_EMAIL_TITLE(): String {
            return URCHIN_LOGIN_EMAIL_TITLE
        }

        fun getURCHIN_LOGIN_FB_TITLE(): String {
            return URCHIN_LOGIN_FB_TITLE
        }

        fun getURCHIN_LOGIN_REG_EMAIL_TITLE(): String {
            return URCHIN_LOGIN_REG_EMAIL_TITLE
        }

        fun getURCHIN_LOGIN_REG_FB_TITLE(): String {
            return URCHIN_LOGIN_REG_FB_TITLE
        }

        /**
         * From here to the end, each getter returns the identifier of the same name with no
         * processing; every getter follows the same one-line pattern.
         */
        fun getURCHIN_LOVEISLAND_START_TITLE(): String {
            return URCHIN_LOVEISLAND_START_TITLE
        }

        /**
         * The PREDICT getters come in START, NOT_AVAILABLE, SHOW_PRICE, PURCHASE, TRANSACTIONS and
         * MENU_START forms; the ALLUP getters below repeat most of that set.
         */
        fun getURCHIN_PREDICT_START_TITLE(): String {
            return URCHIN_PREDICT_START_TITLE
        }

        fun getURCHIN_CHECK_OUT_PREDICT_START_TITLE(): String {
            return URCHIN_CHECK_OUT_PREDICT_START_TITLE
        }

        fun getURCHIN_PREDICT_NOT_AVAILABLE_TITLE(): String {
            return URCHIN_PREDICT_NOT_AVAILABLE_TITLE
        }

        fun getURCHIN_PREDICT_SHOW_PRICE_TITLE(): String {
            return URCHIN_PREDICT_SHOW_PRICE_TITLE
        }

        fun getURCHIN_PREDICT_PURCHASE_TITLE(): String {
            return URCHIN_PREDICT_PURCHASE_TITLE
        }

        fun getURCHIN_PREDICT_TRANSACTIONS_TITLE(): String {
            return URCHIN_PREDICT_TRANSACTIONS_TITLE
        }

        fun getURCHIN_PREDICT_MENU_START_TITLE(): String {
            return URCHIN_PREDICT_MENU_START_TITLE
        }

        /**
         * ALLUP mirrors the PREDICT set and adds a RECORD_START entry.
         */
        fun getURCHIN_ALLUP_START_TITLE(): String {
            return URCHIN_ALLUP_START_TITLE
        }

        fun getURCHIN_ALLUP_NOT_AVAILABLE_TITLE(): String {
            return URCHIN_ALLUP_NOT_AVAILABLE_TITLE
        }

        fun getURCHIN_ALLUP_SHOW_PRICE_TITLE(): String {
            return URCHIN_ALLUP_SHOW_PRICE_TITLE
        }

        fun getURCHIN_ALLUP_PURCHASE_TITLE(): String {
            return URCHIN_ALLUP_PURCHASE_TITLE
        }

        fun getURCHIN_ALLUP_TRANSACTIONS_TITLE(): String {
            return URCHIN_ALLUP_TRANSACTIONS_TITLE
        }

        fun getURCHIN_ALLUP_RECORD_START_TITLE(): String {
            return URCHIN_ALLUP_RECORD_START_TITLE
        }

        /**
         * The BUYCOINS getters cover CLICK, PURCHASE and PURCHASE_SUCCESS entries.
         */
        fun getURCHIN_BUYCOINS_CLICK_TITLE(): String {
            return URCHIN_BUYCOINS_CLICK_TITLE
        }

        fun getURCHIN_BUYCOINS_PURCHASE_TITLE(): String {
            return URCHIN_BUYCOINS_PURCHASE_TITLE
        }

        fun getURCHIN_BUYCOINS_PURCHASE_SUCCESS_TITLE(): String {
            return URCHIN_BUYCOINS_PURCHASE_SUCCESS_TITLE
        }

        /**
         * The REDEEM getters cover CLICK, SEND_REDEEM_CODE and SUCCESS entries.
         */
        fun getURCHIN_REDEEM_CLICK_TITLE(): String {
            return URCHIN_REDEEM_CLICK_TITLE
        }

        fun getURCHIN_SEND_REDEEM_CODE_TITLE(): String {
            return URCHIN_SEND_REDEEM_CODE_TITLE
        }

        fun getURCHIN_REDEEM_SUCCESS_TITLE(): String {
            return URCHIN_REDEEM_SUCCESS_TITLE
        }

        /**
         * PRO_PURCHASE, PRO_SHOW_PRICE and PRO_PAGE are separate from the PRO_ screen titles
         * above.
         */
        fun getURCHIN_PRO_PURCHASE_TITLE(): String {
            return URCHIN_PRO_PURCHASE_TITLE
        }

        fun getURCHIN_PRO_SHOW_PRICE_TITLE(): String {
            return URCHIN_PRO_SHOW_PRICE_TITLE
        }

        fun getURCHIN_PRO_PAGE_TITLE(): String {
            return URCHIN_PRO_PAGE_TITLE
        }

        /**
         * The SMART_MONEY getters cover FINISH_LOADING, SHOW_PRO_PRICE, PURCHASE and MENU_START
         * entries.
         */
        fun getURCHIN_SMART_MONEY_FINISH_LOADING_TITLE(): String {
            return URCHIN_SMART_MONEY_FINISH_LOADING_TITLE
        }

        fun getURCHIN_SMART_MONEY_SHOW_PRO_PRICE_TITLE(): String {
            return URCHIN_SMART_MONEY_SHOW_PRO_PRICE_TITLE
        }

        fun getURCHIN_SMART_MONEY_PURCHASE_TITLE(): String {
            return URCHIN_SMART_MONEY_PURCHASE_TITLE
        }

        fun getURCHIN_SMART_MONEY_MENU_START_TITLE(): String {
            return URCHIN_SMART_MONEY_MENU_START_TITLE
        }

        /**
         * The TIPS_ARENA getters cover a start entry, two selection entries, a ranking entry and
         * three result entries.
         */
        fun getURCHIN_TIPS_ARENA_START_TITLE(): String {
            return URCHIN_TIPS_ARENA_START_TITLE
        }

        fun getURCHIN_TIPS_ARENA_SELECTION_FORECAST_LOADED_TITLE(): String {
            return URCHIN_TIPS_ARENA_SELECTION_FORECAST_LOADED_TITLE
        }

        fun getURCHIN_TIPS_ARENA_SELECTION_TRIO_LOADED_TITLE(): String {
            return URCHIN_TIPS_ARENA_SELECTION_TRIO_LOADED_TITLE
        }

        fun getURCHIN_TIPS_ARENA_RANKING_LOADED_TITLE(): String {
            return URCHIN_TIPS_ARENA_RANKING_LOADED_TITLE
        }

        fun getURCHIN_TIPS_ARENA_RESULT_LOADED_TITLE(): String {
            return URCHIN_TIPS_ARENA_RESULT_LOADED_TITLE
        }

        /**
         * The monthly result has both a START and a LOADED entry, so each is returned by its own
         * getter.
         */
        fun getURCHIN_TIPS_ARENA_RESULT_MONTHLY_START_TITLE(): String {
            return URCHIN_TIPS_ARENA_RESULT_MONTHLY_START_TITLE
        }

        fun getURCHIN_TIPS_ARENA_RESULT_MONTHLY_LOADED_TITLE(): String {
            return URCHIN_TIPS_ARENA_RESULT_MONTHLY_LOADED_TITLE
        }

        // Combo Jockey
        fun getURCHIN_COMBO_JOCKEY_PAGE(): String {
            // Names ending in PAGE, not TITLE, are still plain Strings returned unchanged.
            return URCHIN_COMBO_JOCKEY_PAGE
        }

        // Jock Stab Score Cards
        fun getURCHIN_JOCK_STAB_SCORE_CARDS_PAGE(): String {
            // Each of these page getters sits under its own heading comment.
            return URCHIN_JOCK_STAB_SCORE_CARDS_PAGE
        }

        // Jockey Challenge
        fun getURCHIN_JOCKEY_CHALLENGE_PAGE(): String {
            // This getter is the last member of the object, and it returns its value unchanged
            // like all the others.
            return URCHIN_JOCKEY_CHALLENGE_PAGE
        }
    }
}

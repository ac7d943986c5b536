package on.racing.com.horseboss.google_analytics

// Google Analytics page tag paths, grouped in the nested UrchinTag holder.
class GAUrchinKeyString
{
    // The private constructor stops UrchinTag from being instantiated, so the paths are reached
    // only through the companion, as in GAUrchinKeyString.UrchinTag.URCHIN_LOGIN_START_TAG.
    class UrchinTag private constructor() {

        /**
         * These are plain vals, not const, so they cannot be used as annotation arguments, and
         * Java callers reach them through UrchinTag.Companion getters.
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
            val URCHIN_SECRETARY_SELECT_TAG = "android/angel_selection_page/download/[angel_id]"
            val URCHIN_SECRETARY_PHOTO_TAG = "android/angel_selection_page/album/[angel_id]"
            val URCHIN_SECRETARY_VIDEO_TAG = "android/angel_selection_page/video/[angel_id]"

            // school
            val URCHIN_SCHOOL_START_TAG = "android/school_page/main"
            val URCHIN_SCHOOL_TEACHER_TAG = "android/school_page/teacher/[section_id]"
            val URCHIN_SCHOOL_LESSON_TAG = "android/school_page/lesson/[title]"

            // news
            val URCHIN_RACINGNEWS_START_TAG = "android/racing_news/main"
            val URCHIN_NEWSCONTENT_LOADED_TAG = "android/racing_news/content/[id]"

            // video
            val URCHIN_RACINGVIDEO_START_TAG        = "android/racing_video/main"
            val URCHIN_RACINGVIDEO_VIEW_TAG         = "android/racing_video/content/[vid]"

            // message
            val URCHIN_RACINGMSG_LOADED_TAG         = "android/racing_sms/content/[id]"

            // analysis pages
            val URCHIN_ODDS_LOADED_TAG              = "android/calc_comp/get_result/[race_number]"
            val URCHIN_CALCULATOR_LOADED_TAG        = "android/calc_calc/get_result/[race_number]"
            val URCHIN_FAMOUSTIPS_LOADED_TAG        = "android/calc_tips/get_result/[race_number]"
            val URCHIN_DOUBLE_3T_TIPS_LOADED_TAG    = "android/double_3t_tips/get_result/[race_number]"

            /**
             * The "os" variants differ from the rank and dividend paths below only by "os" inside
             * the first segment.
             */
            val URCHIN_OS_RANK_LOADED_TAG           = "android/calc_osstarters/get_result/[race_number]"
            val URCHIN_OS_DIVIDEND_LOADED_TAG       = "android/calc_osresult/get_result/[race_number]"

            val URCHIN_RANK_LOADED_TAG              = "android/calc_starters/get_result/[race_number]"
            val URCHIN_DIVIDEND_LOADED_TAG          = "android/calc_result/get_result/[race_number]"

            val URCHIN_COMPOSITE_WIN_LOADED_TAG     = "android/calc_compwin/get_result/[race_number]"

            val URCHIN_HISTORY5_LOADED_TAG          = "android/calc_5history/get_result/[race_number]"
            val URCHIN_ELITEHORSE_LOADED_TAG        = "android/calc_study/get_result/[race_number]"

            /**
             * The jockey and trainer paths have no placeholder. They differ only by the jock or
             * stab segment, and the race and result groups differ only by the first segment.
             */
            val URCHIN_MATCHJOCKEY_LOADED_TAG       = "android/calc_jock_stab_race/jock/main"
            val URCHIN_MATCHTRAINER_LOADED_TAG      = "android/calc_jock_stab_race/stab/main"

            val URCHIN_RESULTJOCKEY_LOADED_TAG      = "android/calc_jock_stab_result/jock/main"
            val URCHIN_RESULTTRAINER_LOADED_TAG     = "android/calc_jock_stab_result/stab/main"

            val URCHIN_MORNING_PAGE_LOADED_TAG        = "android/calc_morn/get_result/[race_number]"

            // schedule
            val URCHIN_SCHEDULE_START_TAG         = "android/calc_calendar/main"

            // real time odds
            val URCHIN_REAL_TIME_ODDS_QIN_QPL_LOADED_TAG =
                    "android/calc_real_time_odds_qin_qpl/get_result/[race_number]"
            val URCHIN_REAL_TIME_ODDS_DOUBLE_LOADED_TAG =
                    "android/calc_real_time_odds_double/get_result/[race_number]"
            val URCHIN_REAL_TIME_ODDS_FORECAST_LOADED_TAG =
                    "android/calc_real_time_odds_fct/get_result/[race_number]"
            val URCHIN_REAL_TIME_ODDS_TCETRI_LOADED_TAG =
                    "android/calc_real_time_odds_tce_tri/get_result/[race_number]"
            val URCHIN_REAL_TIME_ODDS_QTTF4f_LOADED_TAG =
                    "android/calc_real_time_odds_qtq_f4f/get_result/[race_number]"

            // professional stats
            val URCHIN_PRO_RANK_LOADED_TAG = "android/pro_starters/get_result/[race_number]"
            val URCHIN_PRO_DIVIDEND_LOADED_TAG = "android/pro_result/get_result/[race_number]"
            val URCHIN_PROHISTORY5_LOADED_TAG = "android/pro_5history/get_result/[race_number]"
            /**
             * Two placeholders share one segment, joined by an underscore. If race 3 and horse 7
             * replace them, the path ends in 3_7, and a value that itself contains an underscore
             * could not be split back apart.
             */
            val URCHIN_PROHISTORY5_DETAIL_EXPAND_TAG = "android/pro_5history/show_horse_detail/[race_number]_[horse_number]"
            val URCHIN_PRO_ELITEHORSE_LOADED_TAG = "android/pro_study/get_result/[race_number]"
            val URCHIN_PRO_MORNING_PAGE_LOADED_TAG = "android/pro_morn/get_result/[race_number]"
            val URCHIN_PRO_MORNING_DETAIL_LOADED_TAG = "android/pro_morn_detail/get_result/[race_number]_[horse_number]"
            val URCHIN_PRO_MORNING_DETAIL_VIDEO_LOADED_TAG = "android/pro_morn/get_video/[race_number]"

            // professional step4 : real time odds
            val URCHIN_PRO_REAL_TIME_ODDS_WIN_QPL_LOADED_TAG =
                    "android/pro_real_time_odds_qin_qpl/get_result/[race_number]"
            val URCHIN_PRO_REAL_TIME_ODDS_DOUBLE_LOADED_TAG =
                    "android/pro_real_time_odds_double/get_result/[race_number]"
            val URCHIN_PRO_REAL_TIME_ODDS_FORECAST_LOADED_TAG =
                    "android/pro_real_time_odds_fct/get_result/[race_number]"
            val URCHIN_PRO_REAL_TIME_ODDS_TCETRI_LOADED_TAG =
                    "android/pro_real_time_odds_tce_tri/get_result/[race_number]"
            val URCHIN_PRO_REAL_TIME_ODDS_QTTF4F_LOADED_TAG =
                    "android/pro_real_time_odds_qtq_f4f/get_result/[race_number]"

            // login
            val URCHIN_LOGIN_START_TAG              = "android/login/main"

            /**
             * Login and registration paths come in email and facebook pairs under the same login
             * prefix.
             */
            val URCHIN_LOGIN_EMAIL_TAG              = "android/login/email_login"
            val URCHIN_LOGIN_FB_TAG                 = "android/login/facebook_login"

            val URCHIN_LOGIN_REG_EMAIL_TAG          = "android/login/email_reg"
            val URCHIN_LOGIN_REG_FB_TAG             = "android/login/facebook_reg"

            // love island
            val URCHIN_LOVEISLAND_START_TAG = "android/island/main"

            // predict
            val URCHIN_PREDICT_START_TAG                = "android/predict/main"
            val URCHIN_PREDICT_MENU_START_TAG           = "android/predict_menu/main"
            val URCHIN_CHECKOUT_PREDICT_START_TAG       = "android/check_out_predict/main"
            val URCHIN_PREDICT_NOT_AVAILABLE_TAG        = "android/predict/na"
            val URCHIN_PREDICT_SHOW_PRICE_TAG           = "android/predict/show_price/[predict_number]"
            val URCHIN_PREDICT_PURCHASE_TAG             = "android/predict/purchase/[predict_number]"
            val URCHIN_PREDICT_TRANSACTIONS_TAG         = "android/predict/transactions/[predict_number]"

            // allup
            val URCHIN_ALLUP_START_TAG                 = "android/allup/main"
            val URCHIN_ALLUP_NOT_AVAILABLE_TAG         = "android/allup/na"
            /**
             * Three placeholders share one segment, so the order race, type, odds is part of the
             * path.
             */
            val URCHIN_ALLUP_SHOW_PRICE_TAG            = "android/allup/show_price/[race]_[type]_[odds]"
            val URCHIN_ALLUP_PURCHASE_TAG              = "android/allup/purchase/[race]_[type]_[odds]"
            /**
             * Unlike its allup siblings, this path ends in a fixed "get" with no placeholder.
             */
            val URCHIN_ALLUP_TRANSACTIONS_TAG          = "android/allup/transactions/get"
            val URCHIN_ALLUP_RECORD_START_TAG          = "android/allup_record/main"

            // buy coins page
            val URCHIN_BUYCOINS_CLICK_TAG              = "android/buycoins/main"
            val URCHIN_BUYCOINS_PURCHASE_TAG           = "android/buycoins/purchase/[product_id]"
            /**
             * This path starts with the whole of the purchase prefix above it, so a match on
             * "android/buycoins/purchase/" catches both the attempt and the success.
             */
            val URCHIN_BUYCOINS_PURCHASE_SUCCESS_TAG   = "android/buycoins/purchase/success/[product_id]"

            // redeem
            val URCHIN_REDEEM_CLICK_TAG              = "android/redeemGift/main"
            val URCHIN_SEND_REDEEM_CODE_TAG          = "android/redeemGift/redeemCodeSend"
            /**
             * This path extends the redeemCodeSend path above it, so a prefix match on that path
             * also catches the success.
             */
            val URCHIN_REDEEM_SUCCESS_TAG            = "android/redeemGift/redeemCodeSend/success"

            // professional page
            val URCHIN_PRO_PURCHASE_TAG                 = "android/<page_name>/purchase/[race_number]"
            val URCHIN_PRO_SHOW_PRICE_TAG               = "android/<page_name>/show_price/[race_number]"
            val URCHIN_PRO_PAGE_TAG                     = "android/pro/main"

            // smart money
            val URCHIN_SMART_MONEY_FINISH_LOADING_TAG = "android/smart_money/get_result/[type]_[race_number]"
            val URCHIN_SMART_MONEY_SHOW_PRO_PRICE_TAG = "android/smart_money/show_price/[type]_[race_number]"
            val URCHIN_SMART_MONEY_PURCHASE_TAG       = "android/smart_money/purchase/[type]_[race_number]"
            val URCHIN_SMART_MONEY_MENU_START_TAG     = "android/smart_money_menu/main"

            // tips arena
            val URCHIN_TIPS_ARENA_START_TAG = "android/tips_ranking/main"

            val URCHIN_TIPS_ARENA_SELECTION_FORECAST_LOADED_TAG    = "android/tips_ranking_fct/get_result/[race_number]"
            val URCHIN_TIPS_ARENA_SELECTION_TRIO_LOADED_TAG = "android/tips_ranking_tri/get_result/[race_number]"

            /**
             * This one takes a month rather than a race number.
             */
            val URCHIN_TIPS_ARENA_RANKING_LOADED_TAG = "android/tips_ranking_ranking/get_result/[month]"

            val URCHIN_TIPS_ARENA_RESULT_LOADED_TAG = "android/tips_ranking_result/get_result"

            val URCHIN_TIPS_ARENA_RESULT_MONTHLY_START_TAG  = "/android/tips_postTipsHistory/main"
            val URCHIN_TIPS_ARENA_RESULT_MONTHLY_LOADED_TAG = "/android/tips_postTipsHistory/get_result/[yearmonth]"

            val URCHIN_COMBO_JOCKEY_PAGE                    = "android/combo_jock_stab/main"

            val URCHIN_JOCK_STAB_SCORE_CARDS_PAGE           = "android/jock_stab_score_cards/main"

            // jockey challenge
            val URCHIN_JOCKEY_CHALLENGE_PAGE                 = "android/jock_stab_challenge/main"
        }  // companion object
    } // class UrchinTag
}

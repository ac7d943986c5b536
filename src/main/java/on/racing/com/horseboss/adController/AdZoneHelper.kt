/*
 * Keeps a fixed set of string zone ids as read-only properties of a singleton, so callers pick an
 * id by property name; the object holds no logic or changing state.
 */
package on.racing.com.horseboss.adController

// Ad zone ids used for the bottom banner of each screen
object AdZoneHelper {

    /**
     * DEFAULT is one more id next to the named ones; nothing in this object falls back to it by
     * itself.
     */
    val BOTM_BANNER_DEFAULT       = "2142"

    val BOTM_BANNER_RANK          = "2120"

    val BOTM_BANNER_DIVIDEND      = "2121"

    val BOTM_BANNER_OSRANK        = "2555"

    val BOTM_BANNER_OSDIVIDEND    = "2556"

    val BOTM_BANNER_HISTORY5      = "2122"

    val BOTM_BANNER_TIPS          = "2123"

    val BOTM_BANNER_COMBWIN       = "2124"

    val BOTM_BANNER_ELITEHORSE    = "2125"

    val BOTM_BANNER_MORNINGWORK   = "3378"

    val BOTM_BANNER_MATCHJOCKEY   = "2126"

    val BOTM_BANNER_MATCHTRAINER  = "2127"

    val BOTM_BANNER_RESULTJOCKEY  = "2128"

    val BOTM_BANNER_RESULTTRAINER = "2129"

    val BOTM_BANNER_CALCULATOR    = "2130"

    val BOTM_BANNER_ODDSWIN       = "2131"

    val BOTM_BANNER_ODDSPLA       = "2132"

    val BOTM_BANNER_ODDSQIN       = "2133"

    val BOTM_BANNER_ODDSQPL       = "2134"

    val BOTM_BANNER_ODDSTCE       = "2135"

    val BOTM_BANNER_ODDSTRI       = "2136"

    val BOTM_BANNER_ODDSF_F       = "2137"

    val BOTM_BANNER_ODDSDBL       = "2138"

    /**
     * The QIN/QPL and DOUBLE entries both hold 3634, so those two screens share one zone id and
     * can't be told apart by value.
     */
    val BOTM_BANNER_REALTIMEODDS_QIN_QPL  = "3634"

    val BOTM_BANNER_REALTIMEODDS_DOUBLE   = "3634"

    val BOTM_BANNER_NEWSLIST      = "2139"

    val BOTM_BANNER_NEWSCONTENT   = "2140"

    val BOTM_BANNER_VIDEOLIST     = "2141"
}

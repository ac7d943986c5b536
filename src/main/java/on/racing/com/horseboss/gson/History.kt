/*
 * Holds one horse's entry for one race plus up to five earlier starts, stored as five numbered
 * slots of the same nine string fields, and a gen_date string. The accessor methods turn a slot
 * number into the matching field, so callers can loop num from 1 to 5 instead of naming each
 * suffixed field. Every accessor returns an empty string for any number outside 1..5 rather than
 * throwing. The ref fields have no accessor and must be read by name.
 */
package on.racing.com.horseboss.gson

/**
 * As a data class, equals, hashCode and copy cover every constructor field, including all five
 * slots and gen_date.
 */
data class History (
    val racedate: String,
    val raceno: String,
    val hrno: String,
    val hrname_c: String,
    val jockabb: String,
    val stababb: String,

    val date1: String,
    val ref1: String,
    val venue1: String,
    val distance1: String,
    val jockabb1: String,
    val winodds1: String,
    val odds_favor1: String,
    val order_e1: String,
    val remark1: String,

    val date2: String,
    val ref2: String,
    val venue2: String,
    val distance2: String,
    val jockabb2: String,
    val winodds2: String,
    val odds_favor2: String,
    val order_e2: String,
    val remark2: String,

    val date3: String,
    val ref3: String,
    val venue3: String,
    val distance3: String,
    val jockabb3: String,
    val winodds3: String,
    val odds_favor3: String,
    val order_e3: String,
    val remark3: String,

    val date4: String,
    val ref4: String,
    val venue4: String,
    val distance4: String,
    val jockabb4: String,
    val winodds4: String,
    val odds_favor4: String,
    val order_e4: String,
    val remark4: String,

    val date5: String,
    val ref5: String,
    val venue5: String,
    val distance5: String,
    val jockabb5: String,
    val winodds5: String,
    val odds_favor5: String,
    val order_e5: String,
    val remark5: String,

    val gen_date: String
) {
    /**
     * Picks the field by exact slot number, so getDate(3) returns date3, while getDate(0) or
     * getDate(6) returns an empty string.
     */
    fun getDate(num: Int): String {
        return when (num) {
            1 -> date1
            2 -> date2
            3 -> date3
            4 -> date4
            5 -> date5
            else -> {
                ""
            }
        }
    }

    /**
     * Same slot mapping as getDate, applied to the venue fields.
     */
    fun getVenue(num: Int): String {
        return when (num) {
            1 -> venue1
            2 -> venue2
            3 -> venue3
            4 -> venue4
            5 -> venue5
            else -> {
                ""
            }
        }
    }

    /**
     * The distance is returned as the stored string and is never parsed as a number here.
     */
    fun getDistance (num: Int): String {
        return when (num) {
            1 -> distance1
            2 -> distance2
            3 -> distance3
            4 -> distance4
            5 -> distance5
            else -> {
                ""
            }
        }
    }
    /**
     * A slot outside 1..5 yields an empty string, which callers cannot tell apart from a stored
     * empty remark.
     */
    fun getRemark (num: Int): String {
        return when (num) {
            1 -> remark1
            2 -> remark2
            3 -> remark3
            4 -> remark4
            5 -> remark5
            else -> {
                ""
            }
        }
    }

    /**
     * Reads the per-slot jockabb fields, not the top-level jockabb of the current entry.
     */
    fun getJockabb (num: Int): String {
        return when (num) {
            1 -> jockabb1
            2 -> jockabb2
            3 -> jockabb3
            4 -> jockabb4
            5 -> jockabb5
            else -> {
                ""
            }
        }
    }
    /**
     * Odds come back as stored text, so any numeric use needs its own parsing by the caller.
     */
    fun getWinodds (num: Int): String {
        return when (num) {
            1 -> winodds1
            2 -> winodds2
            3 -> winodds3
            4 -> winodds4
            5 -> winodds5
            else -> {
                ""
            }
        }
    }
    /**
     * Reads whichever slot num selects and follows the same 1..5 rule as getDate.
     */
    fun getOddsFavor (num: Int): String {
        return when (num) {
            1 -> odds_favor1
            2 -> odds_favor2
            3 -> odds_favor3
            4 -> odds_favor4
            5 -> odds_favor5
            else -> {
                ""
            }
        }
    }
    /**
     * Reads the order_e fields, so getOrder(2) returns order_e2.
     */
    fun getOrder (num: Int): String {
        return when (num) {
            1 -> order_e1
            2 -> order_e2
            3 -> order_e3
            4 -> order_e4
            5 -> order_e5
            else -> {
                ""
            }
        }
    }
}

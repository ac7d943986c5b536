/*
 * Holds one record of race data as plain strings: a race date and number, seven numbered slots
 * that each carry the same seven fields, and a few trailing fields that belong to no slot. The
 * getter methods each take a slot number from 1 to 7 and return that slot's copy of one field, so
 * callers can loop over the slots instead of naming each field. Any other number returns an empty
 * string.
 */
package on.racing.com.horseboss.gson

/**
 * Every field is a non-null String, so numeric values such as weight and draw number must be
 * parsed by callers. The fields hrno, pool, dividend, dividend_text and gen_date sit outside the
 * numbered slots and have no getter.
 */
data class Dividend(
    val racedate: String,
    val raceno: String,

    val order_e1: String,
    val hrno1: String,
    val hrname_c1: String,
    val jockey1: String,
    val stable1: String,
    val weight1: String,
    val drawno1: String,

    val order_e2: String,
    val hrno2: String,
    val hrname_c2: String,
    val jockey2: String,
    val stable2: String,
    val weight2: String,
    val drawno2: String,

    val order_e3: String,
    val hrno3: String,
    val hrname_c3: String,
    val jockey3: String,
    val stable3: String,
    val weight3: String,
    val drawno3: String,

    val order_e4: String,
    val hrno4: String,
    val hrname_c4: String,
    val jockey4: String,
    val stable4: String,
    val weight4: String,
    val drawno4: String,

    val order_e5: String,
    val hrno5: String,
    val hrname_c5: String,
    val jockey5: String,
    val stable5: String,
    val weight5: String,
    val drawno5: String,

    val order_e6: String,
    val hrno6: String,
    val hrname_c6: String,
    val jockey6: String,
    val stable6: String,
    val weight6: String,
    val drawno6: String,

    val order_e7: String,
    val hrno7: String,
    val hrname_c7: String,
    val jockey7: String,
    val stable7: String,
    val weight7: String,
    val drawno7: String,

    val hrno: String,
    val pool: String,
    val dividend: String,
    val dividend_text: String,
    val gen_date: String
)
{
    /**
     * Returns the slot's order_e field, e.g. getOrder(3) gives order_e3; 0 or 8 give an empty
     * string rather than throwing, so callers cannot tell an out-of-range slot from a blank value.
     */
    fun getOrder(num:Int) : String {
        return when (num) {
            1 -> order_e1
            2 -> order_e2
            3 -> order_e3
            4 -> order_e4
            5 -> order_e5
            6 -> order_e6
            7 -> order_e7
            else -> ""
        }
    }

    /**
     * Uses the same slot mapping as getOrder, here over the hrno fields.
     */
    fun getHrno(num:Int) : String {
        return when (num) {
            1 -> hrno1
            2 -> hrno2
            3 -> hrno3
            4 -> hrno4
            5 -> hrno5
            6 -> hrno6
            7 -> hrno7
            else -> ""
        }
    }

    /**
     * Reads the hrname_c fields; 0 or 8 also give an empty string.
     */
    fun getHrname(num:Int) : String {
        return when (num) {
            1 -> hrname_c1
            2 -> hrname_c2
            3 -> hrname_c3
            4 -> hrname_c4
            5 -> hrname_c5
            6 -> hrname_c6
            7 -> hrname_c7
            else -> ""
        }
    }

    /**
     * Reads jockey1 to jockey7 with the same mapping.
     */
    fun getJockey(num:Int) : String {
        return when (num) {
            1 -> jockey1
            2 -> jockey2
            3 -> jockey3
            4 -> jockey4
            5 -> jockey5
            6 -> jockey6
            7 -> jockey7
            else -> ""
        }
    }

    /**
     * Reads the stable fields, one per slot.
     */
    fun getStable(num:Int) : String {
        return when (num) {
            1 -> stable1
            2 -> stable2
            3 -> stable3
            4 -> stable4
            5 -> stable5
            6 -> stable6
            7 -> stable7
            else -> ""
        }
    }

    /**
     * Returns the weight text unparsed.
     */
    fun getWeight(num:Int) : String {
        return when (num) {
            1 -> weight1
            2 -> weight2
            3 -> weight3
            4 -> weight4
            5 -> weight5
            6 -> weight6
            7 -> weight7
            else -> ""
        }
    }

    /**
     * Returns the draw number as text, matching the other getters.
     */
    fun getDrawno(num:Int) : String {
        return when (num) {
            1 -> drawno1
            2 -> drawno2
            3 -> drawno3
            4 -> drawno4
            5 -> drawno5
            6 -> drawno6
            7 -> drawno7
            else -> ""
        }
    }
}

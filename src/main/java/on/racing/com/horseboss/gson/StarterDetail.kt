/*
 * Holds one starter's values as strings, shaped for Gson to fill from JSON whose keys match the
 * property names.
 */
package on.racing.com.horseboss.gson

/**
 * As a data class it compares by all twenty-two properties and supports copy; every value is a
 * String, so any numeric use needs parsing first.
 */
data class StarterDetail(
    val bracket: String,
    val hrno: String,
    val hrname_c: String,
    val withdraw: String,
    val winodds: String,
    val winfavor: String,
    val plaodds: String,
    val plafavor: String,
    val blinker: String,
    val jockey: String,
    val stable: String,
    val drawno: String,
    val weight: String,
    val rating: String,
    val age: String,
    val history: String,
    val racecnt: String,
    val distancecnt: String,
    val history1: String,
    val history2: String,
    val history3: String,
    val history4: String
)

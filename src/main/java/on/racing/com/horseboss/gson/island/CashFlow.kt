/*
 * Holds one record of race data as plain text fields: race and horse identifiers, jockey and
 * stable, win and place odds, and several marks, each paired with a highlight value.
 */
package on.racing.com.horseboss.gson.island

/**
 * Every field is a String, so numbers and dates stay unparsed. Only bracket is mutable, and it
 * feeds the generated equals and hashCode, so changing it alters how a stored instance compares
 * and hashes.
 */
data class CashFlow(
    val gen_date: String,
    val racedate: String,
    val raceno: String,
    val hrno: String,
    val hrname_c: String,
    val horse_highlight: String,
    val jockey: String,
    val jockabb: String,
    val stable: String,
    val odds_date: String,
    val win_odds: String,
    val win_odds_favor: String,
    val win_odds_drop: String,
    val place_odds: String,
    val place_odds_favor: String,
    val place_odds_drop: String,
    val marks: String,
    val marks_highlight: String,
    val time1_marks: String,
    val time1_highlight: String,
    val time2_marks: String,
    val time2_highlight: String,
    val time3_marks: String,
    val time3_highlight: String,
    val win_marks: String,
    val win_highlight: String,
    val pla_marks: String,
    val pla_highlight: String,
    val qin_marks: String,
    val qin_highlight: String,
    val qpl_marks: String,
    val qpl_highlight: String,
    val dbl_marks: String,
    val dbl_highlight: String,
    val groupno: String,
    var bracket: String
)

/*
 * Data holder pairing one race's study entries with its race date, race number and generation
 * date.
 */
package on.racing.com.horseboss.gson

data class ProStudy(
    var content: List<StudyContent>,
    val racedate: String,
    val raceno: String,
    val gen_date: String
)

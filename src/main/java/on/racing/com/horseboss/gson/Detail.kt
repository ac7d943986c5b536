/*
 * Holds one race's descriptive fields, each typed as a String with no conversion.
 */
package on.racing.com.horseboss.gson

data class Detail (
    val groupno: String,
    val raceno: String,
    val racetitle: String,
    val raceclass: String,
    val distance: String,
    val venue: String,
    val overnight: String,
    val bracket: String,
    val racetime: String
)

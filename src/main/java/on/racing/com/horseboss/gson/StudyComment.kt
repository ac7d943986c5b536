/*
 * Pairs detail text with a type string, both required and immutable.
 */
package on.racing.com.horseboss.gson

data class StudyComment(
        val detail: String,
        val type: String
)

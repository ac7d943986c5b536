/*
 * Holds a nickname, a yearmon string and two photo strings, all unvalidated text.
 */
package on.racing.com.horseboss.gson.tips

data class SecretaryInfo(
    val yearmon: String,
    val nickname: String,
    val bigPhoto: String,
    val smallPhoto: String
)

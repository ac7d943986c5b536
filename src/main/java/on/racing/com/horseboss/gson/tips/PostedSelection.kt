/*
 * One selection as two strings; neither value is checked or converted here.
 */
package on.racing.com.horseboss.gson.tips

data class PostedSelection(
        val hrname: String,
        val hrno: String
)

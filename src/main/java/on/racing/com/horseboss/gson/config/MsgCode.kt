/*
 * Named message with a title, text, and error and alert flags held as strings.
 */
package on.racing.com.horseboss.gson.config

data class MsgCode(
    val name: String,
    val title: String,
    val message: String,
    val isError: String,
    val showAlert: String
)

/*
 * Holds a single mutable success flag, which callers can change after construction.
 */
package on.racing.com.horseboss.gson.island

data class SendVerifyEmailSuccess(
    var success: Boolean,
)

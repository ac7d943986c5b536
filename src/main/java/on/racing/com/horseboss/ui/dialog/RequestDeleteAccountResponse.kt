/*
 * Holds the success flag returned for a delete-account request.
 */
package on.racing.com.horseboss.ui.dialog

data class RequestDeleteAccountResponse(
    var success: Boolean
)

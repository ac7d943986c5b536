/*
 * Sealed outcomes of a tipser entry check: a throwable, a dialog message, or an activity class to
 * open.
 */
package on.racing.com.horseboss.gson.tipser

sealed class TipserEntryCheckingResult {

    data class Error(val throwable: Throwable) : TipserEntryCheckingResult()
    data class ShowDialog(val msg: String) : TipserEntryCheckingResult()
    data class ToActivity<T : Any>(val cls: Class<T>) : TipserEntryCheckingResult()

}

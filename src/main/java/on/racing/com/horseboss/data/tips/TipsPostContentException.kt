/*
 * Exception for tip posting that carries an Int message resource id instead of message text.
 */
package on.racing.com.horseboss.data.tips

class TipsPostContentException(val messageResId: Int) : Exception()

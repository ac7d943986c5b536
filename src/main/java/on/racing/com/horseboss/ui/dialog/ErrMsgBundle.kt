/*
 * Groups five mutable strings: two messages, an email, a phone and a title.
 */
package on.racing.com.horseboss.ui.dialog

data class ErrMsgBundle (var msg1: String, var msg2: String, var email: String, var phone: String, var title: String)

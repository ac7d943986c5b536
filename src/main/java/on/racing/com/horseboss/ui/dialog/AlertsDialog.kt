/*
 * Builds and shows platform AlertDialogs whose text goes through App.instance.autoTranslate. show
 * offers a single OK button. showLoginResend adds a cancel button and a resend button that opens
 * ResendEmailDialog with the email. Both methods choose title and message the same way and close
 * on a back-key release.
 */
package on.racing.com.horseboss.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App

class AlertsDialog {

    companion object {

        fun show(context: Context, title: String, msg: String?) {
            val builder = AlertDialog.Builder(context)
            val transMsg =
                App.instance.autoTranslate(msg ?: "")
            val transTitle = App.instance.autoTranslate(title)
            // When msg is null or empty, no title is set and the translated title becomes the
            // body. Otherwise the title is set as passed and the translated msg is the body. For
            // example, show(ctx, "Error", null) gives a dialog with body autoTranslate("Error")
            // and no title.
            if (msg != null && msg != "") {
                builder.setTitle(title)
                builder.setMessage(transMsg)
            } else {
                builder.setMessage(transTitle)
            }
            builder.setPositiveButton(
                App.instance.autoTranslate(context.resources.getString(R.string.alerts_ok))
            ) { dialog, which -> dialog.dismiss() }
            // Consumes the back key only on an ACTION_UP that was not canceled, and dismisses the
            // dialog. Returning false for every other key event leaves it to default handling.
            builder.setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
                    dialog.dismiss()
                    return@setOnKeyListener true
                }
                false
            }
            builder.create().show()
        }

        fun showLoginResend(context: Context, title: String, msg: String?, email: String) {
            val builder = AlertDialog.Builder(context)
            val transTitle = App.instance.autoTranslate(title)
            val transMsg =
                App.instance.autoTranslate(msg ?: "")
            if (msg != null && msg != "") {
                builder.setTitle(title)
                builder.setMessage(transMsg)
            } else {
                builder.setMessage(transTitle)
            }
            builder.setPositiveButton(
                App.instance.autoTranslate(context.resources.getString(R.string.alert_resend))
            ) { dialog, which ->
                dialog.dismiss()
                // ResendEmailDialog is started as an Activity from the dialog's context, after the
                // alert is dismissed. The address is passed under the extra key "email".
                val i = Intent(context, ResendEmailDialog::class.java)
                i.putExtra("email", email)
                context.startActivity(i)
            }
            builder.setNegativeButton(
                App.instance.autoTranslate(context.resources.getString(R.string.alert_cancel))
            ) { dialog, which -> dialog.dismiss() }
            builder.setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
                    dialog.dismiss()
                    return@setOnKeyListener true
                }
                false
            }
            builder.create().show()
        }
    }
}

/*
 * An activity that takes an email address, checks its format, and asks the server to send a
 * password reset message to it. The submit button checks the text against Android's email pattern;
 * a match calls forgetPW, and anything else shows a wrong-format alert and keeps the screen open.
 * A successful response goes back to the starting activity as a title and message in the result
 * intent, with result code 1, and the activity finishes. One IslandApiManager lives as long as the
 * activity and is disposed either in finish or in onDestroy, so each way out releases it.
 */
package on.racing.com.horseboss.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.IslandApiManager
import on.racing.com.horseboss.databinding.ForgetPasswordDialogLayoutBinding
import on.racing.com.horseboss.gson.island.SendVerifyEmailSuccess
import on.racing.com.horseboss.log.CLog

class ForgetPasswordDialog : AppCompatActivity() {

    private lateinit var binding: ForgetPasswordDialogLayoutBinding
    /**
     * Created with the activity and released in finish or onDestroy; no request should be made
     * after either.
     */
    private val apiManager = IslandApiManager.Factory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ForgetPasswordDialogLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnClose.setOnClickListener {
            finish()
        }

        binding.btnSubmit.setOnClickListener {
            val email = binding.emailEditText.text
            val pattern = Patterns.EMAIL_ADDRESS
            // An empty field fails the pattern match too, so it also gets the wrong-format alert.
            if (pattern.matcher(email).matches() && email.isNotEmpty()) {
                CLog.d("format", "Valid email format")
                sendValidEmail()
            } else {
                AlertsDialog.show(this, "", getString(R.string.wrong_email_format_text))
                CLog.d("format", "Invalid email format")
            }
        }
    }

    fun sendValidEmail() {
        //do actual sending email
        val mail = binding.emailEditText.text.toString()
        // Of the four callbacks passed here, only the second has a body; it parses the raw
        // response as SendVerifyEmailSuccess.
        apiManager.forgetPW(this, getString(R.string.APPKEY), mail, false, {}, {
            val response = Gson().fromJson(it, SendVerifyEmailSuccess::class.java)
            // When success is false nothing happens and the dialog stays open with no message.
            if (response.success) {
                val title = getString(R.string.island_send_email_success_title)
                finishAndShowAlert(title, getString(R.string.island_send_email_success_content) + mail)
            }
        }, {}, {})
    }

    /**
     * The extras alertTitle and alertMsg carry the alert text back to the activity that started
     * this one for a result.
     */
    fun finishAndShowAlert(title: String, msg: String) {
        val intent = Intent()
        intent.putExtra("alertTitle", title)
        intent.putExtra("alertMsg", msg)
        val resultCode = 1
        setResult(resultCode, intent)
        finish()
    }

    override fun finish() {
        super.finish()
        // super.finish runs first, then the manager is disposed, so this path never reaches the
        // dispose in onDestroy.
        apiManager.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroyed without finish (rotation or system kill): release the API manager here.
        if (!isFinishing) {
            apiManager.dispose()
        }
    }
}

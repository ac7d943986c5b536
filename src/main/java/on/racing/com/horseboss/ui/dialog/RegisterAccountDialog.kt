/*
 * Collects an email, a password and its confirmation for a new account, and calls
 * IslandApiManager.registerAccount only when every check passes. The checks run in order:
 * agreement box, email pattern, password length, then password match. They stop at the first
 * failure, and each failure shows an AlertsDialog except an unticked box. A successful reply ends
 * the activity with result code 2 and the reply string under "email". The API manager is disposed
 * in finish, and in onDestroy only when the activity goes away without finishing.
 */
package on.racing.com.horseboss.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.util.Patterns

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.IslandApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.databinding.RegisterAccountDialogBinding

class RegisterAccountDialog : AppCompatActivity() {
    private var _binding: RegisterAccountDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * Starts false, so confirm is refused until the box has been tapped an odd number of times.
     */
    private var isAgree = false
    private val apiManager = IslandApiManager.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = RegisterAccountDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnConfirm.layoutParams.width = App.instance.calcPx(1080.0, 311.0)
        binding.btnConfirm.layoutParams.height = App.instance.calcPx(1080.0, 104.0)
        binding.checkBox.layoutParams.width = App.instance.calcPx(1080.0, 58.0)
        binding.checkBox.layoutParams.height = App.instance.calcPx(1080.0, 58.0)

        configCheckBox()

        submitAction()
        val that = this

        binding.btnClose.setOnClickListener {
            that.finish()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    fun finishAndShowAlert(email: String) {
        val intent = Intent()
        intent.putExtra("email", email)
        // The opener reads result code 2 and the "email" extra; the value is whatever string the
        // registration callback delivered.
        setResult(2, intent)
        finish()
    }

    private fun configCheckBox() {
        var that = this
        binding.checkBox.setOnClickListener {
            // Toggles the flag and swaps both images together: a ticked box with the active
            // confirm art, or an empty box with the dimmed confirm art.
            that.isAgree = !that.isAgree
            if (that.isAgree) {
                that.binding.checkBox.setImageDrawable(
                    ContextCompat.getDrawable(
                        that,
                        R.drawable.check_box_on
                    )
                )
                that.binding.btnConfirm.setImageResource(R.drawable.dialog_btn_confirm)
            } else {
                that.binding.checkBox.setImageDrawable(
                    ContextCompat.getDrawable(
                        that,
                        R.drawable.check_box_off
                    )
                )
                that.binding.btnConfirm.setImageResource(R.drawable.btn_confirm_dim)
            }
        }
    }

    private fun submitAction() {
        val that = this
        binding.btnConfirm.setOnClickListener {
            var emailString = binding.emailEditText.text.toString()
            var passwordString = binding.passwordEditText.text.toString()
            var confirmPasswordString = binding.confirmPasswordEditText.text.toString()
            if (that.infoChecking(emailString, passwordString, confirmPasswordString)) {
                // Only the second callback acts, passing its reply string to finishAndShowAlert;
                // the other three are empty.
                apiManager.registerAccount(
                    that,
                    that.getString(R.string.APPKEY),
                    emailString,
                    passwordString,
                    {},
                    { result1: String ->
                        that.finishAndShowAlert(result1)
                    },
                    {},
                    {}
                )
            }
        }
    }

    private fun infoChecking(
        emailString: String,
        passwordString: String,
        confirmPasswordString: String
    ): Boolean {
        // An unticked box fails silently; the user sees only the dimmed confirm image.
        if (!isAgree) {
            return false
        }
        if (!emailChecking(emailString)) {
            return false
        }
        if (!passwordChecking(passwordString)) {
            return false
        }

        return matchPassword(passwordString, confirmPasswordString)
    }

    private fun emailChecking(email: String): Boolean {
        if (isValidEmail(email)) {
            return true
        }

        val errorMessage: String = getString(R.string.island_email_warning)
        showAlertBox(errorMessage)

        return false
    }

    private fun passwordChecking(password: String): Boolean {
        // Example: "abc1234" (7 characters) fails with the length warning, while "abcd1234"
        // passes; no rule on the characters themselves applies.
        if (password.isNotEmpty() && password.length >= 8) {
            return true
        }
        if (password.isEmpty() || password.length < 8) {
            val errorMessage: String = getString(R.string.island_password_length_warning)
            showAlertBox(errorMessage)
        }

        return false
    }

    private fun matchPassword(password: String, confirmPassword: String): Boolean {
        // Exact, case-sensitive comparison; on a mismatch the alert is shown directly rather than
        // through showAlertBox, with the same empty title.
        if (password == confirmPassword) {
            return true
        }

        AlertsDialog.show(
            this, "", getString(R.string.island_password_not_match)
        )

        return false
    }

    private fun showAlertBox(message: String) {
        AlertsDialog.show(this, "", message)
    }

    private fun isValidEmail(email: String): Boolean {
        // The platform EMAIL_ADDRESS pattern needs a dot-separated domain after the @, so a bare
        // single-label domain is rejected.
        if (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroyed without finish (rotation or system kill): release the API manager here.
        if (!isFinishing) {
            apiManager.dispose()
        }
    }

    /**
     * Any finish call, including the close button and a successful registration, releases the API
     * manager here; onDestroy then skips its own dispose because isFinishing is true.
     */
    override fun finish() {
        super.finish()
        apiManager.dispose()
    }
}

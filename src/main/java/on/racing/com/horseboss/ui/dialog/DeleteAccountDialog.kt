/*
 * An Activity that hosts account-deletion screens as fragments, chosen from the intent's
 * dialogType. TYPE_REQUEST shows the request screen. TYPE_ACCOUNT_DELETED shows the deleted screen
 * with an ErrMsgBundle parsed from errMsg. Any other value finishes at once. Confirming on the
 * request screen calls the delete API, and a success swaps in a confirmation screen, whose own
 * confirm sends the request again without advancing. finish reports RESULT_OK only when the last
 * parsed response reported success.
 */
package on.racing.com.horseboss.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.IntDef
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import kotlin.annotation.AnnotationRetention
import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.IslandApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.databinding.SettingDeleteAccountDialogBinding
import on.racing.com.horseboss.ui.fragment.DeletedAccountFragment
import on.racing.com.horseboss.ui.fragment.RequestDeleteAccountConfirmFragment
import on.racing.com.horseboss.ui.fragment.RequestDeleteAccountFragment

class DeleteAccountDialog : AppCompatActivity() {

    @IntDef(value = [
        TYPE_REQUEST,
        TYPE_ACCOUNT_DELETED
    ])
    @Retention(AnnotationRetention.SOURCE)
    annotation class DialogType

    companion object {
        const val TYPE_REQUEST = 0
        const val TYPE_ACCOUNT_DELETED = 1
        const val TYPE_NOT_DEFINED = -1
    }

    private lateinit var binding: SettingDeleteAccountDialogBinding
    /**
     * Set in onPause and cleared in onResume. While it is true, replaceFragment skips the
     * transaction, because committing after state is saved would throw.
     */
    private var isOnPause = false
    /**
     * Holds the outcome of the last response parsed in requestDeleteAccount. finish reads it to
     * choose the result code.
     */
    private var isRequestSuccess = false

    @DialogType
    private var dialogType = TYPE_NOT_DEFINED
    private var userEmail = ""
    private var errTitle = ""
    private var errMsg = ""
    /**
     * Lazy, so errTitle and errMsg must already be read from the intent when the deleted screen
     * first needs it. onCreate reads them before initView.
     */
    private val errMsgBundle by lazy { createErrMsgBundle() }

    private val apiManager by lazy { IslandApiManager.create() }
    private val tokenHolder: TokenHolder by lazy {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(App.instance)
        TokenHolder(sharedPref)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingDeleteAccountDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.let {
            userEmail = it.getStringExtra("userEmail") ?: ""
            errTitle = it.getStringExtra("errTitle") ?: ""
            errMsg = it.getStringExtra("errMsg") ?: ""
            // A missing dialogType extra yields TYPE_NOT_DEFINED, and initDialogFragment then
            // finishes the Activity.
            dialogType = it.getIntExtra("dialogType", TYPE_NOT_DEFINED)
        }
        initView()
    }

    override fun onPause() {
        super.onPause()
        isOnPause = true
    }

    override fun onResume() {
        super.onResume()
        isOnPause = false
    }

    /**
     * Every close that goes through finish sets the result and disposes the API manager here.
     * onDestroy covers destruction without finish.
     */
    override fun finish() {
        setResult(if (isRequestSuccess) RESULT_OK else RESULT_CANCELED)
        apiManager.dispose()
        super.finish()
    }

    private fun initView() {
        initDialogFragment()
        binding.btnClose.setOnClickListener {
            finish()
        }
    }

    private fun initDialogFragment() {
        @DialogType
        val type = dialogType
        when (type) {
            TYPE_REQUEST -> showRequestFragment()
            TYPE_ACCOUNT_DELETED -> showDeletedAccountFragment()
            else -> finish()
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // When paused, destroyed or finishing, the fragment is not shown and no retry is
        // scheduled.
        if (isOnPause || isDestroyed || isFinishing) return
        try {
            supportFragmentManager?.let {
                it.beginTransaction()
                    .replace(R.id.fragmentContainer, fragment)
                    .commit()
                // The root container becomes visible only once a transaction has been committed. A
                // thrown exception closes the Activity instead.
                binding.rootContainer?.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    private fun showRequestFragment() {
        val fragment = RequestDeleteAccountFragment.newInstance {
            requestDeleteAccount(true)
        }
        replaceFragment(fragment)
    }

    private fun showRequestConfirmFragment() {
        val fragment = RequestDeleteAccountConfirmFragment.newInstance(userEmail) {
            requestDeleteAccount(false)
        }
        replaceFragment(fragment)
    }

    private fun showDeletedAccountFragment() {
        val fragment = DeletedAccountFragment.newInstance(errMsgBundle)
        replaceFragment(fragment)
    }

    private fun requestDeleteAccount(showConfirmDialog: Boolean) {
        // The token is read from the holder on every call, so the retry from refreshTokenSuccess
        // reads it again.
        val token = "Bearer ${tokenHolder.accessToken}"
        val appKey = getString(R.string.APPKEY)

        apiManager.requestDeleteAccount(
            this@DeleteAccountDialog,
            userId = tokenHolder.userId,
            auth = token,
            appKey = appKey,
            complete = {},
            next = {
                var isSuccess = false
                try {
                    // A parse failure leaves isSuccess false, so an unreadable body counts as
                    // failure. The error and complete callbacks do nothing, which leaves the
                    // current screen as it is.
                    val data: RequestDeleteAccountResponse =
                        Gson().fromJson(it, RequestDeleteAccountResponse::class.java)
                    isSuccess = data.success
                } catch (e: Exception) {
                }
                isRequestSuccess = isSuccess
                if (isRequestSuccess && showConfirmDialog) {
                    // Only the first request, with showConfirmDialog true, advances to the confirm
                    // screen. The confirm screen's resend passes false, so a success there only
                    // updates isRequestSuccess.
                    showRequestConfirmFragment()
                }
            },
            error = {
            },
            refreshTokenSuccess = {
                requestDeleteAccount(showConfirmDialog)
            },
            refreshTokenError = {}
        )
    }

    private fun createErrMsgBundle(): ErrMsgBundle? {
        if (!TextUtils.isEmpty(errTitle) && !TextUtils.isEmpty(errMsg)) {
            try {
                // errMsg is split on the literal {!!n} marker and needs at least four parts. For
                // example, "A{!!n}B{!!n}C{!!n}D" gives msg1 A, msg2 B, email C and phone D, and
                // any parts beyond four are ignored. Three parts, or an empty title or message,
                // return null.
                val msg = errMsg.split("{!!n}")
                if (msg.size > 3) {
                    return ErrMsgBundle(
                        msg1 = msg[0],
                        msg2 = msg[1],
                        email = msg[2],
                        phone = msg[3],
                        title = errTitle
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroyed without finish (rotation or system kill): release the API manager here.
        if (!isFinishing) {
            apiManager.dispose()
        }
    }
}

/*
 * Shows the delete-account confirmation message with the user's email and runs a caller-supplied
 * action when the confirm button is tapped. newInstance sets the email and callback directly on
 * the instance; if either is unset, the message shows an empty email and the button does nothing.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import on.racing.com.horseboss.R
import on.racing.com.horseboss.databinding.FragmentRequestDeleteAccountConfirmBinding

class RequestDeleteAccountConfirmFragment : Fragment() {
    private var _binding: FragmentRequestDeleteAccountConfirmBinding? = null
    private val binding get() = _binding!!
    lateinit var btnOnClick: () -> Unit
    lateinit var userEmail: String

    companion object {
        /**
         * Both values go into lateinit fields, checked with isInitialized before use in
         * onViewCreated.
         */
        fun newInstance(email: String, onBtnClicked: () -> Unit): RequestDeleteAccountConfirmFragment {
            val result = RequestDeleteAccountConfirmFragment()
            result.btnOnClick = onBtnClicked
            result.userEmail = email
            return result
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here means the binding getter throws if used after the view is
        // gone.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentRequestDeleteAccountConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the "{email}" token in the string resource; with no context, the text is left
        // as the layout defines it.
        context?.resources?.getString(R.string.dialog_delete_account_request_confirm_msg)?.let {
            binding.tvMsg.text = it.replace("{email}", if (::userEmail.isInitialized) userEmail else "")
        }
        binding.btnConfirm.setOnClickListener {
            if (::btnOnClick.isInitialized) btnOnClick()
        }
    }
}

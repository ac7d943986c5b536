/*
 * Shows an account-deleted notice using the texts carried by an ErrMsgBundle given to newInstance.
 * The two messages are rendered as HTML, while the email, phone and title are set as plain text.
 * The view binding exists only between onCreateView and onDestroyView.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import on.racing.com.horseboss.databinding.FragmentDeletedAccountBinding
import on.racing.com.horseboss.ui.dialog.ErrMsgBundle

class DeletedAccountFragment : Fragment() {
    private var _binding: FragmentDeletedAccountBinding? = null
    private val binding get() = _binding!!

    /**
     * Kept in a field rather than in the arguments, so it is null when the fragment is created
     * without newInstance; in that case onViewCreated leaves the layout's own texts in place.
     */
    private var errMsgBundle:ErrMsgBundle?=null

    companion object {
        fun newInstance(errMsgBundle: ErrMsgBundle?) =
            DeletedAccountFragment().apply {
                this.errMsgBundle = errMsgBundle
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDeletedAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if ( errMsgBundle != null){
            binding.tvMsg.text = fromHtml(errMsgBundle!!.msg1)
            binding.tvMsg2.text = fromHtml(errMsgBundle!!.msg2)
            binding.tvEmail.text = errMsgBundle!!.email
            binding.tvPhone.text = errMsgBundle!!.phone
            binding.tvTitle.text = errMsgBundle!!.title
        }
    }

    /**
     * On API 24 and later this uses the legacy mode flag; older versions use the single-argument
     * call. Both return a Spanned for the TextView.
     */
    private fun fromHtml(html: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }
    }
}

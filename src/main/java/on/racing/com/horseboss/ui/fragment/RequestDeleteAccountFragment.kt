/*
 * Shows the delete-account request screen and runs the callback given to newInstance when the
 * confirm button is tapped.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import on.racing.com.horseboss.databinding.FragmentRequestDeleteAccountBinding

class RequestDeleteAccountFragment : Fragment() {
    private var _binding: FragmentRequestDeleteAccountBinding? = null
    private val binding get() = _binding!!
    lateinit var btnOnClick: () -> Unit

    companion object {
        /**
         * The callback is stored in a lateinit field, not in arguments, so only this instance has
         * it.
         */
        fun newInstance(onBtnClicked: () -> Unit): RequestDeleteAccountFragment {
            val result = RequestDeleteAccountFragment()
            result.btnOnClick = onBtnClicked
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
            FragmentRequestDeleteAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConfirm.setOnClickListener {
            // Without a callback set, the tap does nothing instead of throwing.
            if (::btnOnClick.isInitialized) btnOnClick()
        }
    }
}

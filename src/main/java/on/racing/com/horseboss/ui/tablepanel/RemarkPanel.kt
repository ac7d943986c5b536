/*
 * Shows a bar of four buttons (heart, tick, cross and normal) that passes each tap to a callback
 * from the caller. init must run after construction and before detach, because the binding is
 * nulled on detach; each call to init replaces the earlier listeners.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import on.racing.com.horseboss.databinding.UipanelRemarkBinding

class RemarkPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var _binding: UipanelRemarkBinding? = null
    private val binding: UipanelRemarkBinding get() = _binding!!

    init {
        _binding = UipanelRemarkBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    fun init(onClickHeart: () -> Unit, onClickTick: () -> Unit, onClickCross: () -> Unit, onClickNormal: () -> Unit) {
        binding.btnHeart.setOnClickListener { onClickHeart() }
        binding.btnTick.setOnClickListener  { onClickTick() }
        binding.btnCross.setOnClickListener { onClickCross() }
        binding.btnNormal.setOnClickListener{ onClickNormal() }
    }
}

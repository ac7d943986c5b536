package on.racing.com.horseboss.ui.CustomView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import on.racing.com.horseboss.databinding.CellBodyWithEndFiliterBinding

/**
 * One history entry of a table body cell, with the end filter as the divider to the next entry.
 */
class CusCellBodyWithFilter(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding = CellBodyWithEndFiliterBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null)

    /**
     * The last entry of a row has no entry after it, so its end filter is hidden.
     */
    fun setData(value: String, isLast: Boolean) {
        binding.txtVal.text = value
        binding.endFilter.visibility = if (isLast) View.GONE else View.VISIBLE
    }
}

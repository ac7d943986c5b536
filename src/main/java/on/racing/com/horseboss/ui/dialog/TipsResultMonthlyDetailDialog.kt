/*
 * Shows a full-screen popup listing a TipsResultMonthlyDetail through
 * TipsResultMonthlyDetailAdapter in a vertical list. The caller sets detail and calls refresh to
 * push it into the adapter. onCreate also calls refresh, so a detail set before showing appears on
 * first display. Top and bottom shadows stay visible while more rows lie beyond that edge.
 */
package on.racing.com.horseboss.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import on.racing.com.horseboss.R
import on.racing.com.horseboss.databinding.DialogTipsResultMonthlyDetailBinding
import on.racing.com.horseboss.gson.tips.TipsResultMonthlyDetail
import on.racing.com.horseboss.ui.adapter.TipsResultMonthlyDetailAdapter

class TipsResultMonthlyDetailDialog(context: Context) : AlertDialog(context) {
    private var _binding: DialogTipsResultMonthlyDetailBinding? = null
    private val binding get() = _binding!!
    var detail: TipsResultMonthlyDetail? = null
    private val detailAdapter: TipsResultMonthlyDetailAdapter = TipsResultMonthlyDetailAdapter()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化 ViewBinding
        _binding = DialogTipsResultMonthlyDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setCancelable(false) runs last, and Dialog only cancels on an outside touch while it is
        // cancelable, so neither back nor an outside touch closes it; only btnCancel does.
        setCanceledOnTouchOutside(true)
        setCancelable(false)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val recyclerView: RecyclerView = findViewById(R.id.recyclerMonthlyDetail)
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = detailAdapter
        recyclerView.layoutManager = layoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rvScroll: RecyclerView, dx: Int, dy: Int) {
                // Only fully visible rows count. With 10 items, the top shadow hides once row 0 is
                // fully shown and the bottom shadow hides once row 9 is; a row that is partly cut
                // off keeps its shadow visible.
                val top = layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                val bottom = layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
                binding.topShadow.visibility = if (top) View.INVISIBLE else View.VISIBLE
                binding.bottomShadow.visibility = if (bottom) View.INVISIBLE else View.VISIBLE
            }
        })


        // Set button click listener using binding
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        refresh()
    }

    fun refresh() {
        // refresh touches only the adapter, not the binding, so it works before onCreate or after
        // detach; notifyDataSetChanged rebinds every row.
        detailAdapter.detail = detail
        detailAdapter.notifyDataSetChanged()
    }
}

/*
 * Shows the full tips ranking as a scrolling list through TipsRankingAdapter, with top and bottom
 * edge shadows that follow the scroll position. It uses the same data flow as
 * TipsOwnRankingFragment: ranking and callback are set through newInstance, and each onStart calls
 * refresh. refresh hands the ranking to the adapter, redraws every row and then runs callback.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import on.racing.com.horseboss.databinding.FragmentTipsRankingBinding
import on.racing.com.horseboss.gson.tips.TipsRanking
import on.racing.com.horseboss.ui.adapter.TipsRankingAdapter

class TipsRankingFragment : Fragment() {
    private var _binding: FragmentTipsRankingBinding? = null
    private val binding get() = _binding!!

    var ranking: TipsRanking? = null
    var callback: () -> Unit = {}

    /**
     * Created once with the fragment, so the same adapter and its ranking survive view recreation
     * and are reattached in onCreateView.
     */
    private val rankingAdapter = TipsRankingAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTipsRankingBinding.inflate(inflater, container, false)

        binding.recyclerTipsRanking.run {
            // Kept in a local so the scroll listener below can ask it for visible positions.
            val manager = LinearLayoutManager(activity)
            adapter = rankingAdapter
            layoutManager = manager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Both checks use fully visible items; with 10 rows, for example, isBottom is
                    // true only when row 9 is fully on screen.
                    val isTop = manager.findFirstCompletelyVisibleItemPosition() == 0
                    val isBottom = manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1

                    // Hide each edge shadow once the list is scrolled fully to that end
                    binding.topShadow.visibility = if (isTop) View.INVISIBLE else View.VISIBLE
                    binding.bottomShadow.visibility = if (isBottom) View.INVISIBLE else View.VISIBLE
                }
            })
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        refresh()
    }

    fun refresh() {
        rankingAdapter.ranking = ranking
        // The whole ranking object is replaced, so every row is rebound.
        rankingAdapter.notifyDataSetChanged()

        callback()
    }

    companion object {
        val TAG = "TipsRankingFragment"

        fun newInstance(
            ranking: TipsRanking?,
            callback: () -> Unit
        ): TipsRankingFragment {
            return TipsRankingFragment().apply {
                this.ranking = ranking
                this.callback = callback
            }
        }
    }
}

/*
 * Shows the signed-in user's own tips ranking entry: rank badge, nickname, gain figures, and the
 * forecast and trio horses they posted. Data comes in through the ranking and callback properties,
 * usually set by newInstance. Each onStart calls refresh, which reads ranking.own, fills the
 * overview, splits the posted tips into content/race pairs, shows the first forecast pair and the
 * first trio pair, and then runs callback. refresh needs the view, because binding throws when
 * _binding is null.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import on.racing.com.horseboss.R
import on.racing.com.horseboss.data.tips.PostedContentRacePair
import on.racing.com.horseboss.data.tips.toContentRacePairs
import on.racing.com.horseboss.data.tips.TipsPoolType
import on.racing.com.horseboss.databinding.CellTipsRankingItemOwnBinding
import on.racing.com.horseboss.gson.tips.TipsRank
import on.racing.com.horseboss.gson.tips.TipsRanking

class TipsOwnRankingFragment : Fragment() {
    private var _binding: CellTipsRankingItemOwnBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * refresh reads this value, so after changing it call refresh again to update the views.
     */
    var ranking: TipsRanking? = null
    var callback: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = CellTipsRankingItemOwnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Refilling on every start shows any ranking assigned while the fragment was stopped.
        refresh()
    }

    fun refresh() {
        val own = ranking?.own

        setOverviewView(own)

        val contentRacePairs = own?.postTips?.toContentRacePairs

        // find picks the first pair whose content type matches the forecast pool id; with no match
        // null is passed, and the forecast row shows the default race number and empty horses.
        val forecast = contentRacePairs?.find { it.content.type == TipsPoolType.FORECAST.id }
        setForecastView(forecast)

        val trio = contentRacePairs?.find { it.content.type == TipsPoolType.TRIO.id }
        setTrioView(trio)

        // callback runs after every refresh, even when ranking or own is null.
        callback()
    }

    private fun setOverviewView(rank: TipsRank?) {
        binding.txtRankingNo.text = rank?.rankNo
        // Only ranks "1", "2" and "3" get a badge drawable; any other rank, such as "4" or null,
        // passes resource 0, which leaves the image with no drawable.
        binding.imgRankingNo.setImageResource(
            when (rank?.rankNo) {
                "1" -> R.drawable.bg_ranking_1
                "2" -> R.drawable.bg_ranking_2
                "3" -> R.drawable.bg_ranking_3
                else -> 0
            }
        )
        binding.txtNickname.text = rank?.nickname
        binding.txtGainAmount.text = rank?.gainAmount
        binding.txtForecastGainCount.text = rank?.fctGainCount
        binding.txtTrioGainCount.text = rank?.triGainCount
    }

    private fun setForecastView(pair: PostedContentRacePair?) {
        // orEmpty gives an empty list when the pair or its content is missing, so the getOrNull
        // calls below set null text.
        val selections = pair?.content?.selections.orEmpty()

        // Falls back to ranking.defaultRaceNo when the pair or its raceno is null.
        binding.txtForecastRaceno.text = pair?.let { it.raceno } ?: kotlin.run { ranking?.defaultRaceNo }

        binding.txtForecastHrno1.text = selections.getOrNull(0)?.hrno
        binding.txtForecastHrname1.text = selections.getOrNull(0)?.hrname
        binding.txtForecastHrno2.text = selections.getOrNull(1)?.hrno
        binding.txtForecastHrname2.text = selections.getOrNull(1)?.hrname

        // Horse icons show only for exactly two selections; with one or three both are INVISIBLE,
        // which still keeps their layout space.
        binding.imgForecastHrno1.visibility = if (selections.size == 2) View.VISIBLE else View.INVISIBLE
        binding.imgForecastHrno2.visibility = if (selections.size == 2) View.VISIBLE else View.INVISIBLE
    }

    private fun setTrioView(pair: PostedContentRacePair?) {
        val selections = pair?.content?.selections.orEmpty()

        binding.txtTrioRaceno.text = pair?.let { it.raceno } ?: kotlin.run { ranking?.defaultRaceNo }

        binding.txtTrioHrno1.text = selections.getOrNull(0)?.hrno
        binding.txtTrioHrname1.text = selections.getOrNull(0)?.hrname
        binding.txtTrioHrno2.text = selections.getOrNull(1)?.hrno
        binding.txtTrioHrname2.text = selections.getOrNull(1)?.hrname
        binding.txtTrioHrno3.text = selections.getOrNull(2)?.hrno
        binding.txtTrioHrname3.text = selections.getOrNull(2)?.hrname

        // Same rule for the trio: icons show only when exactly three horses were selected.
        binding.imgTrioHrno1.visibility = if (selections.size == 3) View.VISIBLE else View.INVISIBLE
        binding.imgTrioHrno2.visibility = if (selections.size == 3) View.VISIBLE else View.INVISIBLE
        binding.imgTrioHrno3.visibility = if (selections.size == 3) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        val TAG = "TipsOwnRankingFragment"

        fun newInstance(
            ranking: TipsRanking?,
            callback: () -> Unit
        ): TipsOwnRankingFragment {
            // Properties are set right after construction, before the fragment starts, so the
            // first refresh sees them.
            return TipsOwnRankingFragment().apply {
                this.ranking = ranking
                this.callback = callback
            }
        }
    }
}

/*
 * Free-access tipster screen that runs its loading steps one after another in a lifecycle
 * coroutine, with the loading layer shown throughout. It lets only the first two race indexes be
 * viewed here. Any later selection is remembered and sends the user to login, which returns to
 * RaceTipserActivity. This activity then finishes.
 */
package on.racing.com.horseboss.activity

import android.content.Intent

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class FreeRaceTipserActivity : RaceTipserActivity() {

    override fun fetchPredictData() {
        lifecycleScope.launch {
            binding.loadingLayer.display()
            fetchResultHead()
            fetchFreeTipserData()
            updateTipserContent()
            binding.loadingLayer.dismiss()
        }
    }

    private suspend fun fetchResultHead() {
        try {
            val resultList = suspendTipserApiManager.getResultHead()
            combineResultHeadList = resultList
            initRaceDetailPanel()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            initTableFragment()
        }
    }

    override fun initRaceDetailPanel() {
        binding.raceDetailPanel.init(currentRace, combineResultHeadList, this::handleRacePanelOnClicked)
    }

    private fun handleRacePanelOnClicked(selectedRaceNo: Int) {
        clearTable()
        // Indexes 0 and 1 are free. For index 2 or higher, the index is kept in lastSelectedRaceNo
        // before leaving.
        if (selectedRaceNo >= 2) {
            lastSelectedRaceNo = selectedRaceNo
            redirectToLoginPage()
            return
        }
        onRaceSelect(selectedRaceNo)
        updateTipserContent()
    }

    private fun redirectToLoginPage() {
        val intent = Intent(this, IslandLoginActivity::class.java)

        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("next_activity", RaceTipserActivity::class.java.name)

        startActivity(intent)
        finish()
    }

    /**
     * Always restarts at the first race and forgets any remembered selection.
     */
    override fun resumeSelectedRaceIfNeeded() {
        currentRace = 0
        lastSelectedRaceNo = -1
    }
}

/*
 * Runs the race calculator screen: it loads the race list, then fetches per-horse factor ratings
 * and factor weights for the chosen race, merges in rows kept in a local database, scores each
 * horse and shows the rows sorted by that score. The path is loadResultHead, then onRaceSelect and
 * loadTable, then loadIndexRatio, whose success task runs on the DbWorker thread (save, match,
 * score, sort) before the table is built on the UI thread. Cell taps build a selection held in two
 * maps keyed "row index", and the set-rate panel's listeners edit the selected rates, persist
 * them, rescore, resort and redraw. listOriginal holds untouched server copies and is kept in the
 * same order as listResultDetail, so index i names the same horse in both.
 */
package on.racing.com.horseboss.activity

import android.os.Bundle
import android.view.View
import on.racing.com.horseboss.R
import on.racing.com.horseboss.adController.AdZoneHelper
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.database.DbWorker
import on.racing.com.horseboss.database.RacingDatabase
import on.racing.com.horseboss.database.dao.CalculatorDao
import on.racing.com.horseboss.database.entity.Calculator
import on.racing.com.horseboss.databinding.ActivityCalculatorBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.IndexRatio
import on.racing.com.horseboss.gson.ResultDetail
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.fragment.RaceCalculatorFragment
import on.racing.com.horseboss.utilities.RacingAudioManager

class RaceCalculatorActivity: RaceTableActivity(){

    /**
     * Created on the first initTableFragment call and reused afterwards; later calls hand it the
     * current list and weights and refresh it.
     */
    private var fragment: RaceCalculatorFragment? = null
    private lateinit var binding: ActivityCalculatorBinding
    /**
     * Rows shown and edited in the table; loadTable replaces the whole list, so the fragment must
     * be given the new reference again.
     */
    private var listResultDetail = ArrayList<ResultDetail>()
    /**
     * Clones of the server rows, used as the source of rates when a reset puts edited cells back;
     * resets look rows up by position, so it must stay aligned with listResultDetail.
     */
    private var listOriginal = ArrayList<ResultDetail>()
    /**
     * Per-factor weights used by generateWinRate; replaced when the index ratio request delivers
     * data.
     */
    private var indexRatio = IndexRatio()
    private val winRateRowMap = mutableMapOf<String, Int>() //<rowNum status_index, row> , row, 從0開始
    private val winRateIndexMap = mutableMapOf<String, String>() //<rowNum status_index, index>
    private lateinit var dao: CalculatorDao
    private lateinit var dbWorker: DbWorker

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setRemarkDialog(this, RemarkDialog.fileName.HTML_CALCULATOR, true)
        super.onCreate(savedInstanceState)
        currentRace = intent.getIntExtra("currentRace", 0)
        initToolbar(getString(R.string.section_name_calculator))
        binding.toolbarMenuPanel.initButton(this, 6)
        // The !! throws if getInstance returns null, so the database must be available before any
        // DAO call.
        dao = RacingDatabase.getInstance(this)!!.CalculatorDao()
        dbWorker = DbWorker(
            "RaceCalculatorActivity"
        )
        // The worker is started here because loadTable and the rate panel post their database and
        // scoring tasks to it.
        dbWorker.start()
        binding.loadingLayer.display()
        loadResultHead()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared database instance and stops the worker when the screen goes away.
        RacingDatabase.destroyInstance()
        dbWorker.quit()
    }


    override fun onResume() {
        super.onResume()
        loadBottomBanner(AdZoneHelper.BOTM_BANNER_CALCULATOR)
        // The !! throws if the map has no entry for this screen and action key.
        GAHandler.gaLogOnlyGA(this, GAUrchinKeyString.calculatorMap[GAUrchinKeyString.ScreenName.screenName_Calculator + GAUrchinKeyString.UserAction.start]!!.first)
    }

    override fun initRaceDetailPanel() {
        // The callback receives the newly picked race index: the old rows and selection are
        // cleared first, then the panel is rebuilt and the new race's data is fetched.
        binding.raceDetailPanel?.init(currentRace, listResultHead){
            clearTable()
            binding.loadingLayer?.display()
            initRaceDetailPanel()
            onRaceSelect(it)
            binding.tabWidgetPanel?.initForLandscape(currentRace, listResultHead)
            loadTable()
        }
    }

    private fun sendGaLogByOnClick(raceNum: Int) {
        // raceNum is zero-based while the placeholders take the race number as shown, so race
        // index 0 becomes "1" in the label, tag and title.
        val oriDate = GAUrchinKeyString.calculatorMap[GAUrchinKeyString.ScreenName.screenName_Calculator + GAUrchinKeyString.UserAction.finishLoading]

        val gaData = GAData(oriDate!!.first)
        val urchinData = UrchinData(oriDate.second)

        // GA LABEL
        gaData.label = gaData.label.replace("<race number>", (raceNum + 1).toString())
        // Urchin TAG
        urchinData.tag = urchinData.tag.replace("[race_number]", (raceNum + 1).toString())
        // Urchin TITLE
        urchinData.title = urchinData.title.replace("[race_number]", (raceNum + 1).toString())

        // GA CODING
        GAHandler.gaLogAndUrchin(this, gaData, urchinData)
    }

    override fun initTabWidgetPanel() {
        binding.tabWidgetPanel?.init(null, null, onClickVer = null)
    }

    override fun initTableFragment() {

        // row indexes listResultDetail and index is one of the ten factor columns, "0" to "9",
        // matching the loops in initSetRatePanel.
        val cellOnClick: (row: Int, index: String) -> Unit = { row: Int, index: String ->
            RacingAudioManager.getInstance().playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_CALCULATOR_SELECT)
            if (winRateRowMap.isEmpty()){
                // The panel is seeded with the tapped cell's rate only when no cell was selected
                // yet, so the first tapped cell sets the starting value.
                initSetRatePanel(listResultDetail[row].getRate(index))
            }
            if (listResultDetail[row].getStatus(index) == 2){
                winRateRowMap["$row $index"] = row
                winRateIndexMap["$row $index"] = index
            }
            else{
                winRateRowMap.remove("$row $index")
                winRateIndexMap.remove("$row $index")
            }
            if (winRateRowMap.size > 0){
                binding.calSetRatePanel.visibility = View.VISIBLE
            }else{
                binding.calSetRatePanel.visibility = View.INVISIBLE
            }
        }

        if (fragment == null){
            // The third argument hides the loading layer when the fragment signals it is done.
            fragment = RaceCalculatorFragment.newInstance(listResultDetail, indexRatio, {
                binding.loadingLayer.dismiss()
            }, cellOnClick)
            supportFragmentManager.beginTransaction().replace(R.id.fragment, fragment!!).commit()
        }else{
            // The list and weights are reassigned because loadTable and loadIndexRatio replace
            // these objects rather than mutating the ones the fragment holds.
            fragment!!.listData = listResultDetail
            fragment!!.indexRatio = indexRatio
            fragment!!.refresh()
        }
    }

    override fun loadResultHead() {
        getServerTime {
            apiManager.getResultHead(
                { // onSuccess
                    if (listResultHead.isNotEmpty()){
                        // Falls back to the first race when the index from the intent is out of
                        // range, e.g. index 5 with only 3 races.
                        if (currentRace >= listResultHead.size){
                            currentRace = 0
                        }

                        binding.loadingLayer.display()
                        initRaceDetailPanel()
                        onRaceSelect(currentRace)
                        binding?.tabWidgetPanel?.initForLandscape(currentRace, listResultHead)
                        loadTable()
                    }
                    else{
                        // With no races, an empty table is shown so the loading state ends.
                        initTableFragment()
                    }
                },
                {listResultHead = it},
                { // onError
                    initTableFragment()
                }
            )
        }
    }

    override fun loadTable() {
        apiManager.getResultDetail(
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            {
                // The next request is started from the worker thread; its success task also runs
                // there.
                dbWorker.postTask {
                    loadIndexRatio()
                }
            },
            {
                listResultDetail = it
                // listOriginal is appended to, not reset; it is empty here because clearTable
                // empties it before another race is loaded.
                for (i in listResultDetail.indices){
                    listOriginal.add(listResultDetail[i].clone())
                }
            },
            {
                initTableFragment()
            }
        )
    }

    override fun clearTable() {
        // Wipes rows, originals and selection, then refreshes the fragment with the now-empty list
        // so the previous race's rows disappear.
        listOriginal.clear()
        listResultDetail.clear()
        winRateRowMap.clear()
        winRateIndexMap.clear()
        binding.calSetRatePanel.visibility = View.INVISIBLE
        initTableFragment()
    }

    fun initSetRatePanel(rate: String){
        binding.calSetRatePanel.init(rate,
            { // reset listener
                binding.loadingLayer.display()
                for (i in listResultDetail.indices){
                    for (j in 0..9){
                        if (listResultDetail[i].getStatus(j.toString()) == 2){
                            listResultDetail[i].setStatus(j.toString(), 0)
                            listResultDetail[i].setRate(j.toString(), listOriginal[i].getRate(j.toString()))
                        }
                    }
                }
                // The database write, scoring and sort run on the worker thread. The sorted list is
                // swapped in and the table redrawn on the UI thread.
                dbWorker.postTask {
                    saveNewResultDetail()
                    generateWinRate()
                    sortListByWinRate()
                    runOnUiThread {
                        refresh()
                        binding.loadingLayer.dismiss()
                    }
                }
            },
            { // reset all listener
                binding.loadingLayer.display()
                for (i in listResultDetail.indices){
                    for (j in 0..9){
                        listResultDetail[i].setStatus(j.toString(), 0)
                        listResultDetail[i].setRate(j.toString(), listOriginal[i].getRate(j.toString()))
                    }
                }
                dbWorker.postTask {
                    saveNewResultDetail()
                    generateWinRate()
                    sortListByWinRate()
                    runOnUiThread {
                        refresh()
                        binding.loadingLayer.dismiss()
                    }
                }


            },
            { // apply listener
                binding.loadingLayer.display()
                for (i in listResultDetail.indices){
                    for (j in 0..9){
                        if (listResultDetail[i].getStatus(j.toString()) == 2){
                            val oldRate = listResultDetail[i].getRate(j.toString())
                            // For example oldRate "7.35" with selectedRate "9" gives 7.35 + (9 -
                            // 7) = 9.35, so the whole-number part is replaced and the fraction
                            // kept.
                            val newRate = generateNewRate(oldRate, binding.calSetRatePanel.selectedRate)
                            if (newRate ==""){
                                listResultDetail[i].setStatus(j.toString(), 0)
                            }else{
                                listResultDetail[i].setRate(j.toString(), newRate)
                                listResultDetail[i].setStatus(j.toString(), 1)
                            }
                        }
                    }
                }
                // Persisting happens before scoring so the stored rows match what is then ranked
                // and shown.
                dbWorker.postTask {
                    saveNewResultDetail()
                    generateWinRate()
                    sortListByWinRate()
                    runOnUiThread {
                        refresh()
                        binding.loadingLayer.dismiss()
                    }
                }
            }
        )
    }

    fun loadIndexRatio(){
        apiManager.getIndexRatio(
            {
                // Order matters: the server rows are written first, then matchListData reads this
                // race's stored rows back over them, and only then are scores computed and the
                // list sorted.
                dbWorker.postTask {
                    saveResultDetail() //新增資料到Database
                    matchListData() //從database取得資料並填充至 listResultDetail中
                    generateWinRate()
                    sortListByWinRate()
                    runOnUiThread {
                        sendGaLogByOnClick(currentRace)
                        initTableFragment()
                    }
                }
            },
            {
                indexRatio = it
            },
            {
                // On failure the table is shown empty instead of with rows that were never scored.
                listResultDetail.clear()
                initTableFragment()
            }
        )
    }

    /**
     * Computes a weighted average of the ten factor rates: each rate that parses as a number is
     * multiplied by its weight, unparsable rates add 0, and the total is divided by ratioSum. For
     * example condition 80 with weight 2 and history 60 with weight 1, all else blank, gives (160
     * + 60) / 3 = 73.33 when ratioSum returns 3.
     */
    fun generateWinRate(){
        for (i in listResultDetail.indices){
            var winRate = 0.00
            winRate += ((listResultDetail[i].condition_rate.toDoubleOrNull()?.let {listResultDetail[i].condition_rate.toDouble() * indexRatio.condition} ?: (0.00)))
            winRate += ((listResultDetail[i].history_rate.toDoubleOrNull()?.let {listResultDetail[i].history_rate.toDouble() * indexRatio.history} ?: (0.00)))
            winRate += ((listResultDetail[i].recent_rate.toDoubleOrNull()?.let {listResultDetail[i].recent_rate.toDouble() * indexRatio.recent} ?: (0.00)))
            winRate += ((listResultDetail[i].drawno_rate.toDoubleOrNull()?.let {listResultDetail[i].drawno_rate.toDouble() * indexRatio.drawno} ?: (0.00)))
            winRate += ((listResultDetail[i].speed_rate.toDoubleOrNull()?.let {listResultDetail[i].speed_rate.toDouble() * indexRatio.speed} ?: (0.00)))
            winRate += ((listResultDetail[i].vs_rate.toDoubleOrNull()?.let {listResultDetail[i].vs_rate.toDouble() * indexRatio.vs} ?: (0.00)))
            winRate += ((listResultDetail[i].morn_rate.toDoubleOrNull()?.let {listResultDetail[i].morn_rate.toDouble() * indexRatio.morning} ?: (0.00)))
            winRate += ((listResultDetail[i].stable_rate.toDoubleOrNull()?.let {listResultDetail[i].stable_rate.toDouble() * indexRatio.stable} ?: (0.00)))
            winRate += ((listResultDetail[i].jockey_rate.toDoubleOrNull()?.let {listResultDetail[i].jockey_rate.toDouble() * indexRatio.jockey} ?: (0.00)))
            winRate += ((listResultDetail[i].odds_rate.toDoubleOrNull()?.let {listResultDetail[i].odds_rate.toDouble() * indexRatio.odds} ?: (0.00)))
            winRate /= indexRatio.ratioSum()
            listResultDetail[i].win_rate = winRate
        }
    }

    fun sortListByWinRate(){
        // Sorting by hrno, reversing, then a stable sort by win_rate and the reverse below gives
        // win rate descending with ties in ascending hrno. Horses 1, 2, 3 rated 50, 70, 50 end up
        // as 2, 1, 3.
        val sortedList = listResultDetail.sortedBy { it.hrno.toInt() }.reversed().sortedBy { it.win_rate }
        // Called from the worker, this block is posted to the UI thread, and the caller's own
        // later runOnUiThread block is queued after it, so the redraw sees the sorted list.
        runOnUiThread {
        listResultDetail.clear()
        listResultDetail.addAll(sortedList.reversed())
        //每次呼叫 refresh, 個狀態都會回復到原狀
        //把原始名單列表的順序調整成和顯示的排序一樣,讓這列表在有驗證設置的時候發揮作用
        val tempList = ArrayList<ResultDetail>()
        // Rebuilds listOriginal in the displayed order by matching hrno; the first match is taken,
        // and a row with no match in listOriginal is left out, which would shorten the list.
        for (i in listResultDetail.indices){
            for (j in listOriginal.indices){
                if (listResultDetail[i].hrno == listOriginal[j].hrno){
                    tempList.add(listOriginal[j])
                    break
                }
            }
        }
        listOriginal.clear()
        listOriginal.addAll(tempList)
        }
    }

    //新增資料到Database
    fun saveResultDetail(){

        // With no rows nothing is deleted or inserted, which also protects the first-row lookup in
        // removeOutdatedData.
        if (listResultDetail.isNotEmpty()){
            removeOutdatedData()
            //逐筆新增到資料庫
            for (calculatorData in listResultDetail){
                dao.insert(Calculator(calculatorData))
            }
        }
    }

    //新增資料到Database
    fun saveNewResultDetail(){

        if (listResultDetail.isNotEmpty()){
            //逐筆新增到資料庫
            // 如果有重覆主鍵 >> 用新資料取代舊有資料
            for (calculatorData in listResultDetail){
                // Runs after each panel action so the edited rates and statuses are kept for the
                // next time this race is loaded.
                dao.insertAndReplace(Calculator(calculatorData))
            }
        }
    }


    //把過時的資料刪除
    fun removeOutdatedData(){
        // Passes the race date of the first row, so the list must be non-empty when this is
        // called.
        dao.deleteOutdatedData(listResultDetail[0].racedate)
    }

    fun matchListData(){
        if (listResultDetail.isEmpty()){
            return
        }
        // Looks up stored rows by the race number of the first row; rows are then paired by hrno.
        val list: List<Calculator>? = dao.getDataByRaceNum(listResultDetail[0].raceno)
        if (list != null){
            for (i in listResultDetail.indices){
                for (j in list.indices){
                    if (listResultDetail[i].hrno == list[j].hrno){

                        // Each of the ten rates is copied along with its stored changed flag,
                        // which becomes the cell's status; horses with no stored row keep the
                        // server values.
                        listResultDetail[i].condition_rate = list[j].condition_rate
                        listResultDetail[i].condition_status = list[j].condition_rate_changed
                        listResultDetail[i].history_rate  = list[j].history_rate
                        listResultDetail[i].history_status = list[j].history_rate_changed
                        listResultDetail[i].recent_rate = list[j].recent_rate
                        listResultDetail[i].recent_status  = list[j].recent_rate_changed
                        listResultDetail[i].drawno_rate  = list[j].drawno_rate
                        listResultDetail[i].drawno_status  = list[j].drawno_rate_changed
                        listResultDetail[i].speed_rate  = list[j].speed_rate
                        listResultDetail[i].speed_status  = list[j].speed_rate_changed
                        listResultDetail[i].vs_rate  = list[j].vs_rate
                        listResultDetail[i].vs_status  = list[j].vs_rate_changed
                        listResultDetail[i].morn_rate  = list[j].morn_rate
                        listResultDetail[i].morn_status  = list[j].morn_rate_changed
                        listResultDetail[i].stable_rate  = list[j].stable_rate
                        listResultDetail[i].stable_status  = list[j].stable_rate_changed
                        listResultDetail[i].jockey_rate  = list[j].jockey_rate
                        listResultDetail[i].jockey_status  = list[j].jockey_rate_changed
                        listResultDetail[i].odds_rate  = list[j].odds_rate
                        listResultDetail[i].odds_status  = list[j].odds_rate_changed

                    }
                }
            }
        }
    }

    fun generateNewRate(oldRate: String, selectedRate: String) :String{
        // Any parse failure, in oldRate or in selectedRate, yields an empty string, which the
        // apply listener treats as "leave the rate unchanged".
        return try {
            val parsedRate = oldRate.toDouble()
            (parsedRate + (selectedRate.toInt() - parsedRate.toInt())).toString()
        }catch (e: Exception){
            ""
        }
    }



    fun refresh(){
        // Clearing the selection first means the check below always hides the panel after a
        // redraw.
        winRateRowMap.clear()
        winRateIndexMap.clear()
        fragment?.dataSetChanged()
        if (winRateRowMap.size > 0){
            binding.calSetRatePanel.visibility = View.VISIBLE
        }else{
            binding.calSetRatePanel.visibility = View.INVISIBLE
        }
    }

}

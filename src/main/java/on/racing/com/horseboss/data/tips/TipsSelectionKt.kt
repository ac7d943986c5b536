/*
 * Builds, edits and posts a race's tip picks, kept as "T"/"F" flags on TipsSelection rows. Rows
 * start all "F" from the starters, may be marked from tips already posted, change one tap at a
 * time through update, and finally become a TipsPost. Forecast uses both place columns with one
 * horse each; trio uses only placeFirst, for up to three horses.
 */
@file:JvmName("TipsSelectionKt")

package on.racing.com.horseboss.data.tips

import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.Starter
import on.racing.com.horseboss.gson.tips.PostContent
import on.racing.com.horseboss.gson.tips.PostDetails
import on.racing.com.horseboss.gson.tips.PostedTip
import on.racing.com.horseboss.gson.tips.TipsPost

/**
 * Every starter starts unpicked in both columns, and withdraw takes the real-time withdrawal
 * state.
 */
fun List<Starter>.toDefaultTipsSelections(): List<TipsSelection> {
    return this.map {
        TipsSelection(
            it.hrno,
            it.hrname_c,
            it.jockey,
            it.getRealTimeWithdraw(),
            "F",
            "F"
        )
    }
}

fun List<TipsSelection>.fillFrom(type: TipsPoolType, postedTips: List<PostedTip>) {
    postedTips.onEach { tip ->
        tip.content.filter { type.id == it.type }.forEach { postedContent ->
            postedContent.selections.onEachIndexed { index, postedSelection ->
                val hrno = postedSelection.hrno
                val tipsSelection = this.filter { it.hrno == hrno }
                when (type) {
                    TipsPoolType.FORECAST -> {
                        // A posted forecast lists first place before second, so list position 0
                        // sets the first column and any later position sets the second.
                        if (index == 0) {
                            tipsSelection[0].placeFirst = "T"
                        } else {
                            tipsSelection[0].placeSecond = "T"
                        }
                    }
                    TipsPoolType.TRIO -> tipsSelection[0].placeFirst = "T"
                }
            }
        }
    }
}

/**
 * A tap on a withdrawn row or on a row outside the list changes nothing, and tapping a cell that
 * is already marked unmarks it.
 */
fun List<TipsSelection>.update(row:Int, index: String, type: TipsPoolType) {
    this.getOrNull(row)?.let {
        val tipsSelections = this.filter { selection -> selection.getValue(index) == "T" }
        if (!it.withdraw) {
            if (tipsSelections.contains(it)) {
                it.setValue(index, "F")
            } else {
                // Forecast keeps one horse per column and never the same horse in both: marking
                // row 2 in column "0" clears both of row 2's flags and any other row's "0" flag.
                if (type == TipsPoolType.FORECAST) {
                    it.placeFirst = "F"
                    it.placeSecond = "F"
                    tipsSelections.forEach { selection -> selection.setValue(index, "F") }
                    it.setValue(index, "T")
                } else if (type == TipsPoolType.TRIO) {
                    // Trio caps picks at three, so a fourth tap is ignored until one is unmarked.
                    if (tipsSelections.size < 3) {
                        it.setValue(index, "T")
                    }
                }
            }
        }
    }
}

@Throws(TipsPostContentException::class)
fun List<TipsSelection>.toTipsPost(
    type: TipsPoolType,
    raceDate: String,
    raceNo: String
): TipsPost {
    val content = when (type) {
        TipsPoolType.FORECAST -> toForecastTipsPostContent()
        TipsPoolType.TRIO -> toTrioTipsPostContent()
    }

    return TipsPost(
        racedate = raceDate,
        postDetails =  listOf(
            PostDetails(raceNo, listOf(content))
        )
    )
}

@Throws(TipsPostContentException::class)
private fun List<TipsSelection>.toForecastTipsPostContent(): PostContent {
    val selection1st = this.filter { it.placeFirst == "T" }.map { it.hrno }
    val selection2nd = this.filter { it.placeSecond == "T" }.map { it.hrno }
    // Posting needs exactly one horse per column, and the content lists the first-place hrno
    // before the second-place one.
    if (selection1st.size != 1 || selection2nd.size != 1) {
        throw TipsPostContentException(R.string.tips_post_forecast_select_missing_error)
    }
    return PostContent(TipsPoolType.FORECAST.id,listOf(selection1st[0], selection2nd[0]))
}

@Throws(TipsPostContentException::class)
private fun List<TipsSelection>.toTrioTipsPostContent(): PostContent {
    val selection1st = this.filter { it.placeFirst == "T" }.map { it.hrno }
    // Exactly three picks are required, and their hrnos are sent in list order, not tap order.
    if (selection1st.size != 3) {
        throw TipsPostContentException(R.string.tips_post_trio_select_missing_error)
    }
    return PostContent(TipsPoolType.TRIO.id,selection1st.slice(0..2))
}

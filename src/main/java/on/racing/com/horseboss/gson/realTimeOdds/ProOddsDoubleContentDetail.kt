/*
 * Holds one Gson-parsed odds entry for a pair of horses, with per-horse number, id, name and win
 * fields plus shared odds fields. The two remark fields are mutable, and two checks read the
 * entry: a dislike-remark test and a signed-percentage threshold test.
 */
package on.racing.com.horseboss.gson.realTimeOdds

import com.google.gson.annotations.SerializedName

data class ProOddsDoubleContentDetail(
        val withdraw: String,
        val hrno1: String,
        val hrid1: String,
        val hrname1: String,
        val win1: String,
        val hrno2: String,
        val hrid2: String,
        val hrname2: String,
        val win2: String,
        val odds: String,
        val oddsdrop: String,
        val favor: String,
        val percentage: String,
        @SerializedName("2x1w")
        val _2x1w: String,
        var userRemark1: String?,
        var userRemark2: String?
) {
    /**
     * Null remarks simply compare unequal, so only a literal "3" on either horse returns true.
     */
    fun isUserDislikeRemark(): Boolean {
        return if (userRemark1 == "3" || userRemark2 == "3") {
            true
        } else {
            false
        }
    }

    fun isShowPercentageHighlight(showUpPercentage: Int, showDownPercentage: Int): Boolean {
        // Signs, commas and spaces are stripped, so "+1,200" becomes 1200. Any other character
        // left, such as "." or "%", means no highlight.
        val removedSymbolsPer = percentage.replace("+", "")
                .replace("-", "").replace(",", "")
                .replace(" ", "")
        if (this.percentage.isNotEmpty()
                && removedSymbolsPer.isNotEmpty()) {
            // A "-" sign takes precedence over "+"
            var forType = if (percentage.contains("+")) "up" else ""
            if (percentage.contains("-")) {
                forType = "down"
            }
            // Unsigned values fall to else and return false; a threshold of 0 also turns
            // highlighting off below.
            val targetPer = when (forType) {
                "up" -> showUpPercentage
                "down" -> showDownPercentage
                else -> return false
            }
            // Example: percentage "-12" with showDownPercentage 10 gives 12 >= 10, so true;
            // "+12.5" fails toIntOrNull and gives false.
            return if (targetPer != 0 && removedSymbolsPer.isNotEmpty() && removedSymbolsPer.toIntOrNull()?.let { it >= targetPer } == true) {
                true
            } else {
                false
            }
        } else {
            return false
        }
    }

}

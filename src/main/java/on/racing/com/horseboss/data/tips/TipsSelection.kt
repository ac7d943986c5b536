/*
 * Holds one starter's tip flags, with each place column stored as a "T" or "F" string and reached
 * by the string keys "0" and "1".
 */
package on.racing.com.horseboss.data.tips

data class TipsSelection(
    var hrno: String,
    var hrnamec: String,
    var jockey: String,
    var withdraw: Boolean,
    var placeFirst: String,
    var placeSecond: String
) {
    /**
     * Unknown keys read as an empty string, and setValue ignores them.
     */
    fun getValue(index: String): String {
        return when(index) {
            PLACE_FIRST_INDEX -> placeFirst
            PLACE_SECOND_INDEX -> placeSecond
            else -> ""
        }
    }


    fun setValue(index: String, value: String) {
        when (index) {
            PLACE_FIRST_INDEX -> placeFirst = value
            PLACE_SECOND_INDEX -> placeSecond = value
        }
    }

    companion object {
        const val PLACE_FIRST_INDEX = "0"
        const val PLACE_SECOND_INDEX = "1"
    }
}

/*
 * Holds one message's title, description, start and end dates, layout, type, modify time and media
 * list, all required at construction.
 */
package on.racing.com.horseboss.gson.island

data class RacingMessageContent(
    val horseCalcId: String,
    val title: String,
    val description: String,
    val startDate: String,
    val endDate: String,
    val voiceNo: String,
    val layout: String,
    val infoType: String,
    val Modify_Time: String,
        val media: List<Media>
)

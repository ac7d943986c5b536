/*
 * Holds one entry's text, dates and layout, with a nested JSON array read into Media objects.
 */
package on.racing.com.horseboss.gson.island

data class HorseCalc(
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

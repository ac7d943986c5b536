/*
 * Holds the caption, video and photo strings for one HorseCalc media entry.
 */
package on.racing.com.horseboss.gson.island

data class Media(
	val caption: String,
	val video: String,
	val photo: String
)

/*
 * Pairs a folder_name with a chinese_name as two read-only strings.
 */
package on.racing.com.horseboss.gson.secretary

data class SuitArray(
	val folder_name: String,
	val chinese_name: String
)

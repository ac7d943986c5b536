/*
 * Holds six read-only string fields; data class equality compares all of them.
 */
package on.racing.com.horseboss.gson.school

data class SchoolHead(
	val section_name: String,
	val section_id: String,
	val section_thumbnail_off: String,
	val section_thumbnail_on: String,
	val section_photo: String,
	val Modify_Time: String
)

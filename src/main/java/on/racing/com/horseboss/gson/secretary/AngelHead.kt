/*
 * Read-only record whose suit_array nests SuitArray entries; data class equality compares every
 * field.
 */
package on.racing.com.horseboss.gson.secretary

data class AngelHead(
	val angel_name: String,
	val angel_id: String,
	val version_number: String,
	val enable: String,
	val album_count: String,
	val suit_array: List<SuitArray>,
	val Modify_Time: String
)

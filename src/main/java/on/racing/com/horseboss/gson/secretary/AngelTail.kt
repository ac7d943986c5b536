/*
 * Read-only record of string fields plus a string-to-string voice_dict map.
 */
package on.racing.com.horseboss.gson.secretary

data class AngelTail(
	val name: String,
	val profile: String,
	val photo_thumbnail: String,
	val video_thumbnail: String,
	val select_photo: String,
	val album_prefix: String,
	val video_path: String,
	val voice_dict: Map<String, String>,
	val office_profile: String,
	val office_photo: String,
	val message_photo: String
	) {
	/**
	 * No-argument constructor builds an instance with every string empty and an empty map.
	 */
	constructor() : this("", "", "", "", "", "", "",emptyMap(), "", "", "")
}

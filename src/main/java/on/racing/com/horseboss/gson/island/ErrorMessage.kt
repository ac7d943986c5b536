/*
 * Holds error response fields, matched by Gson to identically named JSON keys, underscores
 * included.
 */
package on.racing.com.horseboss.gson.island

data class ErrorMessage(
	val message: String,
	val code: String,
	val additionalProperties: Map<String, Any>,
	val msg_code: String,
	val details: String,
	val error: String,
	val coins: String,
	val error_description: String
)

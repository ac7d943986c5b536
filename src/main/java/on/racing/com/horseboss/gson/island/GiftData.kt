/*
 * Holds a gift result from JSON; @field:SerializedName puts each key mapping on the backing field
 * that Gson reads.
 */
package on.racing.com.horseboss.gson.island

import com.google.gson.annotations.SerializedName

data class GiftData(

		@field:SerializedName("message")
		val message: String,

		@field:SerializedName("coins")
		val coins: String,

		@field:SerializedName("giftName")
		val giftName: String,

		@field:SerializedName("code")
		val code: String
)

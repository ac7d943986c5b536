/*
 * Holds the two string values read from the hrname and hrno keys.
 */
package on.racing.com.horseboss.gson.island

import com.google.gson.annotations.SerializedName

data class PurchaseDetailsContentContentItem(

	@SerializedName("hrname")
	val hrname: String,

	@SerializedName("hrno")
	val hrno: String
)

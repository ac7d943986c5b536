/*
 * Groups a raceno and racename with the nested PurchaseDetailsContentContentItem list read from
 * the content key.
 */
package on.racing.com.horseboss.gson.island

import com.google.gson.annotations.SerializedName

data class PurchaseDetailsContentItem(

	@SerializedName("content")
	val content: List<PurchaseDetailsContentContentItem>,

	@SerializedName("raceno")
	val raceno: String,

	@SerializedName("racename")
	val racename: String
)

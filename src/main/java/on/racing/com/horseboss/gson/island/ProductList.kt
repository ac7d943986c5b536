/*
 * Describes one listed product with string fields mapped by SerializedName. Every field defaults
 * to an empty string, so an instance can be built with no arguments.
 */
package on.racing.com.horseboss.gson.island

import com.google.gson.annotations.SerializedName

/**
 * Only coins and productPrice are var, so only they can change after construction.
 */
data class ProductList(

	@SerializedName("bestSelling")
	val bestSelling: String = "",

	@SerializedName("productId")
	val productId: String = "",

	@SerializedName("coins")
	var coins: String = "",

	@SerializedName("sortOrder")
	val sortOrder: String = "",

	@SerializedName("effectiveDateTo")
	val effectiveDateTo: String = "",

	@SerializedName("productPrice")
	var productPrice: String = "",

	@SerializedName("productName")
	val productName: String = "",

	@SerializedName("recommended")
	val recommended: String = "",

	@SerializedName("effectiveDateFrom")
	val effectiveDateFrom: String = ""
)

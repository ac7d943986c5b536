/*
 * Pairs a details payload with a result header, which Gson fills from the JSON keys "detail" and
 * "head".
 */
package on.racing.com.horseboss.gson.tipser

import com.google.gson.annotations.SerializedName
import on.racing.com.horseboss.gson.AllTipserDetails
import on.racing.com.horseboss.gson.ResultHead

data class FreeTipserResult(

	@SerializedName("detail")
	val detail: AllTipserDetails,

	@SerializedName("head")
	val head: ResultHead

)

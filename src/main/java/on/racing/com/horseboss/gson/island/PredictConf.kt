/*
 * Wraps a nullable list of DetailsItem read from the details key.
 */
package on.racing.com.horseboss.gson.island

import com.google.gson.annotations.SerializedName

data class PredictConf(

	@field:SerializedName("details")
	val details: List<DetailsItem>?
)

/*
 * Immutable value holder whose eight fields, numeric-looking ones included, are all typed as
 * String.
 */
package on.racing.com.horseboss.gson.tips

data class YearMonth(

	val rankNo: String,

	val nickname: String,

	val gainAmount: String,

	val fctGainCount: String,

	val triGainCount: String,

	val yearMon: String,

	val monTxt: String,

	val isMonTxtDimColor: String
)

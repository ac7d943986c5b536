/*
 * Groups an amount string and a date string around one AllTipserDetails value.
 */
package on.racing.com.horseboss.gson

data class AllTipser (
    val amount: String,
    val details: AllTipserDetails,
    val date: String
)

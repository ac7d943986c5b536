/*
 * Groups the F4fDetail rows of one race, identified by its raceno string.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class F4fContent(
        val detail: List<F4fDetail>,
        val raceno: String
)

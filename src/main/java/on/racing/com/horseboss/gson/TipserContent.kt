/*
 * Carries only a race number, held as a string like the other race records.
 */
package on.racing.com.horseboss.gson

data class TipserContent(
        val raceno: String
)

/*
 * Parity test for Int; negative even numbers also give true.
 */
package on.racing.com.horseboss.extensions

fun Int.isEven() = this % 2 == 0

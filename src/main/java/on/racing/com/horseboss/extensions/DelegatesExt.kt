/*
 * Each call returns a new NotNullSingleValueVar of the requested type.
 */
package on.racing.com.horseboss.extensions

object DelegatesExt {
    fun <T> notNullSingleValue() = NotNullSingleValueVar<T>()
}

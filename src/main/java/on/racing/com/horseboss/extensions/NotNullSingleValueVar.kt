/*
 * Property delegate that accepts one assignment and throws IllegalStateException when read before
 * it or assigned again.
 */
package on.racing.com.horseboss.extensions

import kotlin.reflect.KProperty

class NotNullSingleValueVar<T : Any?>() {
    private var value: T? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value ?: throw IllegalStateException("${property.name} not initialized")

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Assigning null keeps the slot empty, so a later assignment is still accepted.
        this.value = if (this.value == null) value else throw IllegalStateException("${property.name} already initialized")
    }
}

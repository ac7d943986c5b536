/*
 * A property delegate that keeps a single value in SharedPreferences as Gson-encoded JSON, with an
 * optional in-memory copy. A read uses the cache when one is set; otherwise it parses the stored
 * string, or returns defaultValue when nothing is stored. A write saves the JSON and, when caching
 * is on, refreshes the cache.
 */
package com.weldavik.prefs.gson

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Stores a value as JSON under [key], or under the property name when [key] is null.
 */
inline fun <reified T : Any> SharedPreferences.json(
    key: String?,
    defaultValue: T,
    cacheValue: Boolean
): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {

    private val gson = Gson()
    private var cache: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        cache?.let {
            return it
        }

        // A missing key reads as "", so defaultValue is returned and nothing is cached.
        val json = this@json.getString(key ?: property.name, "")!!
        if (json.isBlank()) {
            return defaultValue
        }

        // T::class.java drops any generic arguments of T, so this suits plain classes rather than
        // parameterised ones.
        return gson.fromJson(json, T::class.java).also {
            if (cacheValue) {
                cache = it
            }
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this@json.edit().putString(key ?: property.name, gson.toJson(value)).apply()

        if (cacheValue) {
            cache = value
        }
    }
}

/*
 * A property delegate that keeps a list in SharedPreferences as a JSON string, decoding it with
 * Gson on read and encoding it on write. A read returns the cached list when there is one, and
 * otherwise parses the stored string. A write stores the string and, when caching is on, replaces
 * the cached list.
 */
package com.weldavik.prefs.gson

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Stores a list as JSON under [key], or under the property name when [key] is null.
 */
inline fun <reified T> SharedPreferences.jsonList(
    key: String?,
    cacheValue: Boolean
): ReadWriteProperty<Any, List<T>> = object : ReadWriteProperty<Any, List<T>> {

    private val gson = Gson()
    // Once this is set, reads no longer look at the preference, so changes made to it elsewhere
    // are not seen.
    private var cache: List<T>? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): List<T> {
        cache?.let {
            return it
        }

        // A missing key falls back to "", which the blank check turns into an empty list; that
        // empty list is not cached.
        val json = this@jsonList.getString(key ?: property.name, "")!!
        if (json.isBlank()) {
            return emptyList()
        }

        // The anonymous TypeToken subclass hands Gson the full List<T> type, not just the raw List
        // class.
        return gson.fromJson<List<T>>(json, object : TypeToken<List<T>>() {}.type).also {
            if (cacheValue) {
                cache = it
            }
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: List<T>) {
        // apply() saves in the background, and updating the cache right after lets the next read
        // return this value without parsing.
        this@jsonList.edit().putString(key ?: property.name, gson.toJson(value)).apply()

        if (cacheValue) {
            cache = value
        }
    }
}

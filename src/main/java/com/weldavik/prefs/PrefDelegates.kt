/*
 * Property delegates that back a Kotlin var with a SharedPreferences entry. Each read calls the
 * matching getter without caching, and each write commits a single edit with apply. With var
 * volume by prefs.int(5), a first read returns 5 and assigning 7 stores 7 under "volume".
 */
package com.weldavik.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Each delegate stores its value under [key], or under the property name when [key] is null.
 */
fun SharedPreferences.string(
    default: String = "",
    key: String? = null
): ReadWriteProperty<Any, String> = object : ReadWriteProperty<Any, String> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String =
        this@string.getString(key ?: property.name, default)!!

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        this@string.edit().putString(key ?: property.name, value).apply()
    }
}

fun SharedPreferences.boolean(
    default: Boolean = false,
    key: String? = null
): ReadWriteProperty<Any, Boolean> = object : ReadWriteProperty<Any, Boolean> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
        this@boolean.getBoolean(key ?: property.name, default)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        this@boolean.edit().putBoolean(key ?: property.name, value).apply()
    }
}

fun SharedPreferences.int(
    default: Int,
    key: String? = null
): ReadWriteProperty<Any, Int> = object : ReadWriteProperty<Any, Int> {

    // Reading a key that was stored with another type makes SharedPreferences throw
    // ClassCastException.
    override fun getValue(thisRef: Any, property: KProperty<*>): Int =
        this@int.getInt(key ?: property.name, default)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        this@int.edit().putInt(key ?: property.name, value).apply()
    }
}

/**
 * The same delegate as int, with the default passed as def.
 */
fun SharedPreferences.int_(def: Int, key: String? = null): ReadWriteProperty<Any, Int> =
    int(def, key)

fun SharedPreferences.long(
    default: Long,
    key: String? = null
): ReadWriteProperty<Any, Long> = object : ReadWriteProperty<Any, Long> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Long =
        this@long.getLong(key ?: property.name, default)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        this@long.edit().putLong(key ?: property.name, value).apply()
    }
}

package on.racing.com.horseboss.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * extension function because the type is not able to be refer without reified
 */
inline fun <reified T> Gson.fromJson(json: String) = this.fromJson<T>(json, object : TypeToken<T>() {}.type)

/*
 * Walks a JSONObject/JSONArray tree in place and wraps in a single-element JSONArray any value
 * whose slash path was registered with forceList and is not already an array. Paths start at ""
 * and append "/key" per object level. Array elements keep their parent's path.
 */
package on.racing.com.horseboss.utilities

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JsonForceListManager {

    private val _forceList = mutableListOf<String>()

    fun forceList(forceListItem: String) {
        _forceList.add(forceListItem)
    }

    @Throws(JSONException::class)
    fun formatObject(jsonElement: Any) {
        stacking(jsonElement, "")
    }

    // 將路徑在 _forceList 中但不是陣列的值包成 JSONArray
    @Throws(JSONException::class)
    private fun stacking(jsonElement: Any, prefix: String) {
        when (jsonElement) {
            is JSONObject -> {
                for (key in jsonElement.keys()) {
                    val obj = jsonElement.get(key)
                    val currPath = "$prefix/$key"

                    // For example, forceList("/a/b") turns {"a":{"b":1}} into {"a":{"b":[1]}}. It
                    // does the same for "b" inside each element of an "a" array.
                    if (_forceList.contains(currPath) && obj !is JSONArray) {
                        val jsonArray = JSONArray().apply { put(obj) }
                        jsonElement.put(key, jsonArray)
                        // Rescans the same object so that the new array is visited as a JSONArray
                        // and its contents are walked.
                        stacking(jsonElement, prefix)
                    } else {
                        stacking(obj, currPath)
                    }
                }
            }
            is JSONArray -> {
                for (i in 0 until jsonElement.length()) {
                    stacking(jsonElement.get(i), prefix)
                }
            }
        }
    }
}

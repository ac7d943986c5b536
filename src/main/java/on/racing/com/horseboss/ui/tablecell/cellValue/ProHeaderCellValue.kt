/*
 * Holds the settings for one table header cell: a width, a type code, a text size, a sort callback
 * and a string map read through value and value(key). The secondary constructors chain down to the
 * primary one, filling in type 100, a single "value" entry, a no-op callback or a text size taken
 * from resources.
 */
package on.racing.com.horseboss.ui.tablecell.cellValue

import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App

data class ProHeaderCellValue(val width: Int, val type: Int, private val data: Map<String, String>, val textSize: Float, val sortingCallback: () -> Unit) {
    /**
     * Text size is the cell_header_text_size dimension passed through convertPixelsToDp, so
     * App.instance must be ready before this constructor runs.
     */
    constructor(width: Int, type: Int, value: Map<String, String>, sortingCallback: () -> Unit) : this(
        width, type, value, App.instance.convertPixelsToDp(
            App.instance.resources.getDimension(R.dimen.cell_header_text_size)), sortingCallback
    )

    constructor(width: Int, type: Int, value: String, textSize: Float) : this(
        width, type, mapOf("value" to value), textSize, {}
    )

    constructor(width: Int, type: Int, value: String, sortingCallback: () -> Unit) : this(width, type, mapOf("value" to value), sortingCallback)

    constructor(width: Int, type: Int, value: String) : this(width, type, value, sortingCallback = {})

    constructor(width: Int, value: String) : this(width = width, type = 100, value = value)

    /**
     * Chains through the string and map constructors to width 0, value "" and type 100, so it also
     * reads the resource text size and needs App.instance.
     */
    constructor() : this(width = 0, value = "")

    val value: String?
        get() = if (data.containsKey("value")) {
            data["value"]
        } else ""

    /**
     * A missing key gives "" rather than null, so callers can append the result directly.
     */
    fun value(key: String): String {
        return if (data.containsKey(key)) {
            data[key].toString()
        } else ""
    }
}

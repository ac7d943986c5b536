package on.racing.com.horseboss.ui.tablecell.cellValue

import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App

/**
 * 表格header數據類
 * @param width: 自訂寬度
 * @param type: header類型
 * @param data: Map<string, string>
 * @param textSize: 自定義字型大小(請傳dp)
 * @param sortingCallback: 排序callback
 * @see HeaderCellValue
 */
data class HeaderCellValue(
    val width: Int,
    val type: Int,
    private val data: Map<String, String>, // 只要是 String 以上的，請統一轉 json string
    val textSize: Float,
    val sortingCallback: () -> Unit
) {
    /**
     * 單一value
     * @param width: 自訂寬度
     * @param type: header類型
     * @param value: String
     * @param textSize: 自定義字型大小(請傳dp)
     * @see HeaderCellValue
     */
    constructor(width: Int, type: Int, value: String, textSize: Float) : this(
        width,
        type,
        mapOf("value" to value),
        textSize = textSize,
        sortingCallback = {}
    )

    /**
     * 單一value
     * @param width: 自訂寬度
     * @param value: String
     * @see HeaderCellValue
     */
    constructor(width: Int, value: String) : this(
        width,
        100,
        mapOf("value" to value),
        App.instance
            .convertPixelsToDp(App.instance.resources.getDimension(R.dimen.cell_header_text_size)),
        sortingCallback = {}
    )

    /**
     * 單一value
     * @param width: 自訂寬度
     * @param type: header類型
     * @param value: String
     * @param sortingCallback： 排序callback
     * @see HeaderCellValue
     */
    constructor(width: Int, type: Int, value: String, sortingCallback: () -> Unit) : this(
        width,
        type,
        mapOf("value" to value),
        App.instance
            .convertPixelsToDp(App.instance.resources.getDimension(R.dimen.cell_header_text_size)),
        sortingCallback
    )

    /**
     * 單一value
     * @param type [on.racing.com.horseboss.ui.tablecell.cellValue.CellType.HEADER_BASIC]
     * @param width 自訂寬度
     * @param value 帶值
     * @see [CellType]
     */
    constructor(width: Int, type: Int, value: String) : this(
        width,
        type,
        mapOf("value" to value),
        textSize = App.instance
            .convertPixelsToDp(App.instance.resources.getDimension(R.dimen.cell_header_text_size)),
        sortingCallback = {}
    )

    /**
     * 便捷取值
     * @param key 要取值的key值
     * @return String
     * @see[HeaderCellValue]
     */
    fun value(key: String): String {
        // An absent key reads as "", the same as a key stored with empty text. All entries are
        // strings.
        return if (data.containsKey(key)) {
            // For data {"key":"Win","key_right":"Odds"}, value("key_right") returns "Odds".
            data[key].toString()
        } else {
            ""
        }
    }

    /**
     * 便捷取值
     * @return String
     * @see[HeaderCellValue]
     */
    val value: String?
        get() {
            // Every single-string constructor stores its text under "value". The no-argument
            // constructor stores "" here, with type 100 and text size 0f.
            return if (data.containsKey("value")) {
                // HeaderCellValue(80, "Horse") gets type 100 and reads "Horse" here.
                data["value"]
            } else {
                ""
            }
        }

    /**
     * 產生空物件用
     * @see [HeaderCellValue]
     * @suppress 列入內部使用
     */
    constructor() : this(0, 100, mapOf("value" to ""), 0f, sortingCallback = {})

}

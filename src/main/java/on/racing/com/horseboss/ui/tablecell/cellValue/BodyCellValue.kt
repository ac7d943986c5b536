package on.racing.com.horseboss.ui.tablecell.cellValue

import android.view.View
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App

/**
 * 表格body數據類
 * @param width: 自訂寬度
 * @param type: body類型
 * @param data: (左) Map<string, string>
 * @param textSize: 自定義字型大小(請傳dp)
 * @param onClick: Cell點擊事件
 * @see BodyCellValue
 */
data class BodyCellValue(
    val width: Int,
    val type: Int,
    private val data: Map<String, String>, // 只要是 String 以上的，請統一轉 json string
    val textSize: Float,
    var onClick: (View, Int, String) -> Unit
) {
    /**
     * 複合value
     * @param width: 自訂寬度
     * @param type: body類型
     * @param value: Map<string, string>
     */
    constructor(width: Int, type: Int, value: Map<String, String>) : this(
        width,
        type,
        value,
        App.instance.convertPixelsToDp(App.instance.resources.getDimension(R.dimen.cell_body_text_size)),
        onClick = { _: View, _: Int, _: String -> }
    )

    /**
     * 複合value
     * @param width: 自訂寬度
     * @param type: body類型
     * @param value: Map<string, string>
     * @param onClick: Cell點擊事件
     * @see BodyCellValue
     */
    constructor(
        width: Int,
        type: Int,
        value: Map<String, String>,
        onClick: (View, Int, String) -> Unit
    ) : this(
        width,
        type,
        value,
        App.instance.convertPixelsToDp(App.instance.resources.getDimension(R.dimen.cell_body_text_size)),
        onClick
    )

    /**
     * 複合value
     * @param width: 自訂寬度
     * @param type: body類型
     * @param value: Map<string, string>
     * @param textSize: 自定義字型大小(請傳dp)
     * @see [BodyCellValue]
     */
    constructor(width: Int, type: Int, value: Map<String, String>, textSize: Float) : this(
        width,
        type,
        value,
        textSize,
        onClick = { _: View, _: Int, _: String -> }
    )

    /**
     * 單一value
     * @param width: 自訂寬度
     * @param type: body類型
     * @param value: string
     * @param textSize: 自訂字號(請傳dp)
     * @see [BodyCellValue]
     */
    constructor(width: Int, type: Int, value: String, textSize: Float) : this(
        width,
        type,
        mapOf("value" to value),
        textSize,
        onClick = { _: View, _: Int, _: String -> }
    )

    /**
     * 單一value
     * @param width: 自訂寬度
     * @param type: body類型
     * @param value: string
     * @param onClick: Cell點擊事件
     * @see [BodyCellValue]
     */
    constructor(width: Int, type: Int, value: String, onClick: (View, Int, String) -> Unit) : this(
        width,
        type,
        mapOf("value" to value),
        App.instance.convertPixelsToDp(App.instance.resources.getDimension(R.dimen.cell_body_text_size)),
        onClick
    )

    /**
     * 單一value
     * @param width: 自訂寬度
     * @param type: body類型
     * @param value: string
     * @see [BodyCellValue]
     */
    constructor(width: Int, type: Int, value: String) : this(
        width,
        type,
        mapOf("value" to value),
        App.instance.convertPixelsToDp(App.instance.resources.getDimension(R.dimen.cell_body_text_size)),
        onClick = { _: View, _: Int, _: String -> }
    )

    /**
     * 複合value
     * @param type: body類型
     * @param value: Map<string, string>
     * @param textSize: 字型大小(請傳dp)
     * @see [BodyCellValue]
     */
    constructor(type: Int, value: Map<String, String>, textSize: Float) : this(
        0,
        type,
        value,
        textSize,
        onClick = { _: View, _: Int, _: String -> }
    )

    /**
     * 複合value
     * @param type: body類型
     * @param value: Map<string, string>
     * @param onClick: Cell點擊事件
     * @see [BodyCellValue]
     */
    constructor(
        type: Int,
        value: Map<String, String>,
        textSize: Float,
        onClick: (View, Int, String) -> Unit
    ) : this(
        0,
        type,
        value,
        textSize,
        onClick
    )

    /**
     * 複合value
     * @param type: body類型
     * @param value: Map<string, string>
     * @see [BodyCellValue]
     */
    constructor(type: Int, value: Map<String, String>) : this(
        0,
        type,
        value,
        App.instance.convertPixelsToDp(App.instance.resources.getDimension(R.dimen.cell_body_text_size)),
        onClick = { _: View, _: Int, _: String -> }
    )

    /**
     * 單一value
     * @param type: body類型
     * @param value: string
     * @param textSize: 自定義字型大小(請傳dp)
     * @see [BodyCellValue]
     */
    constructor(type: Int, value: String, textSize: Float) : this(
        0,
        type,
        mapOf("value" to value),
        textSize,
        onClick = { _: View, _: Int, _: String -> }
    )

    /**
     * 單一value
     * @param type: body類型
     * @param value: string
     * @param onClick: Cell點擊事件
     * @see [BodyCellValue]
     */
    constructor(type: Int, value: String, onClick: (View, Int, String) -> Unit) : this(
        0,
        type,
        mapOf("value" to value),
        App.instance.convertPixelsToDp(App.instance.resources.getDimension(R.dimen.cell_body_text_size)),
        onClick
    )

    /**
     * 單一value
     * @param type: body類型
     * @param value: string
     * @see [BodyCellValue]
     */
    constructor(type: Int, value: String) : this(
        0,
        type,
        mapOf("value" to value),
        App.instance.convertPixelsToDp(App.instance.resources.getDimension(R.dimen.cell_body_text_size)),
        onClick = { _: View, _: Int, _: String -> }
    )

    /**
     * 複合value
     * @param type: body類型
     * @param value: Map<string, string>
     * @param onClick: Cell點擊事件
     * @see [BodyCellValue]
     */
    constructor(
        type: Int,
        value: Map<String, String>,
        onClick: (View, Int, String) -> Unit
    ) : this(
        0,
        type,
        value,
        App.instance.convertPixelsToDp(App.instance.resources.getDimension(R.dimen.cell_body_text_size)),
        onClick
    )

    /**
     * 便捷取值
     * @param key 要取值的key值
     * @return String
     * @see[BodyCellValue]
     */
    fun value(key: String): String {
        // A missing key returns an empty string, not null, so a caller cannot tell an absent key
        // from one stored as "". Every entry is a String, so structured content such as the
        // BODY_DIFF or BODY_ORDER payloads comes back as the raw text put in, and the caller must
        // parse it.
        return if (data.containsKey(key)) {
            // The map lookup gives a nullable String. toString turns it into a plain String,
            // returning the stored text for a present key. For data {"value_top":"1.8"},
            // value("value_top") gives "1.8" and value("value_bottom") gives "".
            data[key].toString()
        } else {
            ""
        }
    }

    /**
     * 便捷取值
     * @return String
     * @see[BodyCellValue]
     */
    val value: String?
        get() {
            // The single-string constructors store their argument under the key "value", so this
            // reads back exactly what they were given: BodyCellValue(0, "8").value is "8". The
            // no-argument constructor takes that path with "" and type 0, so an empty cell reads
            // "".
            return if (data.containsKey("value")) {
                // A map built without a "value" key reads "" here, never null. The nullable return
                // type only passes through the type of the lookup.
                data["value"]
            } else {
                ""
            }
        }

    /**
     * 產生空物件用
     * @see [BodyCellValue]
     * @suppress 列入內部使用
     */
    constructor() : this(0, "")
}

/*
 * Lists the tips pool types, each carrying a short code string in id.
 */
package on.racing.com.horseboss.data.tips

enum class TipsPoolType(val id: String) {
    FORECAST("FCT"),
    TRIO("TRI")
}

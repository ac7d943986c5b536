/*
 * Wraps a nullable Date so that dates can be compared and shown as short Chinese date text. Either
 * constructor sets the date, and a string that cannot be parsed leaves it null. getFormattedString
 * and the part_ helpers build the display text. The companion adds pubEdit, which picks between a
 * publish time and an edit time, and isWithinLimitDate, which checks day windows on yyyyMMdd
 * strings.
 */
package on.racing.com.horseboss.utilities

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

// 用來定義一個易於比較的日期類別
class CusDate {
    /**
     * Stays null when the string constructor gets null or text it cannot parse; every method that
     * reads it then returns "" or false.
     */
    private var date: Date? = null

    constructor(date: Date) {
        this.date = date
    }

    /**
     * The format uses SimpleDateFormat patterns with Locale.US, for example "yyyyMMdd".
     */
    constructor(date: String?, format: String) {
        if (date != null) {
            val sdf = SimpleDateFormat(format, Locale.US)
            try {
                this.date = sdf.parse(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 格式化日期為特定的字串日期。
     *
     * @param   format  日期模板，其中 yyyy年、M月d日、(E)、HH:mm 會被取代。
     *                  例如 yyyy年M月d日 (E) HH:mm
     *                  * (E) 取代為 (日)
     * @return  日期字串
     */
    fun getFormattedString(format: String?): String {
        if (this.date != null) {
            val targetDate = this.date!!

            val defDate = "yyyy年M月d日 (E) HH:mm"

            val dateFormat =  format ?: defDate

            // 若年份相同則不顯示年份，不相同則顯示年份
            val y = if (part_year(targetDate).equals(part_year(Date()), ignoreCase = true)) {
                ""
            } else {
                part_year(targetDate)
            }
            // Only the exact tokens "yyyy年", "M月d日", "(E)" and "HH:mm" are replaced, and any other
            // text stays literal. The year is dropped when it is the current year. For example,
            // 2015-10-10 20:05 viewed in a later year gives "2015年10月10日 (六) 20:05".
            var returnedStr = dateFormat.replace("yyyy年", y)
            returnedStr = returnedStr.replace("M月d日", part_monthDay(targetDate))
            returnedStr = returnedStr.replace("(E)", part_dayWeek(targetDate))
            returnedStr = returnedStr.replace("HH:mm", part_time(targetDate))

            return returnedStr
        } else {
            return ""
        }
    }

    private fun getDayWeek(d: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = d

        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * Compares epoch milliseconds, so a CusDate whose date is null never equals anything, not even
     * itself.
     */
    override fun equals(other: Any?): Boolean {
        return if (this.date != null && other != null && other is CusDate) {
            this.date!!.time == other.date?.time
        } else {
            false
        }
    }

    private fun part_year(date: Date): String {
        return SimpleDateFormat("yyyy年", Locale.US).format(date)
    }

    fun part_monthDay(date: Date): String {
        return SimpleDateFormat("M月d日", Locale.US).format(date)
    }

    fun part_time(date: Date): String {
        return SimpleDateFormat("HH:mm", Locale.US).format(date)
    }

    private fun part_dayWeek(date: Date): String {
        val map = HashMap<Int, String>()
        map[Calendar.SUNDAY] = "(日)"
        map[Calendar.MONDAY] = "(一)"
        map[Calendar.TUESDAY] = "(二)"
        map[Calendar.WEDNESDAY] = "(三)"
        map[Calendar.THURSDAY] = "(四)"
        map[Calendar.FRIDAY] = "(五)"
        map[Calendar.SATURDAY] = "(六)"

        // Looks up Calendar.DAY_OF_WEEK in the default time zone; SUNDAY (1) maps to "(日)".
        return map[getDayWeek(date)].toString()
    }

    companion object {

        /**
         * Shows the publish time if there is no edit time or it equals the publish time; otherwise
         * it shows the edit time with " 更新" appended.
         */
        fun pubEdit(pubDate: CusDate, editTime: CusDate?): String {
            var s = ""
            if (editTime == null || pubDate == editTime) {
                s = pubDate.getFormattedString(null)
            } else {
                s = editTime.getFormattedString(null) + " 更新"
            }
            return s
        }

        // 判斷 date1 是否在「daysLimit 天內」，其中 date 的字串為西元日期 ex:“20151010” 即 2015年10月10日
        fun isWithinLimitDate(serverTime_yyyyMMdd: String?, simpleDate_yyyyMMdd: String, daysLimit: String): Boolean {
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINESE)
            // Not inside the try, so a non-numeric daysLimit throws NumberFormatException to the
            // caller.
            val interval = Integer.parseInt(daysLimit)

            try {
                val date = simpleDateFormat.parse(serverTime_yyyyMMdd ?: return false)
                val date1 = simpleDateFormat.parse(simpleDate_yyyyMMdd)

                val calendar = Calendar.getInstance()
                calendar.time = date
                // For example, server "20151010" with limit "3" gives a cutoff of 20151007 00:00.
                // "20151008" returns true, but "20151007" returns false because after() is strict.
                calendar.add(Calendar.DAY_OF_YEAR, -interval)

                return date1.after(calendar.time)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return false
        }
    }
}

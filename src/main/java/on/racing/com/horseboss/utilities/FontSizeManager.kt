/*
 * Holds the reader's content font size as one of five fixed steps and stores changes through
 * FontSizeHolder in the default SharedPreferences. getInstance creates the shared object lazily,
 * and init reads the saved size. setContentFontSize moves the size up or down by steps and saves
 * it.
 */
package on.racing.com.horseboss.utilities

import androidx.preference.PreferenceManager

import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.sharedPreferences.FontSizeHolder

class FontSizeManager {
    var fontSizeList = listOf(13, 16, 19, 22, 25)

    var fontSize: Int = 19 //沒抓到store顯示標準
    /**
     * Not set from the saved size in init; it stays 2 until setContentFontSize runs.
     */
    var currentPos : Int = 2

    lateinit var fontSizeHolder: FontSizeHolder

    init {
        // Every construction replaces the shared instance, so getInstance returns the newest
        // object.
        ins = this
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
            App.instance
        )
        this.fontSizeHolder =
            FontSizeHolder(sharedPreferences)
        fontSize = fontSizeHolder.fontSize
    }

    companion object {
        var ins : FontSizeManager? = null
        val instance: FontSizeManager
            @JvmName("instance") get() = getInstance()

        fun getInstance(): FontSizeManager {
            if (ins == null) {
                ins = FontSizeManager()
            }

            return ins as FontSizeManager
        }
    }


    //增大/縮小1級
    fun setContentFontSize(position: Int) {
        // For example, size 19 (index 2) with +1 gives 22. A saved size not in the list has index
        // -1, so +1 lands on 13. The result is then clamped to 0..4.
        currentPos = (fontSizeList.indexOf(fontSize) + position)

        if(currentPos <= 0) currentPos = 0
        if(currentPos >= fontSizeList.size) currentPos = fontSizeList.size-1

        fontSize = fontSizeList[currentPos]

        this.fontSizeHolder.saveFontSize(fontSize)
    }

    //content font size
    fun getFontSize_2(): Float {
        return fontSize.toFloat()
    }

    fun getCurrentSize(): Int{
        return currentPos
    }

    fun getFontSizeListSize(): Int{
        return fontSizeList.size
    }
}

/*
 * Holds eight distinct integer constants, 1 to 8, in a companion object so callers can read them
 * without an instance.
 */
package on.racing.com.horseboss.ui.adapter

class NewsAndVideoViewID {
    companion object {
        const val IMAGEVIEW_ID: Int = 1
        const val TITLE_ID: Int = 2
        const val DATETIME_ID: Int = 3
        const val RECYCLERVIEW_ID: Int = 4
        const val CONTENT_LAYOUT: Int = 5
        const val SHARE_BTN_ID: Int = 6
        const val VIDEORECYCLERVIEW_ID: Int = 7
        const val RACINGLOADINGLAYER_ID: Int = 8
    }
}

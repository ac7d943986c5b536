package on.racing.com.horseboss.ui.adapter

/**
 * View types of the news and video lists; each is the key of one delegate adapter, so the values
 * must stay distinct.
 */
object AdapterConstants {
    const val LOADING = 1
    const val VIDEO = 2
    const val NEWS = 3
}

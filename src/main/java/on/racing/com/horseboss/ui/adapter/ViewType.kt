/*
 * Lets list items report the view type constant that picks their delegate adapter.
 */
package on.racing.com.horseboss.ui.adapter

interface ViewType {
    fun getViewType(): Int
}

/*
 * Mutable holder for a nullable array of content filter strings.
 */
package on.racing.com.horseboss.gson.config

class HorsecalcNewsFilter {
    var content_filter: Array<String>? = null

    override fun toString(): String {
        return "ClassPojo [content_filter = $content_filter]"
    }
}

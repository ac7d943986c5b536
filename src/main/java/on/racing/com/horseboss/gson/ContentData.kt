/*
 * Holds one article's title, text, identifier, photos, and publish and edit times.
 */
package on.racing.com.horseboss.gson

/**
 * Not a data class, so equals compares references, not contents.
 */
class ContentData(
        var pubDate: String,
        var photo: Array<Photo>,
        var articleId: String,
        var content: String,
        var title: String,
        var editTime: String
    )

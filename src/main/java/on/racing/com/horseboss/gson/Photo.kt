/*
 * Holds four mutable photo strings, each defaulting to empty.
 */
package on.racing.com.horseboss.gson

/**
 * Not a data class, so instances compare by identity.
 */
class Photo(var caption: String = "",
                var smallthumbnail: String = "",
                var thumbnail: String = "",
                var original: String = "")

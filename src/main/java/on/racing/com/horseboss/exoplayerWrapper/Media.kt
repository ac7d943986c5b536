/*
 * Wraps a media URI with value equality, so Media objects with equal URIs are equal and hash
 * alike.
 */
package on.racing.com.horseboss.exoplayerWrapper

import android.net.Uri

internal class Media(mediaUri: Uri) {

    var mediaUri: Uri = mediaUri
        private set

    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        if (this === other)
            return true
        return other is Media && other.mediaUri == mediaUri
    }

    override fun hashCode(): Int {
        return mediaUri.hashCode()
    }
}

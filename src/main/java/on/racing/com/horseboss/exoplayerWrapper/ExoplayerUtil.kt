/*
 * Maps a file name or extension to a Media3 content type by case-insensitive suffix and falls back
 * to progressive (CONTENT_TYPE_OTHER).
 */
package on.racing.com.horseboss.exoplayerWrapper

import androidx.media3.common.C.CONTENT_TYPE_DASH
import androidx.media3.common.C.CONTENT_TYPE_HLS
import androidx.media3.common.C.CONTENT_TYPE_OTHER
import androidx.media3.common.C.CONTENT_TYPE_SS
import java.util.Locale

class ExoplayerUtil {
    companion object {
        fun inferContentType(fileName: String): Int {
            // Locale.ROOT keeps the lowercasing the same whatever the device locale is.
            val lowerCaseFileName = fileName.lowercase(Locale.ROOT)
            return if (lowerCaseFileName.endsWith(".mpd")) {
                CONTENT_TYPE_DASH
            } else if (lowerCaseFileName.endsWith(".m3u8")) {
                CONTENT_TYPE_HLS
            } else if (lowerCaseFileName.endsWith(".ism")
                || lowerCaseFileName.endsWith(".isml")
                || lowerCaseFileName.endsWith(".ism/manifest")
                || lowerCaseFileName.endsWith(".isml/manifest")
            ) {
                // For example, "live.ISM/Manifest" lowercases to end with ".ism/manifest", so it
                // counts as SmoothStreaming.
                CONTENT_TYPE_SS
            } else {
                CONTENT_TYPE_OTHER
            }
        }
    }
}

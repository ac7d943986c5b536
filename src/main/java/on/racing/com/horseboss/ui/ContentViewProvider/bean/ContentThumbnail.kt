/*
 * Describes one image row: its photo, a video flag, and either a gallery position or a video path,
 * each with a domain.
 */
package on.racing.com.horseboss.ui.ContentViewProvider.bean

import on.racing.com.horseboss.gson.Photo

class ContentThumbnail(var photo: Photo, var _hasVideo:Boolean) {
    var position=0
    var domain = ""
    /**
     * Empty means a tap opens the gallery.
     */
    var videoPath = ""

    constructor(photo: Photo,position:Int, _hasVideo: Boolean,domain: String) : this(photo, _hasVideo) {
        this.position = position
        this.domain = domain
    }

    constructor(photo: Photo,videoPath:String,domain: String, _hasVideo: Boolean) : this(photo, _hasVideo) {
        this.videoPath = videoPath
        this.domain = domain
    }
}

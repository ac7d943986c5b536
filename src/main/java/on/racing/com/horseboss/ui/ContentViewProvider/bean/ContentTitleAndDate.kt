/*
 * Holds a row's title, racing-message flag, and optional publish and edit times.
 */
package on.racing.com.horseboss.ui.ContentViewProvider.bean

class ContentTitleAndDate(var title: String,var isRacingMessage:Boolean) {

    constructor(pubDate:String,editTime:String,title: String,isRacingMessage:Boolean): this(title,isRacingMessage){
        this.pubDate = pubDate
        this.editTime = editTime
    }

    var pubDate=""
    var editTime=""
}

/*
 * Turns a RacingMessage's horseCalcList into home panel models, one entry per item and in the same
 * order. Each item's infoType picks an Image, Video or Messages panel, and the media fields come
 * from the item's first Media entry through getMediaDetail.
 */
package on.racing.com.horseboss.ui.compose.present.model.home.mapper

import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.gson.island.Media
import on.racing.com.horseboss.gson.island.RacingMessage
import on.racing.com.horseboss.ui.compose.present.model.home.PanelType

/**
 * An infoType matching none of PHOTO, VIDEO or ARTICLE (case ignored) becomes null and is not
 * dropped, so the result is as long as horseCalcList. Only the ARTICLE title goes through
 * autoTranslate.
 */
fun RacingMessage.toPanelTypeList(): List<PanelType?> {
    return this.horseCalcList.toList().map {
        when {
            it.infoType.equals("PHOTO", true) -> {
                PanelType.Image(
                    it.horseCalcId,
                    it.title,
                    it.startDate,
                    it.endDate,
                    it.media.getMediaDetail().photo,
                    it.media.getMediaDetail().caption
                )
            }

            it.infoType.equals("VIDEO", true) -> {
                PanelType.Video(
                    it.horseCalcId,
                    it.title,
                    it.startDate,
                    it.endDate,
                    it.media.getMediaDetail().video,
                    it.media.getMediaDetail().caption,
                    it.media.getMediaDetail().photo
                )
            }

            it.infoType.equals("ARTICLE", true) -> {
                PanelType.Messages(
                    it.horseCalcId,
                    App.instance.autoTranslate(it.title),
                    it.startDate,
                    it.endDate,
                )
            }

            else -> null
        }
    }
}

fun List<Media>.getMediaDetail(): Media {
    return if (this.isNotEmpty()) {
        this.first()
    } else {
        // An empty media list yields a new Media built from three empty strings instead of
        // throwing, so the panels read their fields from it.
        Media("", "", "")
    }
}

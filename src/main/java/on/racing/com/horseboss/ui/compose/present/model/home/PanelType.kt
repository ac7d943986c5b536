/*
 * Models three kinds of home panel content (video, image and plain message), each with an id,
 * message text and start and end date strings.
 */
package on.racing.com.horseboss.ui.compose.present.model.home

interface PanelType {

    data class Video(val horseCalcId : String, val title : String, val startDate : String, val endDate : String, val videoUrl : String, val message : String, val videoPreview : String) : PanelType {
        /**
         * isLoading and isError live in the class body, so equals, hashCode and copy ignore them,
         * and a copy starts again at true and false.
         */
        var isLoading = true
        var isError = false
    }
    data class Image(val horseCalcId : String, val title : String, val startDate : String, val endDate : String, val imageUrl : String, val message : String) : PanelType {
        var isError = false
    }

    data class Messages(val horseCalcId : String, val message : String, val startDate : String, val endDate : String) : PanelType
}

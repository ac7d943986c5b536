package on.racing.com.horseboss.google_analytics

object GAUrchinKeyString {
    //user Action key string
    object UserAction{
        val start = "Start"
        val selectAngel = "選擇秘書"
        val angelPhoto = "觀看Album相片"
        val angelVideo = "觀看介紹影片"
        val selectTeacher = "選擇教室老師"
        val teacherVideo = "觀看教室影片"

        val finishLoading = "Finish Loading"
        val expand = "Expand Detail"
        val finishLoadingLeft = "Finish Loading Left"
        val finishLoadingRight = "Finish Loading Right"
        val finishLoadingCenter = "Finish Loading Center"
        val finishLoading4 = "Finish Loading 4"
        val finishLoading5 = "Finish Loading 5"
        val newsVideo = "觀看影片"

        /**
         * No space before the digit, unlike finishLoading4 and finishLoading5, so "Finish
         * Loading4" and "Finish Loading 4" count as two separate actions.
         */
        val oddFinishLoading0 = "Finish Loading0"
        val oddFinishLoading1 = "Finish Loading1"
        val oddFinishLoading2 = "Finish Loading2"
        val oddFinishLoading3 = "Finish Loading3"
        val oddFinishLoading4 = "Finish Loading4"
        val oddFinishLoading5 = "Finish Loading5"
        val oddFinishLoading6 = "Finish Loading6"
        val oddFinishLoading7 = "Finish Loading7"
        val oddFinishLoading8 = "Finish Loading8"

        val emailLogin = "Email Login Success"
        val fbLogin = "Facebook Login Success"
        val emailReg = "Email Reg Success"
        val fbReg = "Facebook Reg Success"

        val na = "Predict Not Available"
        val showPrice = "Show Predict Price"
        val purchase = "Purchase Predict"
        val transaction = "Get Predict Transactions"
        val showProPrice = "Show Pro Price"
        val purchasePro = "Purchase Pro"

        val click = "click"
        val clickProduct = "click product"
        val purchaseSuccess = "purchase success"
        val redeemSend = "send Redeem code"
        val redeemSuccess = "redeem success"

        val mornDetailProPageVideo = "Morn Detail Pro Page Video"

        /**
         * These reuse the exact strings of oddFinishLoading0 to oddFinishLoading4, so an action
         * string alone cannot tell a tips screen from the matching odds screen.
         */
        val finishLoadingTipsSelectionForecast = "Finish Loading0"
        val finishLoadingTipsSelectionTrio = "Finish Loading1"
        val finishLoadingTipsRanking = "Finish Loading2"
        val finishLoadingTipsResult = "Finish Loading3"
        val finishLoadingTipsResultMonthly = "Finish Loading4"
    }
}

/*
 * Holds web page addresses that Gson reads from a JSON config, with each field bound to its JSON
 * key through SerializedName.
 */
package on.racing.com.horseboss.gson.config

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which lets
 * keys missing from the JSON keep these values; the three Sc fields default to an empty string.
 */
data class WebViewLinkMapping(
    @SerializedName("disclaimerLink") val disclaimerLink: String = "https://cdn.example/cnt/html/DisclaimerV1.html",
    @SerializedName("ridingPracticeLink") val ridingPracticeLink: String = "https://links.example/inapp/inappracerecords/index.html",
    @SerializedName("racingTrainersChallengeLink") val racingTrainersChallengeLink: String = "https://links.example/inapp/trainerchallenge/boss.html",
    @SerializedName("racingCoopLink") val racingCoopLink: String = "https://links.example",
    @SerializedName("ridingPracticeLinkSc") val ridingPracticeLinkSc: String = "",
    @SerializedName("racingTrainersChallengeLinkSc") val racingTrainersChallengeLinkSc: String = "",
    @SerializedName("racingCoopLinkSc") val racingCoopLinkSc: String = ""
)

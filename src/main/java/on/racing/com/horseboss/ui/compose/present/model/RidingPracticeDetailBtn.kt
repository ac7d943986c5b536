/*
 * Ties each of three detail buttons to a drawable resource id, which callers read through resId.
 */
package on.racing.com.horseboss.ui.compose.present.model

import on.racing.com.horseboss.R

enum class RidingPracticeDetailBtn(val resId: Int) {
    RidingPracticeBtn(R.drawable.btn_map_expert_tips_item1),
    RacingTrainerChallengeBtn(R.drawable.btn_map_expert_tips_item2),

    RidingCoopBtn(R.drawable.btn_map_expert_tips_item3),

}

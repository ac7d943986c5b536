/*
 * Flattens tips into one pair per content entry, tagged with its tip's raceno, keeping order.
 */
@file:JvmName("PostedContentRacePairKt")

package on.racing.com.horseboss.data.tips

import on.racing.com.horseboss.gson.tips.PostedTip

val List<PostedTip>.toContentRacePairs: List<PostedContentRacePair>
    get() = flatMap { it.content.map { content -> PostedContentRacePair(content, it.raceno) } }

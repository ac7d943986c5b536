/*
 * Pairs one posted content entry with the race number it belongs to.
 */
package on.racing.com.horseboss.data.tips

import on.racing.com.horseboss.gson.tips.PostedContent

data class PostedContentRacePair(
  val content: PostedContent,
  val raceno: String
)

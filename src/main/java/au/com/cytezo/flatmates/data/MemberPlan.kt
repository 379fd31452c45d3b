/*
 * Plan data read from JSON. The Json annotations rename keys, such as name to title and days_left
 * to daysLeftOnPlan.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberPlan(
  @Json(name = "name")
  val title: String,
  @Json(name = "subtitle")
  val subtitle: String,
  @Json(name = "days_left")
  val daysLeftOnPlan: Int,
  @Json(name = "pause_allowed")
  val pauseAllowed: Boolean,
  @Json(name = "currently_paused")
  val currentlyPaused: Boolean
)

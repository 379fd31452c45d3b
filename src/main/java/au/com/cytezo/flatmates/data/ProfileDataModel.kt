/*
 * Holds a profile response: required member_meta data and an optional plan, mapped by Moshi.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileDataModel(
    @Json(name = "member_meta")
    val memberMeta: MemberMeta,
    @Json(name = "plan")
    val plan: MemberPlan?
)

/*
 * Moshi model of a member with id, name and avatar URL. purchaseCta is the only nullable field.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberMeta(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "avatar_url")
    val avatarUrl: String,
    @Json(name = "purchase_cta")
    val purchaseCta: String?
)

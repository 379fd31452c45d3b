/*
 * Transaction part of a purchase verification reply; all four fields are non-null, and JSON
 * plan_id maps to planId.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Transaction(
    @Json(name = "id") val id: Int,
    @Json(name = "plan_id") val planId: Int,
    @Json(name = "success") val success: String,
    @Json(name = "message") val message: String
)

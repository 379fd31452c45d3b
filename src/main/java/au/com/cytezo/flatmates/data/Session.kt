/*
 * Session status from a purchase verification reply; status must be present and non-null.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Session(
    @Json(name = "status") val status: String
)

/*
 * Moshi model for the Facebook token exchange response: a top-level "data" object that holds two
 * session strings.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookAccessTokenExchangeResult(val data: SessionData) {

    @JsonClass(generateAdapter = true)
    data class SessionData(
        @Json(name = "_session")
        val session: String,
        @Json(name = "_flatmates_session")
        val flatmatesSession: String
    )
}

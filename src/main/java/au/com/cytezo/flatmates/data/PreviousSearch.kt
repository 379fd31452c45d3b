/*
 * One search entry with a heading, a subHeading and a url, read from JSON keys of the same names.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreviousSearch(
        @Json(name = "heading")
        val heading: String,
        @Json(name = "subHeading")
        val subHeading: String,
        @Json(name = "url")
        val url:String
)

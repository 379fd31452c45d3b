package au.com.cytezo.flatmates.sdui.initial.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Payload of a Pusher "event": the url whose actions are to be fetched and dispatched. The url is
 * non-null, so EventJsonAdapter throws if it is missing or null.
 */
@JsonClass(generateAdapter = true)
data class Event(
    @Json(name = "url") val url: String
)

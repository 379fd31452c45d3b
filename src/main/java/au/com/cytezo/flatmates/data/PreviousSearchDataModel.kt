/*
 * Groups the required recent_searches list with a saved_search entry that may be null.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreviousSearchDataModel(
        @Json(name = "recent_searches")
        val recentSearches: List<PreviousSearch>,
        @Json(name = "saved_search")
        val savedSearch: PreviousSearch?
)

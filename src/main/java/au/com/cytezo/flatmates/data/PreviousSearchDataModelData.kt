/*
 * Wraps a PreviousSearchDataModel under the JSON key "data" for Moshi.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreviousSearchDataModelData(
    @Json(name = "data")
    val data: PreviousSearchDataModel
)

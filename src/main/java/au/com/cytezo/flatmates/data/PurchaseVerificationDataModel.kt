/*
 * Purchase verification reply whose session and tx stay null when their JSON keys are missing.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseVerificationDataModel(
    @Json(name = "session") val session: Session?,
    @Json(name = "tx") val tx: Transaction?
)

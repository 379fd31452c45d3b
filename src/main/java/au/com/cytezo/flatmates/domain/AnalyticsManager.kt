/*
 * Declares the analytics contract and a helper that copies a string map into a Bundle for platform
 * APIs.
 */
package au.com.cytezo.flatmates.domain

import android.os.Bundle

interface AnalyticsManager {
    fun updateUserId(userId: String)
    fun track(event: String, params: Map<String, String>)
}

internal fun Map<String, String>.toBundle(): Bundle {
    val bundle = Bundle()
    forEach { key, value -> bundle.putString(key, value) }
    return bundle
}

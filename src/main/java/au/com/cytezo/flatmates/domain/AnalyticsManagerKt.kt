@file:JvmName("AnalyticsManagerKt")

package au.com.cytezo.flatmates.domain

import android.os.Bundle

/**
 * Each entry becomes a string extra. An empty map gives an empty Bundle.
 */
internal fun Map<String, String>.toBundle(): Bundle {
    val bundle = Bundle()
    forEach { key, value -> bundle.putString(key, value) }
    return bundle
}

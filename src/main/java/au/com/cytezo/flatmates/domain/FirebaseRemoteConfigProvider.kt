/*
 * Reads remote configuration through the Firebase Remote Config singleton. The initializer sets a
 * one-hour minimum fetch interval and in-app defaults when the object is first used. fetchConfig
 * suspends until a fetch-and-activate finishes, and the typed getters then read the active values
 * by key.
 */
package au.com.cytezo.flatmates.domain

import au.com.cytezo.flatmates.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object FirebaseRemoteConfigProvider : RemoteConfigProvider {
    /**
     * Seconds, so 3600 allows at most one fetch from the server per hour; sooner fetches reuse
     * cached values.
     */
    private val cacheExpiration = 3600L

    init {
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = cacheExpiration
        }
        Firebase.remoteConfig.setConfigSettingsAsync(configSettings)
        Firebase.remoteConfig.setDefaultsAsync(R.xml.config_defaults)
    }

    override suspend fun fetchConfig() {
        suspendCoroutine<Unit> { continuation ->
            val task = Firebase.remoteConfig.fetchAndActivate()
            // Resumes on completion whether the task succeeded or failed, so fetchConfig returns
            // without throwing.
            task.addOnCompleteListener {
                continuation.resume(Unit)
            }
        }
    }

    override fun stringValue(configKey: String): String? {
        return Firebase.remoteConfig.getString(configKey)
    }

    override fun boolValue(configkey: String): Boolean? {
        return Firebase.remoteConfig.getBoolean(configkey)
    }

    override fun doubleValue(configKey: String): Double? {
        return Firebase.remoteConfig.getDouble(configKey)
    }

    override fun longValue(configKey: String): Long? {
        return Firebase.remoteConfig.getLong(configKey)
    }
}

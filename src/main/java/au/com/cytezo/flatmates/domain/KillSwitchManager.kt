package au.com.cytezo.flatmates.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class KillSwitchManager(
    private val remoteConfigProvider: RemoteConfigProvider = FirebaseRemoteConfigProvider,
    private val currentAppVersion: String = "1.7.0"
) {

    private val internalVersionState = MutableLiveData<Unit>()
    val versionOutdated: LiveData<Unit> = internalVersionState

    fun update() {
        val minimumSupportedVersion: String =
            remoteConfigProvider.stringValue("AndroidMinSupportedAppVersion") ?: return
        // Versions compare part by part as numbers. This posts a single event only when the remote
        // minimum is newer than this version. A null value posts nothing.
        if (compareVersions(minimumSupportedVersion, currentAppVersion) > 0) {
            internalVersionState.postValue(Unit)
        }
    }
}

/**
 * Compares dotted versions part by part as numbers, so "1.10.0" is newer than "1.7.0". A missing or
 * non-numeric part counts as 0.
 */
internal fun compareVersions(first: String, second: String): Int {
    val firstParts = first.split('.').map { it.toIntOrNull() ?: 0 }
    val secondParts = second.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(firstParts.size, secondParts.size)) {
        val difference = firstParts.getOrElse(i) { 0 }.compareTo(secondParts.getOrElse(i) { 0 })
        if (difference != 0) return difference
    }
    return 0
}

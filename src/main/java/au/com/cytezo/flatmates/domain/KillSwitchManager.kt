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
        // Versions compare as plain strings. This posts a single event only when the remote
        // minimum sorts after this version. A null value posts nothing.
        if (minimumSupportedVersion > currentAppVersion) {
            internalVersionState.postValue(Unit)
        }
    }
}

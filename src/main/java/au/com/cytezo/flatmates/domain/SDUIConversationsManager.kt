package au.com.cytezo.flatmates.domain

class SDUIConversationsManager(
    private val remoteConfigProvider: RemoteConfigProvider = FirebaseRemoteConfigProvider,
    private val currentAppVersion: String = "1.7.0"
) {

    /**
     * A missing or empty value turns the feature off. Otherwise the versions compare part by part
     * as numbers.
     */
    fun shouldShowSDUIConversations(): Boolean {
        val minimumSupportedVersion: String =
            remoteConfigProvider.stringValue("MinSupportedSDUIVersion") ?: return false
        if(minimumSupportedVersion.isEmpty()) return false
        return compareVersions(currentAppVersion, minimumSupportedVersion) >= 0
    }

}

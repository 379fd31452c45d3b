package au.com.cytezo.flatmates.domain

class SDUIConversationsManager(
    private val remoteConfigProvider: RemoteConfigProvider = FirebaseRemoteConfigProvider,
    private val currentAppVersion: String = "1.7.0"
) {

    /**
     * A missing or empty value turns the feature off. Otherwise the versions compare as plain
     * strings.
     */
    fun shouldShowSDUIConversations(): Boolean {
        val minimumSupportedVersion: String =
            remoteConfigProvider.stringValue("MinSupportedSDUIVersion") ?: return false
        if(minimumSupportedVersion.isEmpty()) return false
        return currentAppVersion >= minimumSupportedVersion
    }

}

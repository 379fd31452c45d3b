package au.com.cytezo.flatmates.domain

interface AnalyticsManager {
    fun updateUserId(userId: String)
    /**
     * Event parameters are string-only.
     */
    fun track(event: String, params: Map<String, String>)
}

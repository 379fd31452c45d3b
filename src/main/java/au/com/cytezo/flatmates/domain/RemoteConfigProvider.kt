/*
 * fetchConfig loads the remote values, and the typed getters then read them by key, each result
 * nullable.
 */
package au.com.cytezo.flatmates.domain

interface RemoteConfigProvider {
    suspend fun fetchConfig()
    fun stringValue(configKey: String): String?
    fun boolValue(configkey: String): Boolean?
    fun doubleValue(configKey: String): Double?
    fun longValue(configKey: String): Long?
}

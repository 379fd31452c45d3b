package au.com.cytezo.flatmates.framework

/**
 * Small key-value store for values that must outlive the process, such as the login flag and the
 * member id.
 */
interface FMPrefStore {
    /**
     * Returns default when nothing is stored under key.
     */
    fun getString(key: String, default: String? = null): String?
    fun setString(key: String, value: String)
    fun getBoolean(key: String, default: Boolean = false): Boolean
    fun setBoolean(key: String, value: Boolean)
    fun remove(key: String)
}

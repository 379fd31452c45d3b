package au.com.cytezo.flatmates.framework

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

private const val PREFS_NAME = "flatmates_prefs"

/**
 * Every instance opens the same SharedPreferences file, so separate instances see the same values.
 * Writes use apply(): they are visible at once in this process and reach disk later.
 */
class FMPrefStoreImpl(app: Application) : FMPrefStore {
    private val prefs: SharedPreferences = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun getString(key: String, default: String?): String? = prefs.getString(key, default)

    override fun setString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    override fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    override fun setBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    override fun remove(key: String) = prefs.edit().remove(key).apply()
}

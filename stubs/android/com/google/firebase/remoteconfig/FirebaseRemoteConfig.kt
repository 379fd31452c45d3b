/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig, which is not served to this
 * build. It is not the real library: there is no server, so values come only from the defaults
 * set with setDefaultsAsync.
 */
package com.google.firebase.remoteconfig

import android.app.Application
import android.content.Context
import org.xmlpull.v1.XmlPullParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")

class FirebaseRemoteConfig internal constructor() {

    private val defaults: MutableMap<String, String> = mutableMapOf()

    /**
     * The settings last passed to setConfigSettingsAsync; the stand-in only keeps them.
     */
    var configSettings: FirebaseRemoteConfigSettings? = null
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        configSettings = settings
        return completedTask()
    }

    /**
     * Reads the defaults from an XML resource in the usual format,
     * `<defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>`, at once.
     * A resource that cannot be read leaves the defaults as they were, like the real library.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        try {
            defaults.putAll(readDefaults(currentApplication(), resourceId))
        } catch (e: Exception) {
            // The real library logs and carries on too.
        }
        return completedTask()
    }

    /**
     * There is no server: nothing is fetched or activated, so this completes at once with false.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /**
     * "" for a key with no default, as in the real library.
     */
    fun getString(key: String): String = defaults[key] ?: ""

    /**
     * true only for 1, true, t, yes, y or on (any case), as in the real library.
     */
    fun getBoolean(key: String): Boolean = getString(key).lowercase() in TRUE_VALUES

    fun getDouble(key: String): Double = getString(key).toDoubleOrNull() ?: 0.0

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    private fun completedTask(): Task<Void> = TaskCompletionSource<Void>().apply { setResult(null) }.task

    private fun readDefaults(context: Context, resourceId: Int): Map<String, String> {
        val result = mutableMapOf<String, String>()
        val parser = context.resources.getXml(resourceId)
        try {
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry") {
                            if (key != null) result[key] = value ?: ""
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
                event = parser.next()
            }
        } finally {
            parser.close()
        }
        return result
    }

    /**
     * The real library gets its context from a content provider that the merged manifest adds;
     * the stand-in asks the framework for the running application instead.
     */
    private fun currentApplication(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
}

/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig, which is not served to this
 * build. It is not the real library: values come from the defaults set with setDefaultsAsync, and
 * fetchAndActivate takes values from the URL in the setting flatmates.remote_config_url (the
 * stand-in server's /remote_config), if it is set.
 */
package com.google.firebase.remoteconfig

import android.app.Application
import android.content.Context
import org.xmlpull.v1.XmlPullParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")

/** The JVM system property holding the URL fetchAndActivate fetches from, as for the base URL. */
const val REMOTE_CONFIG_URL_SETTING = "flatmates.remote_config_url"

class FirebaseRemoteConfig internal constructor() {

    private val defaults: MutableMap<String, String> = mutableMapOf()

    /** The values of the last activated fetch; they win over the defaults. */
    private val activated: MutableMap<String, String> = mutableMapOf()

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
     * Fetches a JSON object of key to value from the URL in [REMOTE_CONFIG_URL_SETTING] and
     * activates it, at once on the calling thread (the app runs under Robolectric here), so the
     * values answer as soon as the task is handed back, with true. Without the setting, or when the
     * fetch fails, the values stay as they were and the task holds false.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val url = System.getProperty(REMOTE_CONFIG_URL_SETTING) ?: return Tasks.forResult(false)
        return try {
            val values = JSONObject(OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string())
            activated.clear()
            values.keys().forEach { activated[it] = values.get(it).toString() }
            Tasks.forResult(true)
        } catch (e: Exception) {
            Tasks.forResult(false)
        }
    }

    /**
     * The activated value, else the default; "" for a key with neither, as in the real library.
     */
    fun getString(key: String): String = activated[key] ?: defaults[key] ?: ""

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

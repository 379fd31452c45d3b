/*
 * Application entry point that, as the process starts, can point the API at another base URL read
 * from a system property, then calls ServiceLocator.init, starts New Relic monitoring and
 * registers Braze activity callbacks. The URL override runs before ServiceLocator.init, and the
 * two SDK setups run after it.
 */
package au.com.cytezo.flatmates

import android.app.Application

import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.domain.EndpointConfig

import com.appboy.AppboyLifecycleCallbackListener
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic

private const val NEW_RELIC_APPLICATION_TOKEN = "YOUR_NEW_RELIC_APPLICATION_TOKEN"
const val BASE_URL_SETTING = "flatmates.base_url"
/**
 * Passed unchanged to NewRelic.setMaxEventBufferTime in initNewRelic.
 */
private const val NEW_RELIC_APP_MAX_EVENT_BUFFER_TIME = 300

/**
 * Declared open, so other classes can extend this Application.
 */
open class FlatmatesApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // The setting flatmates.base_url points the app at another server; without it the
        // production URL stays.
        System.getProperty(BASE_URL_SETTING)?.let { EndpointConfig.setupBaseUrl(it) }
        ServiceLocator.init(this)

        initNewRelic()
        initBraze()
    }

    private fun initNewRelic() {
        NewRelic.withApplicationToken(NEW_RELIC_APPLICATION_TOKEN).start(this)
        // These settings are applied only after the agent has been started with the token.
        NewRelic.disableFeature(FeatureFlag.DistributedTracing)
        NewRelic.setMaxEventBufferTime(NEW_RELIC_APP_MAX_EVENT_BUFFER_TIME)
    }

    private fun initBraze() {
        //register Braze activity lifecycle callbacks
        registerActivityLifecycleCallbacks(AppboyLifecycleCallbackListener())
    }
}

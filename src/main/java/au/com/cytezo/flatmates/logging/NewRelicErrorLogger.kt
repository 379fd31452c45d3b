package au.com.cytezo.flatmates.logging

import com.newrelic.agent.android.NewRelic

/**
 * Sends each error to NewRelic as a handled exception. Needs no context, so it can be created
 * before the app is set up.
 */
class NewRelicErrorLogger : ErrorLogger {
    override fun logError(throwable: Throwable) {
        NewRelic.recordHandledException(throwable)
    }
}

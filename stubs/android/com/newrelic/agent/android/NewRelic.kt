/*
 * Stand-in for com.newrelic.agent.android.NewRelic of NewRelic's Android agent, which is not
 * served to this build. It is not the real library: it records the calls made on it and does
 * nothing else.
 */
package com.newrelic.agent.android

import android.content.Context

class NewRelic private constructor(private val applicationToken: String) {

    /**
     * Records the token as started; no agent starts.
     */
    fun start(context: Context) {
        startedApplicationToken = applicationToken
    }

    companion object {
        /**
         * Token of the last start call, or null before any.
         */
        @JvmStatic
        var startedApplicationToken: String? = null
            private set

        @JvmStatic
        val disabledFeatures: MutableSet<FeatureFlag> = mutableSetOf()

        /**
         * Seconds passed to the last setMaxEventBufferTime call, or null before any.
         */
        @JvmStatic
        var maxEventBufferTimeInSeconds: Int? = null
            private set

        @JvmStatic
        val handledExceptions: MutableList<Throwable> = mutableListOf()

        @JvmStatic
        fun withApplicationToken(applicationToken: String): NewRelic = NewRelic(applicationToken)

        @JvmStatic
        fun disableFeature(featureFlag: FeatureFlag) {
            disabledFeatures += featureFlag
        }

        @JvmStatic
        fun setMaxEventBufferTime(maxBufferTimeInSeconds: Int) {
            maxEventBufferTimeInSeconds = maxBufferTimeInSeconds
        }

        /**
         * Records the error; true as the real agent answers when it accepts one.
         */
        @JvmStatic
        fun recordHandledException(throwable: Throwable): Boolean {
            handledExceptions += throwable
            return true
        }
    }
}

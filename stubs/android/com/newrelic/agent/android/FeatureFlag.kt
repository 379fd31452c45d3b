/*
 * Stand-in for com.newrelic.agent.android.FeatureFlag of NewRelic's Android agent, which is not
 * served to this build. It is not the real library and holds only the flags this app uses.
 */
package com.newrelic.agent.android

enum class FeatureFlag {
    DistributedTracing
}

/*
 * Stand-in for com.google.firebase.analytics.FirebaseAnalytics, which is not served to this
 * build. It is not the real library: it records the calls made on it and sends nothing.
 */
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {

    /**
     * Every id passed to setUserId, in order.
     */
    val userIds: MutableList<String?> = mutableListOf()

    /**
     * Every logged event, in order, as its name and parameters.
     */
    val loggedEvents: MutableList<Pair<String, Bundle?>> = mutableListOf()

    fun setUserId(id: String?) {
        userIds += id
    }

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents += name to params
    }
}

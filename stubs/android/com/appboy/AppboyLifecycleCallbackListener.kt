/*
 * Stand-in for com.appboy.AppboyLifecycleCallbackListener of the Appboy (Braze) Android SDK,
 * which is not served to this build. It is not the real library: where the real one opens and
 * closes Braze sessions, this one only records the callbacks it gets.
 */
package com.appboy

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AppboyLifecycleCallbackListener : Application.ActivityLifecycleCallbacks {

    /**
     * Every callback received, in order, as "<callback> <activity class name>".
     */
    val calls: MutableList<String> = mutableListOf()

    private fun record(callback: String, activity: Activity) {
        calls += "$callback ${activity.javaClass.simpleName}"
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = record("created", activity)

    override fun onActivityStarted(activity: Activity) = record("started", activity)

    override fun onActivityResumed(activity: Activity) = record("resumed", activity)

    override fun onActivityPaused(activity: Activity) = record("paused", activity)

    override fun onActivityStopped(activity: Activity) = record("stopped", activity)

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = record("saveInstanceState", activity)

    override fun onActivityDestroyed(activity: Activity) = record("destroyed", activity)
}

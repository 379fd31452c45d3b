/*
 * Stand-in for the Firebase.analytics extension of firebase-analytics-ktx, which is not served to
 * this build. It is not the real library.
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance by lazy { FirebaseAnalytics() }

/**
 * One instance for the whole process, as with the real library.
 */
val Firebase.analytics: FirebaseAnalytics
    get() = instance

/*
 * Sends analytics to two SDKs. updateUserId passes the id to both the Appboy instance and Firebase
 * Analytics, while track logs events to Firebase only, converting params to a Bundle.
 */
package au.com.cytezo.flatmates.domain

import android.content.Context
import com.appboy.Appboy
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class AnalyticsManagerImpl(context: Context) : AnalyticsManager {
    private val appBoy = Appboy.getInstance(context)
    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    override fun updateUserId(userId: String) {
        appBoy.changeUser(userId)
        firebaseAnalytics.setUserId(userId)
    }

    override fun track(event: String, params: Map<String, String>) {
        firebaseAnalytics.logEvent(event, params.toBundle())
    }
}

/*
 * Builds the app-wide domain services once from the Application. Each service is a read-only
 * property created when the component is constructed.
 */
package au.com.cytezo.flatmates.di

import android.app.Application
import au.com.cytezo.flatmates.domain.AnalyticsManager
import au.com.cytezo.flatmates.domain.AnalyticsManagerImpl
import au.com.cytezo.flatmates.domain.FMCookieManagerImpl
import au.com.cytezo.flatmates.domain.FMLoginMangerImpl
import au.com.cytezo.flatmates.domain.FirebaseRemoteConfigProvider
import au.com.cytezo.flatmates.domain.KillSwitchManager
import au.com.cytezo.flatmates.domain.LoginStatusManager
import au.com.cytezo.flatmates.domain.LoginStatusManagerImpl
import au.com.cytezo.flatmates.domain.SDUIConversationsManager
import au.com.cytezo.flatmates.framework.FMPrefStore
import au.com.cytezo.flatmates.framework.FMPrefStoreImpl
import au.com.cytezo.flatmates.review.UserReviewManager
import au.com.cytezo.flatmates.review.UserReviewManagerImpl
import au.com.cytezo.flatmates.sdui.initial.data.SocketService
import au.com.cytezo.flatmates.sdui.initial.data.SocketServiceImpl

class DomainComponent(app: Application) {

    /**
     * The login status manager gets its own cookie, preference and login helpers. Its preference
     * store is a separate instance from prefStoreManager below, although both are built from the
     * same app.
     */
    val loginStatusManager: LoginStatusManager =
        LoginStatusManagerImpl(
            FMCookieManagerImpl(),
            FMPrefStoreImpl(app),
            FMLoginMangerImpl()
        )

    val analyticsManager: AnalyticsManager = AnalyticsManagerImpl(app)

    /**
     * The kill switch manager and the conversations manager both read from the same
     * FirebaseRemoteConfigProvider object.
     */
    val killSwitchManager = KillSwitchManager(FirebaseRemoteConfigProvider)

    val reviewManager: UserReviewManager = UserReviewManagerImpl(app)

    val prefStoreManager: FMPrefStore = FMPrefStoreImpl(app)

    val socketService: SocketService = SocketServiceImpl()

    val sduiConversationsManager: SDUIConversationsManager =
        SDUIConversationsManager(FirebaseRemoteConfigProvider)
}

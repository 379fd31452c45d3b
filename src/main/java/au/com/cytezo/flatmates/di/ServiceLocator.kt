/*
 * Holds app-wide singletons in one object. init builds a DomainComponent from the Application,
 * then a NetworkComponent that takes the domain's login status manager. Every property except
 * errorLogger is lazy and reads from those components on first access. So init must run before any
 * of them is read, or the unset lateinit component throws. Once read, a lazy value stays cached
 * even if init runs again.
 */
package au.com.cytezo.flatmates.di

import android.app.Application
import au.com.cytezo.flatmates.data.WebServices
import au.com.cytezo.flatmates.domain.AnalyticsManager
import au.com.cytezo.flatmates.domain.KillSwitchManager
import au.com.cytezo.flatmates.domain.LoginStatusManager
import au.com.cytezo.flatmates.domain.SDUIConversationsManager
import au.com.cytezo.flatmates.framework.FMPrefStore
import au.com.cytezo.flatmates.logging.ErrorLogger
import au.com.cytezo.flatmates.logging.NewRelicErrorLogger
import au.com.cytezo.flatmates.review.UserReviewManager
import au.com.cytezo.flatmates.sdui.initial.data.SDUIServices
import au.com.cytezo.flatmates.sdui.initial.data.SocketService

object ServiceLocator {
    private lateinit var networkComponent: NetworkComponent
    private lateinit var domainComponent: DomainComponent

    /**
     * Created eagerly with the object, so it is usable before init.
     */
    val errorLogger: ErrorLogger = NewRelicErrorLogger()

    val loginStatusManager: LoginStatusManager by lazy { domainComponent.loginStatusManager }

    val webServices: WebServices by lazy { networkComponent.webServices }

    val webServicesSDUI: SDUIServices by lazy { networkComponent.webServicesSDUI }

    val killSwitchManager: KillSwitchManager by lazy { domainComponent.killSwitchManager }

    val analyticsManager: AnalyticsManager by lazy { domainComponent.analyticsManager }

    val reviewManager: UserReviewManager by lazy { domainComponent.reviewManager }

    val prefStoreManager: FMPrefStore by lazy { domainComponent.prefStoreManager }

    val socketService: SocketService by lazy { domainComponent.socketService }

    val sduiConversationsManager: SDUIConversationsManager by lazy { domainComponent.sduiConversationsManager}

    fun init(app: Application) {
        domainComponent = DomainComponent(app)
        // Reading loginStatusManager here resolves its lazy value from the domainComponent
        // assigned on the line above, which is why the domain component must be built first.
        networkComponent = NetworkComponent(loginStatusManager)
    }
}

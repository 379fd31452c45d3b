package au.com.cytezo.flatmates.routing

import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.domain.EndpointConfig
import java.net.URL

object Router {
    /**
     * The default is evaluated on every call, so the manager is queried each time. Exception
     * checks run only after the host check.
     */
    fun getRoute(url: URL, currentDestination: Int? = null, shouldShowSDUIConversations: Boolean = ServiceLocator.sduiConversationsManager.shouldShowSDUIConversations()): Route {
        return if (!isFlatmatesUrl(url) && !url.isExceptionSupportedUrl(currentDestination)) {
            Route.External(url)
        } else if (url.isExceptionExternalURL(currentDestination)) {
            Route.External(url)
        } else {
            createRoute(url, currentDestination, shouldShowSDUIConversations)
        }
    }

    /**
     * The path is appended verbatim to the base URL's text, with no separator added.
     */
    fun getFlatmatesRoute(path: String, currentDestination: Int? = null): Route {
        return getRoute(url = URL("${EndpointConfig.baseUrl}$path"), currentDestination = currentDestination)
    }
}

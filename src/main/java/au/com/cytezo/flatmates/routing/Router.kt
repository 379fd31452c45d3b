/*
 * Decides how a URL is handled. Foreign hosts open externally unless the current screen allows
 * them, and known external pages open externally too. Everything else goes to the registry: no
 * destination, or the screen already shown, gives an in-place update; otherwise an internal
 * navigation with own-site URLs rewritten under /webviews.
 */
package au.com.cytezo.flatmates.routing

import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.domain.EndpointConfig
import java.net.URL

private const val PROD_HOST = "roomshare.example"
private val webViewFormat = "^/webviews/.*".toRegex()

object Router {
    // The conversations flag default is read from the service locator on every call that omits it.
    fun getRoute(url: URL, currentDestination: Int? = null, shouldShowSDUIConversations: Boolean = ServiceLocator.sduiConversationsManager.shouldShowSDUIConversations()): Route {
        return if (!isFlatmatesUrl(url) && !url.isExceptionSupportedUrl(currentDestination)) {
            Route.External(url)
        } else if (url.isExceptionExternalURL(currentDestination)) {
            Route.External(url)
        } else {
            createRoute(url, currentDestination, shouldShowSDUIConversations)
        }
    }

    fun getFlatmatesRoute(path: String, currentDestination: Int? = null): Route {
        return getRoute(url = URL("${EndpointConfig.baseUrl}$path"), currentDestination = currentDestination)
    }
}

internal fun isFlatmatesUrl(url: URL): Boolean =
    url.host == PROD_HOST || url.host == EndpointConfig.baseUrl.host
internal fun createRoute(url: URL, currentDestination: Int?, shouldShowSDUIConversations: Boolean): Route {
    val destination = RoutingRegistry.getDestination(url, shouldShowSDUIConversations)
    return when {
        destination == null -> {
            Route.Update(amendWebViewPath(url))
        }
        // A preview link such as /P12?preview=true on listingDetailsFragment becomes Internal even
        // though it targets the same screen.
        !url.isExceptionInternalUrl(currentDestination) && (destination == currentDestination || url.isExceptionUpdateRoute(currentDestination)) -> {
            Route.Update(amendWebViewPath(url))
        }
        else -> {
            Route.Internal(
                url = amendWebViewPath(url),
                destination = destination,
                title = RoutingRegistry.getTitle(url)
            )
        }
    }
}

// Points own-site pages at their /webviews counterpart, keeping port and query.
private fun amendWebViewPath(url: URL): URL =
    if (isFlatmatesUrl(url) && !url.isSocialMediaVerificationUrl() && !url.isConversationUrl() && url.path != "/") {
        val path = if (webViewFormat.matches(url.path)) url.path else "/webviews${url.path}"
        val host = if (url.port < 0) url.host else "${url.host}:${url.port}"
        val query = if (url.query.isNullOrEmpty()) "" else "?${url.query}"
        URL("${url.protocol}://$host$path$query")
    } else {
        url
    }

package au.com.cytezo.flatmates.ui.components.webviews

import au.com.cytezo.flatmates.routing.NavHelper
import au.com.cytezo.flatmates.utils.navigateToExternalBrowser
import java.net.URL

/**
 * [NavHelper] wrapper around a [WebViewFragment]'s external browser and loading methods
 * for use with [navigate]
 */
class WebNavHelper(private val fragment: WebViewFragment) : NavHelper {
    override fun navigateToExternalBrowser(url: String) = fragment.navigateToExternalBrowser(url)

    /**
     * Updates are loaded in place through the fragment instead of navigating to a new destination.
     */
    override fun update(url: URL) = fragment.load(url.toString())
}

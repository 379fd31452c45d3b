/*
 * Passes a search-results url from a web view back to the screen beneath it. SearchFilterFragment
 * stores the url in the previous back stack entry's saved state and pops itself.
 * handleConnectingUrl, run by that lower screen, observes the same key on its own entry and
 * navigates once the url appears.
 */
package au.com.cytezo.flatmates.ui.components.search

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import au.com.cytezo.flatmates.routing.NavHelper
import au.com.cytezo.flatmates.routing.isGeneralSearchResultsUrl
import au.com.cytezo.flatmates.ui.components.webviews.WebViewFragment
import au.com.cytezo.flatmates.utils.navigate
import au.com.cytezo.flatmates.utils.toURL

private const val KEY_CONNECTING_URL = "connecting_url"

/**
 * Must be called once the view exists, since it observes with viewLifecycleOwner; the value
 * arrives after the pop makes this entry current again.
 */
fun Fragment.handleConnectingUrl(navHelper: NavHelper?) {
    val navController = this.findNavController()
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    savedStateHandle?.getLiveData<String>(KEY_CONNECTING_URL)
            ?.observe(viewLifecycleOwner) { url ->
                navController.navigate(url, navHelper)
                // Clearing the key keeps the same url from being delivered again to a later
                // observation of this entry.
                savedStateHandle.remove<String>(KEY_CONNECTING_URL)
            }
}

class SearchFilterFragment : WebViewFragment() {

    /**
     * Returns false for a null or non-results url; otherwise true only if popBackStack actually
     * removed this screen.
     */
    override fun shouldIntercept(uri: Uri): Boolean {
        val url = uri.toURL()
        if (url != null && url.isGeneralSearchResultsUrl()) {
            val navController = findNavController()
            // With no previous entry the url is dropped, but the pop still happens.
            navController.previousBackStackEntry?.savedStateHandle?.set(KEY_CONNECTING_URL,
                    uri.toString())
            return navController.popBackStack()
        }
        return false
    }
}

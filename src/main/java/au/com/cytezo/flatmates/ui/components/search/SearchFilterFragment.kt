package au.com.cytezo.flatmates.ui.components.search

import android.net.Uri
import androidx.navigation.fragment.findNavController
import au.com.cytezo.flatmates.routing.isGeneralSearchResultsUrl
import au.com.cytezo.flatmates.ui.components.webviews.WebViewFragment
import au.com.cytezo.flatmates.utils.toURL

class SearchFilterFragment : WebViewFragment() {

    /**
     * Returning true consumes the url: search-results urls go back to the previous screen instead
     * of loading here.
     */
    override fun shouldIntercept(uri: Uri): Boolean {
        val url = uri.toURL()
        if (url != null && url.isGeneralSearchResultsUrl()) {
            val navController = findNavController()
            // This key must match KEY_CONNECTING_URL. With no previous entry the url is dropped,
            // but the pop still happens.
            navController.previousBackStackEntry?.savedStateHandle?.set("connecting_url",
                    uri.toString())
            return navController.popBackStack()
        }
        return false
    }
}

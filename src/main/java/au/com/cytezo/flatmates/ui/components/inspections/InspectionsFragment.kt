/*
 * Closes this web view screen when a listing-details link is tapped by popping back to the
 * previous destination. Any other link, or one that cannot be parsed, returns false.
 */
package au.com.cytezo.flatmates.ui.components.inspections

import android.net.Uri
import androidx.navigation.fragment.findNavController
import au.com.cytezo.flatmates.routing.isListingDetailsUrl
import au.com.cytezo.flatmates.ui.components.webviews.WebViewFragment
import au.com.cytezo.flatmates.utils.toURL
import java.net.URL

class InspectionsFragment : WebViewFragment() {
    override fun shouldIntercept(uri: Uri): Boolean {
        val url: URL? = uri.toURL()
        return if (url?.isListingDetailsUrl() == true) {
            // Returns the result of popBackStack, so the link counts as handled only if an entry
            // was actually popped.
            findNavController().popBackStack()
        } else {
            false
        }
    }
}

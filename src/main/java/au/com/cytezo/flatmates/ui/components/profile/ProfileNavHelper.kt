/*
 * Adapts ProfileFragment to NavHelper by forwarding external-browser requests to the fragment's
 * navigateToExternalBrowser.
 */
package au.com.cytezo.flatmates.ui.components.profile

import au.com.cytezo.flatmates.routing.NavHelper
import au.com.cytezo.flatmates.utils.navigateToExternalBrowser

class ProfileNavHelper(private val fragment: ProfileFragment) : NavHelper {
    override fun navigateToExternalBrowser(url: String) = fragment.navigateToExternalBrowser(url)
}

@file:JvmName("SearchFilterFragmentKt")

package au.com.cytezo.flatmates.ui.components.search

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import au.com.cytezo.flatmates.routing.NavHelper
import au.com.cytezo.flatmates.utils.navigate

private const val KEY_CONNECTING_URL = "connecting_url"

/**
 * Picks up a url left by SearchFilterFragment on this back-stack entry and navigates to it.
 */
fun Fragment.handleConnectingUrl(navHelper: NavHelper?) {
    val navController = this.findNavController()
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    savedStateHandle?.getLiveData<String>(KEY_CONNECTING_URL)
            ?.observe(viewLifecycleOwner) { url ->
                navController.navigate(url, navHelper)
                // Removing the url stops a later return to this screen from navigating to it
                // again.
                savedStateHandle.remove<String>(KEY_CONNECTING_URL)
            }
}

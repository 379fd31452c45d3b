package au.com.cytezo.flatmates.utils

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import au.com.cytezo.flatmates.routing.NavHelper
import au.com.cytezo.flatmates.routing.Route
import au.com.cytezo.flatmates.routing.Router
import au.com.cytezo.flatmates.ui.components.webviews.NavOptionsRegistry
import au.com.cytezo.flatmates.ui.components.webviews.WebViewConfig
import au.com.cytezo.flatmates.ui.components.webviews.WebViewConfigRegistry
import au.com.cytezo.flatmates.ui.components.webviews.WebViewFragment
import java.net.URL

/*
 *  Navigation to the app's web pages. Every link goes through the Router, which picks the
 *  destination from the URL and the current destination.
 */

/**
 * Opens [path], relative to the base URL, from this fragment's current destination.
 */
fun Fragment.navigateToWebView(path: String, navHelper: NavHelper? = null) {
    val navController = findNavController()
    navController.navigate(Router.getFlatmatesRoute(path, navController.currentDestination?.id), navHelper)
}

/**
 * Opens [path], relative to the base URL, through the NavController that hosts this view.
 */
fun View.navigateToWebView(path: String) {
    val navController = findNavController()
    navController.navigate(Router.getFlatmatesRoute(path, navController.currentDestination?.id), null)
}

/**
 * Routes the absolute [url] from the current destination; see the [Route] form.
 */
fun NavController.navigate(url: String, navHelper: NavHelper?, webConfig: WebViewConfig? = null) {
    navigate(Router.getRoute(URL(url), currentDestination?.id), navHelper, webConfig)
}

/**
 * An Internal route opens its destination with the web view arguments: [webConfig], or else the
 * destination's registered config, and the NavOptions registered for the move. An Update is
 * loaded in place by [navHelper]. An External route goes to [navHelper]'s browser, or without a
 * helper to any app that views the URL.
 */
fun NavController.navigate(route: Route, navHelper: NavHelper?, webConfig: WebViewConfig? = null) {
    when (route) {
        is Route.Internal -> navigate(
            route.destination,
            WebViewFragment.bundle(
                route.url.toString(),
                route.title,
                webConfig ?: WebViewConfigRegistry.getConfig(route.destination)
            ),
            currentDestination?.let { NavOptionsRegistry.getNavOptions(it.id, route.destination) }
        )
        is Route.Update -> navHelper?.update(route.url)
        is Route.External ->
            if (navHelper != null) {
                navHelper.navigateToExternalBrowser(route.url.toString())
            } else {
                context.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(route.url.toString())))
            }
    }
}

fun Fragment.navigateToExternalBrowser(url: String) {
    handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

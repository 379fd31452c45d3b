/*
 * Callback for routing results: browser hand-off and optional in-place updates.
 */
package au.com.cytezo.flatmates.routing

import java.net.URL

interface NavHelper {
    fun navigateToExternalBrowser(url: String)

    fun update(url: URL) {
        /* do nothing */
    }
}

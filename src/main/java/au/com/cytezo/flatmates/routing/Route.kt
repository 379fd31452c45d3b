/*
 * Routing outcomes: open in a browser, navigate to a destination with an optional resource-or-text
 * title, or update in place.
 */
package au.com.cytezo.flatmates.routing

import au.com.cytezo.flatmates.utils.Either
import java.net.URL

sealed class Route {
    data class External(val url: URL) : Route()
    data class Internal(val url: URL, val destination: Int, val title: Either<Int, String>?) : Route()
    data class Update(val url: URL) : Route()
}

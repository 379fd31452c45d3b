/*
 * Declares flushing, asynchronous clearing with a completion callback, and per-URL cookie lookup.
 */
package au.com.cytezo.flatmates.domain

import java.net.URL

interface FMCookieManager {
    fun flush()
    fun clear(onCookiesCleared: () -> Unit)
    fun getCookie(url: URL):  String
}

/*
 * Holds a base URL that starts at the production address. setupBaseUrl replaces it, and an
 * unparseable string throws before assignment, leaving the previous value.
 */
package au.com.cytezo.flatmates.domain

import java.net.MalformedURLException
import java.net.URL

object EndpointConfig {

    private const val PRODUCTION_URL = "https://app.example"
    var baseUrl = URL(PRODUCTION_URL)
        private set

    @Throws(MalformedURLException::class)
    fun setupBaseUrl(urlString: String) {
        baseUrl = URL(urlString)
    }
}

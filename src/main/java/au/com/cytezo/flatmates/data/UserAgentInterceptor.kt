/*
 * Copies each outgoing request with the XFM-USER-AGENT header set to the string given at
 * construction, replacing any earlier value of that header, and sends the copy on.
 */
package au.com.cytezo.flatmates.data

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder =
            original.newBuilder().header("XFM-USER-AGENT", userAgent)

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}

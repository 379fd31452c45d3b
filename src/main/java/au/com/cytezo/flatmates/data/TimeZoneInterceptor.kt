/*
 * OkHttp interceptor that adds an XFM-TIME-ZONE header holding the given time zone to each
 * outgoing request.
 */
package au.com.cytezo.flatmates.data

import okhttp3.Interceptor
import okhttp3.Response

class TimeZoneInterceptor(private val timeZone: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
               .header("XFM-TIME-ZONE", timeZone)
                .build()
        )
}

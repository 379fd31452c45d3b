/*
 * Builds one OkHttp configuration with timeouts, three interceptors and a cookie jar. From it come
 * two Retrofit instances on the same base URL: one decodes JSON with Moshi for WebServices, the
 * other decodes with Wire for SDUIServices. The login status manager is used only at construction,
 * by the interceptor that logs out on 401 responses.
 */
package au.com.cytezo.flatmates.di

import android.icu.util.TimeZone
import android.os.Build
import android.webkit.CookieManager
import au.com.cytezo.flatmates.data.TimeZoneInterceptor
import au.com.cytezo.flatmates.data.UnauthorisedErrorInterceptor
import au.com.cytezo.flatmates.data.UserAgentInterceptor
import au.com.cytezo.flatmates.data.WebServices
import au.com.cytezo.flatmates.domain.EndpointConfig
import au.com.cytezo.flatmates.domain.LoginStatusManager
import au.com.cytezo.flatmates.domain.UserAgentData
import au.com.cytezo.flatmates.domain.asString
import au.com.cytezo.flatmates.sdui.initial.data.SDUIServices
import au.com.cytezo.flatmates.utils.getCookie as getCookieString
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.wire.WireConverterFactory
import java.util.concurrent.TimeUnit

class NetworkComponent(
    loginStatusManager: LoginStatusManager,
) {
    // Sends the cookies stored for the base URL with every request; response cookies are not kept.
    private val cookieJar = object : CookieJar {
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            // Cookies are always read for the base URL, whatever the request URL. Each
            // semicolon-separated piece is then parsed against the request URL, and pieces that
            // fail to parse are dropped.
            val cookieString = CookieManager.getInstance().getCookieString(EndpointConfig.baseUrl)

            val splitCookies = cookieString.split(";")

            return splitCookies.mapNotNull { Cookie.parse(url, it) }
        }

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            return
        }
    }

    private val httpClient: OkHttpClient.Builder

    private val retrofit: Retrofit
    val webServices: WebServices

    private val retrofitSDUI: Retrofit
    val webServicesSDUI: SDUIServices

    init {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(30L, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        // Interceptors run in the order added, so the 401 check wraps the other two and receives
        // the response after they return.
        builder.addInterceptor(UnauthorisedErrorInterceptor(loginStatusManager))
        builder.addInterceptor(TimeZoneInterceptor(TimeZone.getDefault().id))
        builder.addInterceptor(UserAgentInterceptor(userAgentData.asString()))
        builder.cookieJar(cookieJar)
        this.httpClient = builder

        // Each Retrofit gets its own client from build(). Both come from the same builder, so they
        // share timeouts, interceptors and the cookie jar.
        retrofit = Retrofit.Builder()
            .client(httpClient.build())
            .baseUrl(EndpointConfig.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()

        webServices = retrofit.create(WebServices::class.java)

        retrofitSDUI = Retrofit.Builder()
            .client(httpClient.build())
            .baseUrl(EndpointConfig.baseUrl)
            .addConverterFactory(WireConverterFactory.create())
            .build()

        webServicesSDUI = retrofitSDUI.create(SDUIServices::class.java)
    }

}

/**
 * Built from a fixed app version and the device's release, manufacturer and model; asString turns
 * it into the header text the user agent interceptor sends.
 */
val userAgentData = UserAgentData(
    "1.7.0",
    Build.VERSION.RELEASE,
    Build.MANUFACTURER,
    Build.MODEL
)

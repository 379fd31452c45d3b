/*
 * Passes each request on unchanged. When the response status is 401, it calls logOut on the login
 * status manager, then returns that same response to the caller.
 */
package au.com.cytezo.flatmates.data

import au.com.cytezo.flatmates.domain.LoginStatusManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class UnauthorisedErrorInterceptor(private val loginStatusManager: LoginStatusManager) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (response.code == 401) loginStatusManager.logOut()

        return response
    }
}

/*
 * Exchanges a Facebook access token with the server by sending it as an access_token field through
 * WebServices. A null response body and any non-cancellation exception both end in the same
 * Failure message. Exceptions are logged before that Failure is returned.
 */
package au.com.cytezo.flatmates.domain

import au.com.cytezo.flatmates.data.DataResponse
import au.com.cytezo.flatmates.data.FacebookAccessTokenExchangeResult
import au.com.cytezo.flatmates.data.WebServices
import kotlinx.coroutines.CancellationException
import timber.log.Timber

class FacebookLoginRepositoryImpl(private val webServices: WebServices): FacebookLoginRepository {
    override suspend fun exchangeFacebookAccessToken(accessToken: String): DataResponse<FacebookAccessTokenExchangeResult.SessionData> {
        val body = mapOf("access_token" to accessToken)
        try {
            val response = webServices.exchangeFacebookAccessToken(body)
            val responseBody = response.body() ?: return DataResponse.Failure("Unable to retrieve data")
            // Success depends only on the body being non-null, and only its data field is
            // returned.
            return DataResponse.Success(responseBody.data)
        } catch (e: CancellationException) {
            // Cancellation is passed on to the caller, not turned into a failure.
            throw e
        } catch (e: Exception) {
            Timber.e("Error: " + e + " Unable to retrieve data from network.")
        }
        // Reached only after an exception has been caught and logged.
        return DataResponse.Failure("Unable to retrieve data")
    }
}

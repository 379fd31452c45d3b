/*
 * Declares a suspending call that exchanges a Facebook access token for session data wrapped in a
 * DataResponse.
 */
package au.com.cytezo.flatmates.domain

import au.com.cytezo.flatmates.data.DataResponse
import au.com.cytezo.flatmates.data.FacebookAccessTokenExchangeResult

interface FacebookLoginRepository {
    suspend fun exchangeFacebookAccessToken(accessToken: String): DataResponse<FacebookAccessTokenExchangeResult.SessionData>
}

/*
 * Checks that exchanging an access token through FacebookLoginRepositoryImpl, built on the shared
 * ServiceLocator web services, gives a Success carrying the matching session pair for a token the
 * server knows and a Failure for one it does not.
 */
package au.com.cytezo.flatmates.domain

import au.com.cytezo.flatmates.data.DataResponse
import au.com.cytezo.flatmates.data.FacebookAccessTokenExchangeResult
import au.com.cytezo.flatmates.di.ServiceLocator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FacebookLoginRepositoryImplTest {

    private val repository = FacebookLoginRepositoryImpl(ServiceLocator.webServices)

    @Test
    fun aKnownTokenGivesThatMembersSessionAndAnUnknownOneFails() = runBlocking {
        val known = repository.exchangeFacebookAccessToken("fb-token-sam")
        // The cast below makes the test fail with a ClassCastException, not a comparison error, if
        // the known token does not come back as Success.
        assertEquals(
            FacebookAccessTokenExchangeResult.SessionData("session-sam", "flatmates-session-sam"),
            (known as DataResponse.Success).data
        )
        assertTrue(repository.exchangeFacebookAccessToken("fb-token-nobody") is DataResponse.Failure)
    }
}

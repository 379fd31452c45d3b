/*
 * Declares the HTTP calls that Retrofit turns into suspend functions, each returning the raw
 * Retrofit Response so callers check the status themselves. A few calls have fixed paths and typed
 * result models. The generic get, post, put, patch and delete calls take a path chosen at run time
 * and a map body, and decode no response body.
 */
package au.com.cytezo.flatmates.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

// Retrofit rejects the wildcard Kotlin would write for Map<String, Any?> bodies.
@JvmSuppressWildcards
interface WebServices {

    @GET("/my_account")
    suspend fun fetchProfile(): Response<ProfileDataModel>

    /**
     * The fixed query sends the search_types[] parameter twice, once as saved_search and once as
     * recent_searches.
     */
    @GET("/api/user_searches?search_types[]=saved_search&search_types[]=recent_searches")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun fetchPreviousSearches(): Response<PreviousSearchDataModelData>

    /**
     * With encoded = true the path text is inserted as is, so slashes in it stay path separators
     * rather than being escaped.
     */
    @GET("{path}")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun getRequest(@Path("path", encoded = true) path: String): Response<Unit>

    @POST("{path}")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun postRequest(
        @Path("path", encoded = true) path: String,
        @Body parameters: Map<String, Any?>
    ): Response<Unit>

    @PUT("{path}")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun putRequest(
        @Path("path", encoded = true) path: String,
        @Body parameters: Map<String, Any?>
    ): Response<Unit>

    @PATCH("{path}")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun patchRequest(
        @Path("path", encoded = true) path: String,
        @Body parameters: Map<String, Any?>
    ): Response<Unit>

    /**
     * Retrofit's plain DELETE annotation allows no body, so the generic HTTP form with hasBody =
     * true is used to send the map.
     */
    @Headers(value = ["Content-Type: application/json", "Accept: application/json"])
    @HTTP(method = "DELETE", path = "{path}", hasBody = true)
    suspend fun deleteRequest(
        @Path("path", encoded = true) path: String,
        @Body parameters: Map<String, Any?>
    ): Response<Unit>

    /**
     * Paths that start with a slash resolve from the host of the base URL and drop any path the
     * base URL carries.
     */
    @GET("/offer")
    suspend fun checkOfferValidity(): Response<Unit>

    @GET("/logout")
    suspend fun logout(): Response<Unit>

    @POST("/payments/failure")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun trackPurchaseFailure(@Body bodyParams: Map<String, Any?>): Response<Unit>

    @POST("/verify_google_purchase")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun verifyPurchase(@Body bodyParams: Map<String, Any?>): Response<PurchaseVerificationDataModel>

    @POST("/auth/facebook/access_token")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun exchangeFacebookAccessToken(@Body tokenMap: Map<String, Any?>): Response<FacebookAccessTokenExchangeResult>
}

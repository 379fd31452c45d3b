/*
 * Implements the repository over WebServices and runs each call on the injected dispatcher, which
 * defaults to IO. Each method builds a map keyed by strings, adds property_boost_id only when a
 * boost id is given, and turns the HTTP response into a domain result.
 */
package au.com.cytezo.flatmates.domain.billing

import au.com.cytezo.flatmates.data.DataResponse
import au.com.cytezo.flatmates.data.PurchaseVerificationDataModel
import au.com.cytezo.flatmates.data.WebServices
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

class PurchaseRepositoryImpl(
    private val webServices: WebServices,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : PurchaseRepository {

    override suspend fun verifyPurchase(
        planName: String,
        boostId: String?,
        purchaseToken: String
    ): PurchaseVerificationResult = withContext(dispatcher) {
        val data = mutableMapOf(
            "plan_option_id" to planName,
            "receipt" to purchaseToken
        )

        boostId?.let {
            data["property_boost_id"] = it
        }

        val response: Response<PurchaseVerificationDataModel> = webServices.verifyPurchase(data)

        val verificationResponse = response.body()

        // Success needs a body with a non-null tx.message; a missing body, tx or message gives
        // Error. Unlike trackPurchaseFailure, this method does not catch exceptions from the call.
        verificationResponse?.tx?.message?.let {
            PurchaseVerificationResult.Success(it)
        } ?: PurchaseVerificationResult.Error
    }

    override suspend fun trackPurchaseFailure(
        planName: String,
        boostId: String?,
        failureCode: Int,
        failureReason: String
    ): DataResponse<Unit> = withContext(dispatcher) {
        // Values mix String and Int, so the inferred value type also accepts the String boost id
        // added below.
        val data = mutableMapOf(
            "plan_option_id" to planName,
            "failure_reason" to failureReason,
            "failure_code" to failureCode,
            "provider" to "google_in_app",
            "device_variation" to "Mobile"
        )

        boostId?.let {
            data["property_boost_id"] = it
        }

        // Exceptions from the call are logged and returned as Failure rather than thrown.
        return@withContext try {
            val response = webServices.trackPurchaseFailure(data)

            if (response.isSuccessful) {
                DataResponse.Success(Unit)
            } else {
                DataResponse.Failure("Unable to track Purchase Failure")
            }
        } catch (e: Exception) {
            Timber.e("Error: $e Unable to track Purchase Failure")
            DataResponse.Failure("Unable to track Purchase Failure")
        }
    }

    override suspend fun checkOfferValidity(): OfferValidityResult = withContext(dispatcher) {
        val response = webServices.checkOfferValidity()

        // For example, 204 gives Valid, 412 gives Expired, and 200 or 500 fall through to Error.
        when(response.code()) {
            204 -> OfferValidityResult.Valid
            412 -> OfferValidityResult.Expired
            else -> OfferValidityResult.Error
        }
    }
}

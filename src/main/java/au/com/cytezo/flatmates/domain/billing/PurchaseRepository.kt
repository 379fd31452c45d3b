/*
 * Server-side purchase operations: verifying a store token, reporting a failed purchase, and
 * checking whether the offer is still valid, all as suspend calls.
 */
package au.com.cytezo.flatmates.domain.billing

import au.com.cytezo.flatmates.data.DataResponse

interface PurchaseRepository {

    suspend fun verifyPurchase(
        planName: String,
        boostId: String?,
        purchaseToken: String
    ) : PurchaseVerificationResult

    suspend fun trackPurchaseFailure(
        planName: String,
        boostId: String?,
        failureCode: Int,
        failureReason: String
    ): DataResponse<Unit>

    suspend fun checkOfferValidity(): OfferValidityResult
}

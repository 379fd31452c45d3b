/*
 * Closed set of billing-flow outcomes: Success carries token and product id, Error and
 * ItemAlreadyOwned carry code and message, and Abort carries nothing.
 */
package au.com.cytezo.flatmates.domain.billing

sealed class FMBillingResult {

    data class Success(val purchaseToken: String, val productId: String) : FMBillingResult()

    data class Error(val errorCode: Int, val message: String) : FMBillingResult()

    data class ItemAlreadyOwned(val errorCode: Int, val message: String) : FMBillingResult()

    object Abort : FMBillingResult()
}

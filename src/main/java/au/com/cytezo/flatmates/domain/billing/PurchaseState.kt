/*
 * Purchase outcomes for display; only Success carries data, a message string.
 */
package au.com.cytezo.flatmates.domain.billing

sealed class PurchaseState {

    data class Success(val message: String) : PurchaseState()

    object OfferExpired : PurchaseState()

    object ItemAlreadyOwned : PurchaseState()

    object Error : PurchaseState()
}

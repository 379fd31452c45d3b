package au.com.cytezo.flatmates.domain.billing

/**
 * Outcome of the server check of a purchase. Success carries the server's message.
 */
sealed class PurchaseVerificationResult {

    data class Success(val message: String) : PurchaseVerificationResult()

    object Error : PurchaseVerificationResult()
}

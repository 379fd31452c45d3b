/*
 * Wraps a store billing connection behind suspend calls: connect, fetch product details, purchase,
 * then acknowledge consumption. Outcomes of purchases and pending-purchase checks come back
 * through BillingResultListener, not as return values.
 */
package au.com.cytezo.flatmates.domain.billing

import android.app.Activity

interface FMBillingClient {
    interface BillingResultListener {
        fun onResult(result: FMBillingResult)
    }
    fun setListener(listener: BillingResultListener)
    fun resetListener()
    suspend fun connectToPlayStore() : Boolean
    suspend fun disconnectFromPlayStore()
    suspend fun fetchProducts(skuIdentifiers: List<String>)
    suspend fun checkForPendingPurchases(billingResultListener: BillingResultListener)
    fun purchaseProduct(skuIdentifier: String, activity: Activity)
    suspend fun acknowledgeProductConsumption(purchaseToken: String)
}

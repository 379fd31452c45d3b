/*
 * Extends BillingResultListener so it can take FMBillingResult callbacks from the client. It
 * exposes Listener for PurchaseState updates and has calls to load products, buy boosts, upgrade
 * plans and offers, and disconnect.
 */
package au.com.cytezo.flatmates.domain.billing

import android.app.Activity

interface BillingManager : FMBillingClient.BillingResultListener {

    interface Listener {
        fun onResult(state: PurchaseState)
    }

    fun fetchProductsAndCheckPendingPurchases()
    fun checkForPendingPurchases()

    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)

    fun purchaseBoost(boostId: String, activity: Activity)

    fun purchaseUpgradePlan(planName: String, activity: Activity)
    suspend fun purchaseOffer(activity: Activity)
    fun disconnect()
}

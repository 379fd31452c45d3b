/*
 * Stand-in for com.android.billingclient.api.Purchase of Google Play Billing 3.x, which is not
 * served to this build. It is not the real library: the stand-in billing client never makes one,
 * only test code does.
 */
package com.android.billingclient.api

/**
 * purchaseState is one of [PurchaseState].
 */
class Purchase(
    val sku: String,
    val purchaseToken: String,
    val purchaseState: Int = PurchaseState.PURCHASED
) {

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    /**
     * Answer of BillingClient.queryPurchases.
     */
    class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>?)
}

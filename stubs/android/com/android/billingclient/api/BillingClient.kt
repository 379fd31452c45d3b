/*
 * Stand-in for com.android.billingclient.api.BillingClient of Google Play Billing 3.x (the
 * SkuDetails API), which is not served to this build. It is not the real library.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

/**
 * Stand-in that never takes payment. Connecting succeeds at once and every requested SKU is
 * listed, but a billing flow always ends unpaid, as Google Play ends one it cannot charge:
 * BILLING_UNAVAILABLE and no purchase. No purchase is ever owned. Every answer is given at once,
 * on the calling thread.
 *
 * Only test code may switch it to paid, through [testPurchaseResponder] and [testOwnedPurchases].
 */
class BillingClient private constructor(private val purchasesUpdatedListener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        /**
         * Kept for the real call chain; the stand-in has no pending purchases to enable.
         */
        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient = BillingClient(listener)
    }

    /**
     * Tokens of purchases handed out by [testPurchaseResponder] and not consumed yet.
     */
    private val unconsumedTokens = mutableSetOf<String>()

    /**
     * Setup always finishes with OK; the service never disconnects.
     */
    fun startConnection(listener: BillingClientStateListener) {
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {}

    /**
     * Lists [testOwnedPurchases], which is empty unless a test sets it.
     */
    fun queryPurchases(skuType: String): Purchase.PurchasesResult =
        Purchase.PurchasesResult(BillingResult(BillingResponseCode.OK), testOwnedPurchases)

    /**
     * The flow "opens" (OK is returned) and the purchases-updated listener is told at once how it
     * ended: BILLING_UNAVAILABLE with no purchases, unless a test set [testPurchaseResponder] and it
     * answers with a purchase, which is then reported with OK.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val purchase = testPurchaseResponder?.invoke(params.skuDetails.sku)
        if (purchase != null) {
            unconsumedTokens += purchase.purchaseToken
            purchasesUpdatedListener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase))
        } else {
            purchasesUpdatedListener?.onPurchasesUpdated(BillingResult(BillingResponseCode.BILLING_UNAVAILABLE), null)
        }
        return BillingResult(BillingResponseCode.OK)
    }

    /**
     * OK only for a token of a purchase this stand-in reported (through the test hooks);
     * anything else is ITEM_NOT_OWNED. A consumed purchase is no longer owned.
     */
    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val owned = unconsumedTokens.remove(params.purchaseToken) ||
            testOwnedPurchases.any { it.purchaseToken == params.purchaseToken }
        testOwnedPurchases = testOwnedPurchases.filter { it.purchaseToken != params.purchaseToken }
        val code = if (owned) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        listener.onConsumeResponse(BillingResult(code), params.purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()

        /**
         * Test-only switch to a paid answer; the stand-in never sets it. Null (the default) keeps
         * every billing flow unpaid. When set, launchBillingFlow calls it with the SKU of the flow
         * and reports the purchase it returns as bought (a null return stays unpaid).
         */
        @JvmStatic
        var testPurchaseResponder: ((sku: String) -> Purchase?)? = null

        /**
         * Test-only: the purchases queryPurchases reports as owned. Empty by default.
         */
        @JvmStatic
        var testOwnedPurchases: List<Purchase> = emptyList()
    }
}

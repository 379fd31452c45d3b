/*
 * Stand-in for com.android.billingclient.api.PurchasesUpdatedListener of Google Play Billing
 * 3.x, which is not served to this build. It is not the real library.
 */
package com.android.billingclient.api

/**
 * Told how a billing flow ended; purchases is null when nothing was bought.
 */
fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

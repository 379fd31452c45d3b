/*
 * Stand-in for com.android.billingclient.api.ConsumeResponseListener of Google Play Billing 3.x,
 * which is not served to this build. It is not the real library.
 */
package com.android.billingclient.api

fun interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}

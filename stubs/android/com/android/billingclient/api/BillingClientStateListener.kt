/*
 * Stand-in for com.android.billingclient.api.BillingClientStateListener of Google Play Billing
 * 3.x, which is not served to this build. It is not the real library.
 */
package com.android.billingclient.api

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

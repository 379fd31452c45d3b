/*
 * Stand-in for com.android.billingclient.api.BillingResult of Google Play Billing 3.x, which is
 * not served to this build. It is not the real library.
 */
package com.android.billingclient.api

/**
 * responseCode is one of [BillingClient.BillingResponseCode].
 */
class BillingResult(val responseCode: Int)

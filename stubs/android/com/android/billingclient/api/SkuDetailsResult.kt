/*
 * Stand-in for com.android.billingclient.api.SkuDetailsResult of Google Play Billing KTX 3.x,
 * which is not served to this build. It is not the real library.
 */
package com.android.billingclient.api

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

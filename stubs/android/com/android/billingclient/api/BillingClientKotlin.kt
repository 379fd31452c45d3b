/*
 * Stand-in for the querySkuDetails extension of Google Play Billing KTX 3.x
 * (com.android.billingclient:billing-ktx), which is not served to this build. It is not the real
 * library.
 */
package com.android.billingclient.api

/**
 * Lists one product for each requested SKU id, built from the id alone, with OK.
 */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    SkuDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK), params.skusList.map { SkuDetails(it) })

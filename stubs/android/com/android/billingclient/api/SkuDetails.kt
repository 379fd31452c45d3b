/*
 * Stand-in for com.android.billingclient.api.SkuDetails of Google Play Billing 3.x, which is not
 * served to this build. It is not the real library.
 */
package com.android.billingclient.api

/**
 * A product as listed by the stand-in: only its SKU id.
 */
class SkuDetails(val sku: String)

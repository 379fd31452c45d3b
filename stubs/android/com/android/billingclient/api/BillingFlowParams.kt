/*
 * Stand-in for com.android.billingclient.api.BillingFlowParams of Google Play Billing 3.x, which
 * is not served to this build. It is not the real library.
 */
package com.android.billingclient.api

class BillingFlowParams private constructor(internal val skuDetails: SkuDetails) {

    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null

        fun setSkuDetails(skuDetails: SkuDetails): Builder = apply { this.skuDetails = skuDetails }

        /**
         * Like the real builder, fails when no SkuDetails was set.
         */
        fun build(): BillingFlowParams =
            BillingFlowParams(requireNotNull(skuDetails) { "SkuDetails must be set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

/*
 * Adapts the Play Billing library to FMBillingClient for one-time in-app products.
 * connectToPlayStore turns the library's setup callback into a suspend result and keeps a
 * connected flag. fetchProducts caches SkuDetails by SKU, and purchaseProduct needs that cache to
 * open the purchase screen. Purchase outcomes arrive later through the listener built in init and
 * go to whichever listener setListener last stored, while checkForPendingPurchases reports to the
 * listener passed in.
 */
package au.com.cytezo.flatmates.domain.billing

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class FMBillingClientImpl(context: Context) : FMBillingClient {

    private val purchasesUpdatedListener: PurchasesUpdatedListener
    private val billingClient: BillingClient
    /**
     * Receives asynchronous purchase outcomes; while null, those outcomes are dropped, so
     * setListener must come before purchaseProduct.
     */
    private var billingResultListener: FMBillingClient.BillingResultListener? = null

    /**
     * Set only by a successful setup and cleared on a service disconnect; lets connectToPlayStore
     * skip reconnecting.
     */
    private var isConnectedToGooglePlayBilling = false

    /**
     * SKU-to-details cache filled by fetchProducts; purchaseProduct can only start purchases for
     * SKUs found here.
     */
    private val productDetails: MutableMap<String, SkuDetails> = mutableMapOf()

    /**
     * The updates listener is created first because the builder needs it; enablePendingPurchases
     * lets unpaid purchases be reported, which handlePurchases then skips.
     */
    init {
        purchasesUpdatedListener = createPurchasesUpdatedListener()
        billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }

    override fun setListener(listener: FMBillingClient.BillingResultListener) {
        billingResultListener = listener
    }

    override fun resetListener() {
        billingResultListener = null
    }

    /**
     * Returns true at once when already connected, else suspends until setup reports and returns
     * false on any non-OK code or an early disconnect. resumeIfActive is needed because the same
     * listener may later fire onBillingServiceDisconnected after the continuation has resumed.
     */
    override suspend fun connectToPlayStore() : Boolean = suspendCancellableCoroutine { cancellableContinuation ->
        if (isConnectedToGooglePlayBilling) {
            cancellableContinuation.resumeIfActive(isConnectedToGooglePlayBilling)
        } else {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == OK) {
                        isConnectedToGooglePlayBilling = true
                    }
                    cancellableContinuation.resumeIfActive(isConnectedToGooglePlayBilling)
                }

                override fun onBillingServiceDisconnected() {
                    isConnectedToGooglePlayBilling = false
                    cancellableContinuation.resumeIfActive(isConnectedToGooglePlayBilling)
                }
            })
        }
    }

    /**
     * Ends the library connection on the IO dispatcher, doing nothing if setup never succeeded.
     */
    override suspend fun disconnectFromPlayStore() {
        withContext(Dispatchers.IO) {
            if (isConnectedToGooglePlayBilling) {
                billingClient.endConnection()
            }
        }
    }

    /**
     * Adds each returned in-app SKU to productDetails, replacing older entries; a null list leaves
     * the cache unchanged.
     */
    override suspend fun fetchProducts(skuIdentifiers: List<String>) {
        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(skuIdentifiers)
            .setType(BillingClient.SkuType.INAPP)
            .build()

        val skuDetailsResult = billingClient.querySkuDetails(skuDetailsParams)
        skuDetailsResult.skuDetailsList?.forEach { skuDetails ->
            productDetails[skuDetails.sku] = skuDetails
        }
    }

    /**
     * When the query is OK and has a list, each PURCHASED item is reported as Success; otherwise
     * one failure result goes to the given listener.
     */
    override suspend fun checkForPendingPurchases(
        billingResultListener: FMBillingClient.BillingResultListener
    ) {
        val purchaseResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP)

        if (purchaseResult.billingResult.responseCode == OK && purchaseResult.purchasesList != null) {
            purchaseResult.purchasesList?.also {
                handlePurchases(it, billingResultListener)
            }
        } else {
            handlePurchaseFailure(purchaseResult.billingResult, billingResultListener)
        }
    }

    /**
     * An SKU not yet fetched does nothing and sends no result; the outcome comes later through
     * purchasesUpdatedListener.
     */
    override fun purchaseProduct(skuIdentifier: String, activity: Activity) {
        productDetails[skuIdentifier]?.also {
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(it)
                .build()

            billingClient.launchBillingFlow(activity, billingFlowParams)
        }
    }

    /**
     * Consumes the purchase so it can be bought again; returns before the store replies, and no
     * listener hears the outcome.
     */
    override suspend fun acknowledgeProductConsumption(purchaseToken: String) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        billingClient.consumeAsync(consumeParams) { billingResult, outToken ->
            if (billingResult.responseCode == OK) {
                print(outToken)
            }
        }
    }

    /**
     * Sends one Success per PURCHASED entry with its token and SKU, so an empty or all-pending
     * list sends nothing.
     */
    private fun handlePurchases(
        purchases: List<Purchase>,
        resultListener: FMBillingClient.BillingResultListener
    ) {
        purchases.forEach { purchase ->
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                val purchaseToken = purchase.purchaseToken
                val orderId = purchase.sku
                resultListener.onResult(FMBillingResult.Success(purchaseToken, orderId))
            }
        }
    }

    /**
     * ITEM_ALREADY_OWNED gets its own result type; every other code becomes Error with text from
     * getErrorMessage.
     */
    private fun handlePurchaseFailure(billingFlowResult: BillingResult, resultListener: FMBillingClient.BillingResultListener) {
        val responseCode = billingFlowResult.responseCode
        val errorMsg = getErrorMessage(responseCode)
        val errorMsgAndPurchase = if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            FMBillingResult.ItemAlreadyOwned(responseCode, errorMsg)
        } else {
            FMBillingResult.Error(responseCode, errorMsg)
        }
        resultListener.onResult(errorMsgAndPurchase)
    }

    /**
     * USER_CANCELED gives Abort, OK with a list goes to handlePurchases, and anything else to
     * handlePurchaseFailure. For example, OK with a null list yields Error(OK, "Payment was
     * successful but no purchase passed on").
     */
    private fun createPurchasesUpdatedListener() = PurchasesUpdatedListener { billingResult, list ->
        if (billingResult.responseCode == USER_CANCELED) {
            billingResultListener?.onResult(FMBillingResult.Abort)
        } else if (billingResult.responseCode == OK && list != null) {
            billingResultListener?.also { handlePurchases(list, it) }
        } else {
            billingResultListener?.also { handlePurchaseFailure(billingResult, it) }
        }
    }
}

/**
 * Resumes only while still waiting, because a second resume would throw and a cancelled caller
 * needs no value.
 */
fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) {
        resume(value)
    }
}

/**
 * Codes not listed, such as USER_CANCELED, yield "Unknown Error Occurred".
 */
fun getErrorMessage(errorCode: Int): String {
    return when (errorCode) {
        BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "Service timed out"
        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "Feature not supported"
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "Service is disconnected"
        BillingClient.BillingResponseCode.OK -> "Payment was successful but no purchase passed on"
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "Service is unavailable"
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "Billing not setup on the device"
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "Item not available for the user"
        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "Developer Error"
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "Item is already owned by the user"
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "Item not owned by the user"
        else -> "Unknown Error Occurred"
    }
}

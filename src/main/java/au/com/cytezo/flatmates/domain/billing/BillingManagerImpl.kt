/*
 * Runs in-app purchases of plans, offers and boosts. A purchase goes to the billing client with
 * this manager as its listener. The result comes back to onResult, is checked with the purchase
 * repository, and is then sent to the registered listeners. Purchases still pending at connect
 * time go to a separate listener, which checks them or logs the failure but tells no listener.
 * While a purchase runs, its product name is held in memory and its boost id in the preference
 * store; resetCurrentPurchase clears both when the flow ends.
 */
package au.com.cytezo.flatmates.domain.billing

import android.app.Activity
import au.com.cytezo.flatmates.framework.FMPrefStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BillingManagerImpl(
    private val prefsStore: FMPrefStore,
    internal val billingClient: FMBillingClient,
    private val purchaseRepo: PurchaseRepository,
    private val scope: CoroutineScope
) : BillingManager {

    /**
     * Set when a purchase starts and cleared by resetCurrentPurchase; while it is set,
     * pending-purchase checks are skipped.
     */
    private var currentlyPurchasedProduct: String? = null
    internal val listeners = mutableListOf<BillingManager.Listener>()
    /**
     * Preference key under which purchaseBoost stores the boost id so that it can be read again
     * after the result arrives.
     */
    private var boostKey = "BoostKey"

    private val isCurrentlyProcessingAPurchase
        get() = currentlyPurchasedProduct != null

    /**
     * Read from preferences on each access, so it returns the id last stored by purchaseBoost
     * until resetCurrentPurchase removes it.
     */
    private val currentBoostId: String?
        get() = prefsStore.getString(boostKey, null)

    /**
     * Handles pending purchases only. Unlike onResult, it notifies no listener, does not reset
     * purchase state and ignores any other result kind.
     */
    private val pendingPurchaseBillingResultListener =
        object : FMBillingClient.BillingResultListener {
            override fun onResult(result: FMBillingResult) {
                scope.launch {
                    when (result) {
                        is FMBillingResult.Success -> {
                            // The PurchaseState that comes back is dropped, since nobody waits for
                            // a pending purchase.
                            verifyPurchase(result.productId, result.purchaseToken)
                        }
                        is FMBillingResult.Error -> {
                            // Pending checks start only when no purchase is current, so this
                            // tracking returns early unless a purchase began in the meantime.
                            trackPurchaseFailure(result.errorCode, result.message)
                        }
                        else -> {}
                    }
                }
            }
        }

    override fun addListener(listener: BillingManager.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: BillingManager.Listener) {
        listeners.remove(listener)
    }

    override fun fetchProductsAndCheckPendingPurchases() {
        scope.launch {
            val connected = billingClient.connectToPlayStore()
            if (connected) {
                billingClient.fetchProducts(PaymentPlan.getIdentifiers())
                checkPendingPurchasesIfNeeded()
            }
        }
    }

    override fun purchaseUpgradePlan(planName: String, activity: Activity) {
        // Set before the purchase starts, so pending checks that begin meanwhile are skipped and
        // any failure is logged under this name.
        currentlyPurchasedProduct = planName
        purchase(planName, activity)
    }

    override fun purchaseBoost(boostId: String, activity: Activity) {
        currentlyPurchasedProduct = "property_boost"
        // Stored so that verifyPurchase and trackPurchaseFailure can send the boost id once the
        // billing result returns.
        prefsStore.setString(boostKey, boostId)
        return purchase("property_boost", activity)
    }

    override suspend fun purchaseOffer(activity: Activity) {
        val result = purchaseRepo.checkOfferValidity()

        when (result) {
            // A valid offer goes through the normal plan flow under the plan name "offer".
            OfferValidityResult.Valid -> purchaseUpgradePlan("offer", activity)
            OfferValidityResult.Expired -> {
                listeners.forEach { listener ->
                    listener.onResult(PurchaseState.OfferExpired)
                }
            }
            OfferValidityResult.Error -> {
                listeners.forEach { listener ->
                    listener.onResult(PurchaseState.Error)
                }
            }
            else -> {}
        }
    }

    private fun purchase(planName: String, activity: Activity) {
        // onResult clears this registration, so each purchase registers again.
        billingClient.setListener(this)

        scope.launch {
            // An unknown plan name ends the coroutine before it connects.
            val planId = PaymentPlan.getPlanId(planName) ?: return@launch

            val connected = billingClient.connectToPlayStore()
            if (connected) {
                billingClient.purchaseProduct(planId, activity)
            }
        }
    }

    override fun onResult(result: FMBillingResult) {
        billingClient.resetListener()

        scope.launch {
            when (result) {
                is FMBillingResult.Success -> {
                    // Runs before resetCurrentPurchase so the stored boost id can still be read.
                    val purchaseCompleteResult = verifyPurchase(result.productId, result.purchaseToken)

                    listeners.forEach { listener ->
                        listener.onResult(purchaseCompleteResult)
                    }

                    // On success, state is reset after the listeners are told; the failure
                    // branches reset first.
                    resetCurrentPurchase()
                }
                is FMBillingResult.Error -> {
                    // Must run before the reset, because it reads the current product and the
                    // boost id.
                    trackPurchaseFailure(result.errorCode, result.message)

                    resetCurrentPurchase()

                    listeners.forEach { listener ->
                        listener.onResult(PurchaseState.Error)
                    }
                }
                is FMBillingResult.ItemAlreadyOwned -> {
                    trackPurchaseFailure(result.errorCode, result.message)

                    resetCurrentPurchase()

                    listeners.forEach { listener ->
                        listener.onResult(PurchaseState.ItemAlreadyOwned)
                    }
                }
                is FMBillingResult.Abort -> {
                    // Nothing to tell; the purchase is over, so pending checks may run again.
                    resetCurrentPurchase()
                }
            }
        }
    }

    override fun checkForPendingPurchases() {
        scope.launch {
            val connected = billingClient.connectToPlayStore()

            if (connected) {
                checkPendingPurchasesIfNeeded()
            }
        }
    }

    override fun disconnect() {
        scope.launch { billingClient.disconnectFromPlayStore() }
    }

    private suspend fun checkPendingPurchasesIfNeeded() {
        if (!isCurrentlyProcessingAPurchase) {
            billingClient.checkForPendingPurchases(pendingPurchaseBillingResultListener)
        }
    }

    /**
     * verifyPurchase does not wait for the returned Job, so success may be reported before the
     * acknowledgement finishes.
     */
    private fun acknowledgeProductConsumption(purchaseToken: String): Job = scope.launch {
        val connected = billingClient.connectToPlayStore()

        if (connected) {
            billingClient.acknowledgeProductConsumption(purchaseToken)
        }
    }

    private suspend fun verifyPurchase(planId: String, purchaseToken: String): PurchaseState {
        // Maps the store id back to a plan name; an unknown id gives Error without calling the
        // repository.
        val planName = PaymentPlan.getPlanName(planId) ?: return PurchaseState.Error

        // Only boosts send a boost id. For example, "property_boost" sends the stored id, while
        // "offer" sends null.
        val boostId = if (planName == "property_boost") currentBoostId else null
        val purchaseVerificationResult =
            purchaseRepo.verifyPurchase(planName, boostId, purchaseToken)

        return if (purchaseVerificationResult is PurchaseVerificationResult.Success) {
            acknowledgeProductConsumption(purchaseToken)

            PurchaseState.Success(purchaseVerificationResult.message)
        } else {
            PurchaseState.Error
        }
    }

    internal suspend fun trackPurchaseFailure(failureCode: Int, failureReason: String?) {
        // Nothing is logged when no purchase is current; a null reason is sent as an empty string.
        val purchaseProduct = currentlyPurchasedProduct ?: return
        purchaseRepo.trackPurchaseFailure(
            planName = purchaseProduct,
            boostId = currentBoostId,
            failureCode = failureCode,
            failureReason = failureReason.orEmpty()
        )
    }

    /**
     * Clears both the in-memory product and the stored boost id, which lets pending checks run
     * again.
     */
    internal fun resetCurrentPurchase() {
        currentlyPurchasedProduct = null
        prefsStore.remove(boostKey)
    }
}

/*
 * Connects the billing manager to a screen. It subscribes to billing results for its whole
 * lifetime and republishes each one through a read-only LiveData. Boost purchases are forwarded to
 * the manager together with the calling activity.
 */
package au.com.cytezo.flatmates.ui.components.listing

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import au.com.cytezo.flatmates.domain.billing.BillingManager
import au.com.cytezo.flatmates.domain.billing.PurchaseState
import au.com.cytezo.flatmates.utils.SingleLiveEvent

class ListingDetailsViewModel(
    private val billingManager: BillingManager
) : ViewModel(), BillingManager.Listener {

    private val internalEvents: SingleLiveEvent<PurchaseState> = SingleLiveEvent()

    val purchaseState: LiveData<PurchaseState> = internalEvents

    init {
        // Registration here pairs with removal in onCleared, so the manager stops calling a view
        // model that is gone.
        billingManager.addListener(this)
    }

    fun purchaseBoost(boostId: String, activity: Activity) {
        billingManager.purchaseBoost(boostId, activity)
    }

    override fun onResult(state: PurchaseState) {
        // Assigning value requires the main thread, so results must be delivered there.
        internalEvents.value = state
    }

    override fun onCleared() {
        super.onCleared()
        billingManager.removeListener(this)
    }
}

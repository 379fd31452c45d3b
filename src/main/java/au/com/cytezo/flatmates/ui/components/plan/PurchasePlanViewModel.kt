/*
 * Connects the billing manager to the UI: it listens to the manager for its whole lifetime, passes
 * purchase requests on, and republishes each result as an event on purchaseState.
 */
package au.com.cytezo.flatmates.ui.components.plan

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import au.com.cytezo.flatmates.domain.billing.BillingManager
import au.com.cytezo.flatmates.domain.billing.PurchaseState
import au.com.cytezo.flatmates.utils.SingleLiveEvent

class PurchasePlanViewModel(
    private val billingManager: BillingManager,
) :
    ViewModel(), BillingManager.Listener {

    private val internalEvents = SingleLiveEvent<PurchaseState>()
    val purchaseState: LiveData<PurchaseState> = internalEvents

    // Init

    init {
        billingManager.addListener(this)
    }

    // Public

    fun purchase(planName: String, activity: Activity) {
        billingManager.purchaseUpgradePlan(planName, activity)
    }

    // BillingManager.Listener

    override fun onResult(state: PurchaseState) {
        // LiveData allows setting value only on the main thread, so results must be delivered
        // there.
        internalEvents.value = state
    }

    // ViewModel

    override fun onCleared() {
        super.onCleared()
        billingManager.removeListener(this)
    }
}

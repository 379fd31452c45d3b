/*
 * Connects the billing manager to the message details screen. The view model registers as a
 * billing listener when it is built, starts purchases in its own coroutine scope and republishes
 * each reported state through purchaseState. It unregisters when it is cleared.
 */
package au.com.cytezo.flatmates.ui.components.messages

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.cytezo.flatmates.domain.billing.BillingManager
import au.com.cytezo.flatmates.domain.billing.PurchaseState
import au.com.cytezo.flatmates.utils.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MessageDetailsViewModel(
    private val billingManager: BillingManager
) : ViewModel(), BillingManager.Listener {

    /**
     * This is the private writable side; callers only see the read-only purchaseState.
     */
    private val internalEvents = SingleLiveEvent<PurchaseState>()
    val purchaseState: LiveData<PurchaseState> = internalEvents

    init {
        billingManager.addListener(this)
    }

    fun purchaseOffer(activity: Activity): Job = viewModelScope.launch {
        billingManager.purchaseOffer(activity)
    }

    override fun onResult(state: PurchaseState) {
        // This uses the value setter, not postValue, so results must arrive on the main thread.
        internalEvents.value = state
    }

    override fun onCleared() {
        super.onCleared()
        billingManager.removeListener(this)
    }

}

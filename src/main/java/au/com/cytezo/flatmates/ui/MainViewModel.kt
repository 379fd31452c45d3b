/*
 * Holds a billing manager that runs in this view model's coroutine scope and forwards the purchase
 * calls to it. fetchConfig launches in the same scope: it fetches remote config first and only
 * then updates the kill switch. When the view model is cleared, the billing manager is
 * disconnected, and its scope is cancelled together with the view model's.
 */
package au.com.cytezo.flatmates.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.domain.FirebaseRemoteConfigProvider
import au.com.cytezo.flatmates.domain.RemoteConfigProvider
import au.com.cytezo.flatmates.domain.billing.BillingManagerImpl
import au.com.cytezo.flatmates.domain.billing.FMBillingClient
import au.com.cytezo.flatmates.domain.billing.PurchaseRepository
import au.com.cytezo.flatmates.framework.FMPrefStore

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainViewModel(
    prefsStore: FMPrefStore,
    billingClient: FMBillingClient,
    purchaseRepo: PurchaseRepository,
    private val provider: RemoteConfigProvider = FirebaseRemoteConfigProvider,
) : ViewModel() {

    val billingManager = BillingManagerImpl(
        prefsStore = prefsStore,
        purchaseRepo = purchaseRepo,
        billingClient = billingClient,
        scope = viewModelScope
    )

    fun fetchProductsAndCheckPendingPurchases(){
       billingManager.fetchProductsAndCheckPendingPurchases()
    }

    fun checkForPendingPurchases() {
        billingManager.checkForPendingPurchases()
    }

    /**
     * The returned Job lets callers wait for or cancel the fetch and the kill-switch update.
     */
    fun fetchConfig(): Job = viewModelScope.launch  {
        provider.fetchConfig()
        ServiceLocator.killSwitchManager.update()
    }

    override fun onCleared() {
        super.onCleared()
        // Disconnects after the scope owner is cleared, so no later billing calls come from this
        // view model.
        billingManager.disconnect()
    }
}

package au.com.cytezo.flatmates.ui.components.plan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.com.cytezo.flatmates.domain.billing.BillingManager

/**
 * modelClass is ignored: every call builds a PurchasePlanViewModel on the given billing manager.
 */
class PurchasePlanViewModelFactory(private val billingManager: BillingManager) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PurchasePlanViewModel(billingManager) as T
}

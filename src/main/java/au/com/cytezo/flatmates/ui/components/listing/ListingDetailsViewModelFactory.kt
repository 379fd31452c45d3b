package au.com.cytezo.flatmates.ui.components.listing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.com.cytezo.flatmates.domain.billing.BillingManager

/**
 * modelClass is ignored: every call builds a ListingDetailsViewModel on the given billing manager.
 */
class ListingDetailsViewModelFactory(private val billingManager: BillingManager) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ListingDetailsViewModel(billingManager) as T
}

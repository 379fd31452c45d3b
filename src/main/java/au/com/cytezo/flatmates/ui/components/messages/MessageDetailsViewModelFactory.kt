package au.com.cytezo.flatmates.ui.components.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.com.cytezo.flatmates.domain.billing.BillingManager

/**
 * modelClass is ignored: every call builds a MessageDetailsViewModel on the given billing manager.
 */
class MessageDetailsViewModelFactory(private val billingManager: BillingManager) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MessageDetailsViewModel(billingManager) as T
}

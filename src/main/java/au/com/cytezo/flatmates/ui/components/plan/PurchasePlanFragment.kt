/*
 * Shows a web page and turns taps on upgrade-plan payment links into native purchases: the link's
 * last path segment goes to the view model as the plan code, and the view model starts the billing
 * flow. Results come back through purchaseState, which is observed from onViewCreated. On success
 * the fragment shows the returned message and leaves the screen, and two failure kinds show a
 * snackbar.
 */
package au.com.cytezo.flatmates.ui.components.plan

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.domain.billing.PurchaseState
import au.com.cytezo.flatmates.routing.isUpgradePlanPaymentsUrl
import au.com.cytezo.flatmates.ui.MainActivity
import au.com.cytezo.flatmates.ui.components.webviews.WebViewFragment
import au.com.cytezo.flatmates.utils.showSnackBar
import au.com.cytezo.flatmates.utils.toURL

class PurchasePlanFragment : WebViewFragment() {

    /**
     * The cast requires the host activity to be MainActivity, and the factory runs on the first
     * access of viewModel.
     */
    private val viewModel by viewModels<PurchasePlanViewModel> {
        PurchasePlanViewModelFactory((requireActivity() as MainActivity).billingManager)
    }

    // Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToData()
    }

    override fun shouldIntercept(uri: Uri): Boolean {
        uri.toURL()?.let { url ->
            if (url.isUpgradePlanPaymentsUrl()) {
                (activity as? Activity)?.let {
                    uri.lastPathSegment?.let { sku -> viewModel.purchase(sku, it) }
                }
                // Returns true even when there is no activity or no path segment, and in that case
                // no purchase starts.
                return true
            }
        }
        return false
    }

    // Private

    private fun subscribeToData() {
        // The observer is tied to the view lifecycle, so results stop reaching a view that has
        // been destroyed.
        viewModel.purchaseState.observe(viewLifecycleOwner) {
            when (it) {
                is PurchaseState.Success -> {
                    showSnackBar(it.message)
                    findNavController().popBackStack()
                }
                is PurchaseState.Error -> {
                    showSnackBar(getString(R.string.purchase_error))
                }
                is PurchaseState.ItemAlreadyOwned -> {
                    showSnackBar(getString(R.string.purchase_item_already_owned_error))
                }
                is PurchaseState.OfferExpired -> {}
            }
        }
    }
}

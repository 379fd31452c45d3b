/*
 * Shows a web view that catches upgrade-plan payment links and starts an in-app purchase instead
 * of loading them. The purchase view model is created lazily on first use from the hosting
 * MainActivity's billing manager. A purchase started in shouldIntercept reports back through the
 * view model's purchaseState, which onViewCreated observes to show a snackbar.
 */
package au.com.cytezo.flatmates.ui.components.search

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.domain.billing.PurchaseState
import au.com.cytezo.flatmates.routing.isUpgradePlanPaymentsUrl
import au.com.cytezo.flatmates.ui.MainActivity
import au.com.cytezo.flatmates.ui.components.plan.PurchasePlanViewModel
import au.com.cytezo.flatmates.ui.components.plan.PurchasePlanViewModelFactory
import au.com.cytezo.flatmates.ui.components.webviews.WebViewFragment
import au.com.cytezo.flatmates.utils.showSnackBar
import au.com.cytezo.flatmates.utils.toURL

class SearchResultsFragment : WebViewFragment() {

    private val viewModel by viewModels<PurchasePlanViewModel> {
        PurchasePlanViewModelFactory((requireActivity() as MainActivity).billingManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleConnectingUrl(navHelper)
        // The purchase's outcome is told here; unlike the plans page, this screen stays.
        viewModel.purchaseState.observe(viewLifecycleOwner) {
            // OfferExpired shows nothing; every other outcome shows a snackbar, and only Success
            // uses the state's own message.
            when (it) {
                is PurchaseState.Success -> showSnackBar(it.message)
                is PurchaseState.Error -> showSnackBar(getString(R.string.purchase_error))
                is PurchaseState.ItemAlreadyOwned -> showSnackBar(getString(R.string.purchase_item_already_owned_error))
                is PurchaseState.OfferExpired -> {}
            }
        }
    }

    /**
     * Every upgrade-plan payments URL returns true, even when no purchase could start; any other
     * URL returns false.
     */
    override fun shouldIntercept(uri: Uri): Boolean {
        if (uri.toURL()?.isUpgradePlanPaymentsUrl() == true) {
            (activity as? Activity)?.let { activity ->
                uri.lastPathSegment?.let {
                    // The URL's last path segment is passed as the purchase argument, so a URL
                    // with no path segments starts no purchase.
                    viewModel.purchase(it, activity)
                }
            }
            return true
        }
        return false
    }
}

/*
 * Shows a listing in a web view, adds a share action to the options menu, and starts boost
 * purchases from links the page loads. The view model is created lazily from the host
 * MainActivity's billing manager and reports purchase outcomes as LiveData. The fragment observes
 * that LiveData from onViewCreated and turns each outcome into a snackbar. It reloads the page
 * only after a successful purchase. URLs that match none of the special cases in shouldIntercept
 * fall through to the base web view handling.
 */
package au.com.cytezo.flatmates.ui.components.listing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.domain.billing.PurchaseState
import au.com.cytezo.flatmates.review.ReviewNotifier
import au.com.cytezo.flatmates.routing.isBoostPlanPaymentURL
import au.com.cytezo.flatmates.routing.isHomeUrl
import au.com.cytezo.flatmates.routing.isReviewUrl
import au.com.cytezo.flatmates.ui.MainActivity
import au.com.cytezo.flatmates.ui.components.webviews.WebViewFragment
import au.com.cytezo.flatmates.utils.handleIntent
import au.com.cytezo.flatmates.utils.showSnackBar
import au.com.cytezo.flatmates.utils.toURL

class ListingDetailsFragment : WebViewFragment() {

    /**
     * The factory lambda runs on first access, so the fragment must be attached by then. The cast
     * throws if the host activity is not a MainActivity.
     */
    private val viewModel: ListingDetailsViewModel by viewModels {
        ListingDetailsViewModelFactory(
            (requireActivity() as MainActivity).billingManager
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the framework never invokes onCreateOptionsMenu or
        // onOptionsItemSelected, so the share item would not appear.
        setHasOptionsMenu(true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing here rather than in onCreate lets the observer use viewLifecycleOwner, so it
        // stops when the view is destroyed.
        subscribeToData()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.listing_details, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_share) {
            shareListingUrl()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun shouldIntercept(uri: Uri): Boolean {
        // A URI that toURL cannot convert, or one matching no branch, reaches the base class check
        // below.
        uri.toURL()?.let {
            when {
                it.isHomeUrl() -> {
                    // popBackStack's result is returned as is, so with nothing to pop this yields
                    // false without consulting the base class.
                    return findNavController().popBackStack()
                }
                it.isBoostPlanPaymentURL() -> {
                    handlePlanBoostPaymentURL(uri = uri)
                    return true
                }
                it.isReviewUrl() -> {
                    // The review request is made before leaving the screen, and the return value
                    // follows the same back-stack rule as the home case.
                    ReviewNotifier.requestReview()
                    return findNavController().popBackStack()
                }
            }
        }
        return super.shouldIntercept(uri)
    }

    private fun handlePlanBoostPaymentURL(uri: Uri) {
        val activityRef = activity as? Activity
        if (activityRef != null) {
            val boostId = uri.lastPathSegment
            // Only an all-digit last segment starts a purchase: for a path ending in /42 the id is
            // "42". A segment such as "abc" is ignored with no feedback.
            if (boostId != null && TextUtils.isDigitsOnly(boostId)) {
                viewModel.purchaseBoost(boostId, activityRef)
            }
        }
    }

    private fun shareListingUrl() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            // Every "/webviews" segment is stripped from the loaded URL, so "/webviews/listings/5"
            // is shared as "/listings/5". A null initialUrl puts a null text extra.
            putExtra(Intent.EXTRA_TEXT, initialUrl?.replace("/webviews", ""))
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.action_share))
        handleIntent(shareIntent)
    }

    private fun subscribeToData() {
        viewModel.purchaseState.observe(viewLifecycleOwner, {
            when (it) {
                is PurchaseState.Success -> {
                    showSnackBar(it.message)
                    // Only success triggers a reload. Errors leave the page as it was.
                    refresh()
                }
                is PurchaseState.Error -> {
                    showSnackBar(getString(R.string.purchase_error))
                }
                is PurchaseState.ItemAlreadyOwned -> {
                    showSnackBar(getString(R.string.purchase_item_already_owned_error))
                }
                is PurchaseState.OfferExpired -> {}
            }
        })
    }
}

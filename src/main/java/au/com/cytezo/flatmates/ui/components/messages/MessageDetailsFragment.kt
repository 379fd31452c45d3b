/*
 * Shows a message thread in a web view and turns offer plan payment links into offer purchases
 * through the view model. Purchase outcomes arrive as LiveData observed from onViewCreated.
 * Success, error and already-owned outcomes become snackbars, without reloading the page. An
 * expired offer shows a dialog whose confirm action opens the upgrade plans page in a web view.
 */
package au.com.cytezo.flatmates.ui.components.messages

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.domain.billing.PurchaseState
import au.com.cytezo.flatmates.routing.isOfferPlanPaymentURL
import au.com.cytezo.flatmates.ui.MainActivity
import au.com.cytezo.flatmates.ui.components.webviews.WebViewFragment
import au.com.cytezo.flatmates.utils.DialogConfig
import au.com.cytezo.flatmates.utils.navigateToWebView
import au.com.cytezo.flatmates.utils.showDialog
import au.com.cytezo.flatmates.utils.showSnackBar
import au.com.cytezo.flatmates.utils.toURL

/**
 * Relative plans path, with a query selecting the expired-offer prompt, opened when the user
 * accepts the expired-offer dialog.
 */
private const val PATH_UPGRADE_PLAN = "/plans?prompt_view=UpgradeOfferExpired"

class MessageDetailsFragment : WebViewFragment() {

    private val viewModel: MessageDetailsViewModel by viewModels {
        MessageDetailsViewModelFactory(
            (requireActivity() as MainActivity).billingManager
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToData()
    }

    override fun shouldIntercept(uri: Uri): Boolean {
        val url = uri.toURL()
        return when {
            // A URI that toURL cannot convert takes the else branch, so the base class decides.
            url != null && url.isOfferPlanPaymentURL() -> {
                // The link counts as handled even if no purchase starts because the fragment is
                // detached.
                handleOfferPlanPaymentURL()
                true
            }
            else -> {
                super.shouldIntercept(uri)
            }
        }
    }

    private fun handleOfferPlanPaymentURL() {
        val activityRef = activity as? Activity
        // With no attached activity this does nothing and shows no message.
        activityRef?.let { viewModel.purchaseOffer(it) }
    }

    private fun subscribeToData() {
        viewModel.purchaseState.observe(viewLifecycleOwner,  {
            when(it) {
                is PurchaseState.Success -> {
                    showSnackBar(it.message)
                }
                is PurchaseState.Error -> {
                    showSnackBar(getString(R.string.purchase_error))
                }
                is PurchaseState.ItemAlreadyOwned -> {
                    showSnackBar(getString(R.string.purchase_item_already_owned_error))
                }
                is PurchaseState.OfferExpired -> {
                    // Cancel only closes the dialog. If the fragment has no context, the event is
                    // dropped before any dialog is shown.
                    val dialogConfig = DialogConfig(
                        title = R.string.purchase_offer_expired_dialog_title,
                        message = R.string.purchase_offer_expired_dialog_message,
                        positiveButtonText = R.string.purchase_offer_expired_dialog_positive_button_title,
                        negativeButtonText = android.R.string.cancel
                    )
                    (context ?: return@observe).showDialog(dialogConfig) {
                        // Runs from the trailing lambda given to showDialog, which opens the
                        // upgrade plans path.
                        navigateToWebView(PATH_UPGRADE_PLAN)
                    }
                }
            }
        })
    }
}

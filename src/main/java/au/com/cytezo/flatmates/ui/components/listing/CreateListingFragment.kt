/*
 * Hosts the create-listing web flow. Link checks in shouldIntercept go to CreateListingViewModel,
 * which posts a one-shot CreateListingNavEvent. initView observes these events and either pops
 * this screen, or pops it and then opens the dashboard or plan-upgrade pages. On back press, the
 * current url is classified to choose an exit confirmation message, and leaving happens only once
 * the dialog's callback pops the screen.
 */
package au.com.cytezo.flatmates.ui.components.listing

import android.net.Uri
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.ui.components.webviews.NavIcon
import au.com.cytezo.flatmates.ui.components.webviews.WebViewFragment
import au.com.cytezo.flatmates.ui.components.webviews.defaultWebViewConfig
import au.com.cytezo.flatmates.utils.navigate
import au.com.cytezo.flatmates.utils.showDialog
import au.com.cytezo.flatmates.utils.DialogConfig
import au.com.cytezo.flatmates.utils.toURL
import java.net.URL

/**
 * Web view settings for the upgrade page, with a close icon and an exit confirmation. It is
 * applied only to the last page pushed in navigateToPlanUpgrade.
 */
internal val upgradeWebConfig = defaultWebViewConfig(
    navIcon = NavIcon.CLOSE,
    exitConfirmationConfig = DialogConfig(
        title = R.string.upgrade_exit_confirmation_title,
        message = R.string.upgrade_exit_confirmation_message,
        positiveButtonText = android.R.string.ok,
        negativeButtonText = R.string.upgrade_exit_confirmation_cancel
    )
)

class CreateListingFragment : WebViewFragment() {

    private val viewModel: CreateListingViewModel by viewModels()

    override fun shouldIntercept(uri: Uri): Boolean {
        // If the uri cannot be converted to a URL, nothing is intercepted and the result is false.
        return uri.toURL()?.let { urlString ->
            viewModel.extractUrlsForNavigation(urlString)
        } ?: false
    }

    override fun initView(view: View) {
        super.initView(view)
        // The fragment itself is the lifecycle owner, so events are delivered only while it is
        // active.
        viewModel.events.observe(this) { event ->
            when (event) {
                is CreateListingNavEvent.PlanUpgrade -> navigateToPlanUpgrade(event.urls)
                is CreateListingNavEvent.Dashboard -> navigateToDashboard(event.url)
                is CreateListingNavEvent.MeListing -> findNavController().popBackStack()
            }
        }
    }

    override fun onBackPressed() {
        // Each check parses the current url again and evaluates it independently; the when block
        // below decides which result wins.
        val draftCreated = viewModel.isDraftCreated(URL(url))
        val draftCreatedWithoutId = viewModel.isDraftCreatedWithoutId(URL(url))
        val previewListing = viewModel.isPreviewListing(URL(url))
        val readyToOpenPreview = viewModel.isReadyToOpenPreview(URL(url))
        val verifyMobile = viewModel.isVerifyMobile(URL(url))

        // The order sets precedence when several checks match. For example, a url matching both
        // the draft-without-id check and the draft check gets the not-created message.
        when {
            readyToOpenPreview -> {
                showExitDialog(R.string.listing_exit_ready_to_preview_confirmation_message)
            }
            previewListing || verifyMobile -> showExitDialog(R.string.listing_exit_listing_saved_confirmation_message)
            draftCreatedWithoutId -> showExitDialog(R.string.listing_exit_draft_not_created_confirmation_message)
            draftCreated -> showExitDialog(R.string.listing_exit_draft_created_confirmation_message)
            else -> super.onBackPressed()
        }
    }

    private fun navigateToPlanUpgrade(urls: Pair<String, String>) {
        // The pair holds the next url first and the current upgrade url second, matching the order
        // in which the view model builds it.
        val (nextUrl, currentUrl) = urls
        findNavController().apply {
            // This screen is removed first. The next url is opened, and then the current url is
            // opened last with upgradeWebConfig.
            popBackStack()
            navigate(nextUrl, navHelper)
            navigate(currentUrl, navHelper, webConfig = upgradeWebConfig)
        }
    }

    private fun navigateToDashboard(dashboardUrl: String) {
        findNavController().run {
            popBackStack()
            navigate(dashboardUrl, navHelper)
        }
    }

    // If the fragment is detached, context is null and no dialog is shown.
    private fun showExitDialog(@StringRes message: Int) {
        context?.showDialog(
            config = DialogConfig(
                title = R.string.listing_exit_confirmation_title,
                message = message,
                positiveButtonText = R.string.listing_exit_confirmation_positive,
                negativeButtonText = R.string.listing_exit_confirmation_negative
            )
        ) {
            // The lambda passed to showDialog pops this screen.
            findNavController().popBackStack()
        }
    }
}

/*
 * Holds fixed web view setups for each screen. Each one is built from defaultWebViewConfig by
 * overriding only the arguments that screen needs. The values are created once, when Config is
 * first used, and are shared by every caller.
 */
package au.com.cytezo.flatmates.ui.components.webviews

import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.utils.DialogConfig

object Config {
    /**
     * Passes null as toolbarId, so no toolbar view id is given for this screen.
     */
    val auth =
        defaultWebViewConfig(toolbarId = null)

    /**
     * Uses a close icon and supplies the message and button texts for an exit confirmation.
     */
    val createListing =
        defaultWebViewConfig(
            navIcon = NavIcon.CLOSE,
            exitConfirmationConfig = DialogConfig(
                message = R.string.listing_exit_generic_confirmation_message,
                positiveButtonText = R.string.listing_exit_confirmation_positive,
                negativeButtonText = R.string.listing_exit_confirmation_negative
            )
        )

    val accountSettings =
        defaultWebViewConfig(shouldRefreshOnViewCreated = true)

    val messageDetails =
        defaultWebViewConfig(shouldRefreshOnViewCreated = true)

    /**
     * Same shape as createListing, but the buttons use the platform's stock OK and Cancel texts.
     */
    val verifyMobile =
        defaultWebViewConfig(
            navIcon = NavIcon.CLOSE,
            exitConfirmationConfig = DialogConfig(
                message = R.string.verify_mobile_exit_confirmation_message,
                positiveButtonText = android.R.string.ok,
                negativeButtonText = android.R.string.cancel
            )
        )

    /**
     * Uses its own layout, so the web view, toolbar and progress bar ids are all given to match
     * it.
     */
    val myListings =
        defaultWebViewConfig(
            layoutId = R.layout.fragment_my_listings,
            webViewId = R.id.web_view,
            toolbarId = R.id.toolbar,
            progressBarId = R.id.progress_bar,
            shouldRefreshOnViewCreated = true
        )

    /**
     * The search, results and details screens differ only in their loading drawable;
     * LoadingStateConfig keeps its default view id.
     */
    val searchFilter =
        defaultWebViewConfig(
            toolbarId = null,
            loadingConfig = LoadingStateConfig(drawable = R.drawable.search_filter_loading)
        )

    val generalSearchResults =
        defaultWebViewConfig(
            loadingConfig = LoadingStateConfig(drawable = R.drawable.general_search_results_loading)
        )

    val citySearchResults =
        defaultWebViewConfig(
            loadingConfig = LoadingStateConfig(drawable = R.drawable.city_search_results_loading)
        )

    val listingDetails =
        defaultWebViewConfig(
            loadingConfig = LoadingStateConfig(drawable = R.drawable.listing_details_loading)
        )

    val updatePlan =
        defaultWebViewConfig(
            navIcon = NavIcon.CLOSE
        )

    val purchasePlan =
        defaultWebViewConfig(
            navIcon = NavIcon.CLOSE
        )
}

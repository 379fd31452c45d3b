/*
 * Maps a navigation destination id to the WebViewConfig that describes how that screen's web view
 * is shown, taking each config from Config. Any id not listed here gives null.
 */
package au.com.cytezo.flatmates.ui.components.webviews

import androidx.annotation.IdRes
import au.com.cytezo.flatmates.R

object WebViewConfigRegistry {

    /**
     * Matching is by exact destination id, so a new web screen needs its own branch here. Without
     * one it gets null.
     */
    fun getConfig(@IdRes destination: Int): WebViewConfig? = when (destination) {
        R.id.generalSearchResultsFragment -> Config.generalSearchResults
        R.id.citySearchResultsFragment -> Config.citySearchResults
        R.id.searchFilterFragment -> Config.searchFilter
        R.id.createListingFragment -> Config.createListing
        R.id.myListingsFragment -> Config.myListings
        R.id.listingDetailsFragment -> Config.listingDetails
        R.id.messageDetailsFragment -> Config.messageDetails
        R.id.purchasePlanFragment -> Config.purchasePlan
        R.id.updatePlanFragment -> Config.updatePlan
        R.id.authFragment -> Config.auth
        R.id.verifyMobileFragment -> Config.verifyMobile
        R.id.accountSettingsFragment -> Config.accountSettings
        else -> null
    }
}

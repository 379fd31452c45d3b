/*
 * Classifies URLs from the create-listing web view. extractUrlsForNavigation tries the
 * plan-upgrade, dashboard and me-listing checks in that order. It posts the first match as a
 * one-shot event and returns true, or returns false if nothing matches. The is* helpers pass
 * routing checks straight through for the fragment's back-press handling.
 */
package au.com.cytezo.flatmates.ui.components.listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import au.com.cytezo.flatmates.domain.EndpointConfig
import au.com.cytezo.flatmates.routing.isDraftListingUrl
import au.com.cytezo.flatmates.routing.isDraftListingWithoutIdUrl
import au.com.cytezo.flatmates.routing.isListingDetailsUrl
import au.com.cytezo.flatmates.routing.isMeListingUrl
import au.com.cytezo.flatmates.routing.isPlanUpgradeUrl
import au.com.cytezo.flatmates.routing.isPreviewListingUrl
import au.com.cytezo.flatmates.routing.isReadyToShowPreviewListingUrl
import au.com.cytezo.flatmates.routing.isVerifyMobileUrl
import au.com.cytezo.flatmates.utils.SingleLiveEvent
import au.com.cytezo.flatmates.utils.queries
import java.net.URL

internal const val NEXT_QUERY = "next"

class CreateListingViewModel : ViewModel() {

    /**
     * A private mutable event exposed as read-only LiveData, so only this view model can post
     * events.
     */
    private val internalEvents = SingleLiveEvent<CreateListingNavEvent>()
    val events: LiveData<CreateListingNavEvent> = internalEvents

    /**
     * The first extractor returning non-null wins, and the methods after it are skipped by the
     * early return.
     */
    fun extractUrlsForNavigation(url: URL): Boolean {
        extractPlanUpgradeFlowUrls(url)?.run {
            internalEvents.value = CreateListingNavEvent.PlanUpgrade(this)
            return true
        }
        extractDashboardUrl(url)?.run {
            internalEvents.value = CreateListingNavEvent.Dashboard(this)
            return true
        }
        extractMeListingUrl(url)?.run {
            internalEvents.value = CreateListingNavEvent.MeListing(this)
            return true
        }

        return false
    }

    fun isDraftCreated(url: URL) = url.isDraftListingUrl()

    fun isDraftCreatedWithoutId(url: URL) = url.isDraftListingWithoutIdUrl()

    fun isPreviewListing(url: URL) = url.isPreviewListingUrl()

    fun isReadyToOpenPreview(url: URL) = url.isReadyToShowPreviewListingUrl()

    fun isVerifyMobile(url: URL) = url.isVerifyMobileUrl()

    private fun extractPlanUpgradeFlowUrls(url: URL): Pair<String, String>? =
        url.queries[NEXT_QUERY]?.let {
            if (url.isPlanUpgradeUrl()) {
                val nextUrl = "${EndpointConfig.baseUrl}$it"
                val currentUrl = url.toString()
                nextUrl to currentUrl
            } else {
                null
            }
        }

    /**
     * Returns the whole URL unchanged as the dashboard destination.
     */
    private fun extractDashboardUrl(url: URL): String? {
        return if (url.isListingDetailsUrl()) {
            url.toString()
        } else {
            null
        }
    }

    /**
     * Only the match matters to the fragment, which pops back without using the returned string.
     */
    private fun extractMeListingUrl(url: URL): String? {
        return if (url.isMeListingUrl()) {
            url.toString()
        } else {
            null
        }
    }
}

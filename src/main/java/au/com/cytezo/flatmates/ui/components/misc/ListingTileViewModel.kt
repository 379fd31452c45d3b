/*
 * Maps a tapped listing URL to an analytics event name and sends it with a fixed category.
 */
package au.com.cytezo.flatmates.ui.components.misc

import au.com.cytezo.flatmates.domain.AnalyticsManager
import au.com.cytezo.flatmates.routing.Format

class ListingTileViewModel(private val analyticsManager: AnalyticsManager) {

    fun onClick(path: String) {
        val event: String
        when {
            // The property format is tested first, so a path matching both formats counts as a
            // property listing. A path matching neither returns without tracking.
            Format.propertyListing matches path -> event = EVENT_PROPERTY_LISTING
            Format.personListing matches path -> event = EVENT_PERSON_LISTING
            else -> return
        }

        val data = mapOf(
            "Category" to "Home Page CTA"
        )

        analyticsManager.track(event, data)
    }

}

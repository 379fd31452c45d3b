/*
 * Navigation outcomes posted by the view model, each carrying the URL or URL pair to open.
 */
package au.com.cytezo.flatmates.ui.components.listing

sealed class CreateListingNavEvent {
    data class PlanUpgrade(val urls: Pair<String, String>) : CreateListingNavEvent()
    data class Dashboard(val url: String) : CreateListingNavEvent()
    data class MeListing(val url: String) : CreateListingNavEvent()
}

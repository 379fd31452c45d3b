package au.com.cytezo.flatmates.utils

import au.com.cytezo.flatmates.R

/**
 * Destinations not listed return null; index 1 has no entry here, so nothing maps to it.
 */
object DeepLinkRegistry {
    /**
     * Maps a deep link destination to the index of the tab that hosts it, or null if it has none.
     */
    fun getTabIndex(destinationId: Int): Int? {
        return when (destinationId) {
            R.id.listingDetailsFragment -> 0
            R.id.messageDetailsFragment, R.id.sduiMessageDetailsFragment -> 2
            R.id.purchasePlanFragment -> 3
            else -> null
        }
    }
}

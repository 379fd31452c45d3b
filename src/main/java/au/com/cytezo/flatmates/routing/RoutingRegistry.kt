package au.com.cytezo.flatmates.routing

import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.utils.Either
import java.net.URL

object RoutingRegistry {
    /**
     * The first matching entry wins, so the map's iteration order settles overlapping patterns.
     * Returns null if none match.
     */
    fun getDestination(url: URL, shouldShowSDUIConversations: Boolean = false): Int? =
        getDestinationFormat(shouldShowSDUIConversations).entries.firstOrNull { url matches it.key }?.value

    /**
     * Order matters: allCitySearchResults is checked before citySearchResults, so "/sydney/all"
     * gets the generic title rather than a city name.
     */
    fun getTitle(url: URL): Either<Int, String>? {
        return when {
            // General Search Result
            url matches Format.generalSearchResults ->
                Either.Left(R.string.search_results_title)

            // All listings in a city
            url matches Format.allCitySearchResults ->
                Either.Left(R.string.search_results_title)

            // City with Listings
            url matches Format.citySearchResults ->
                Either.Right(getCityName(url))

            // Messages
            url matches Format.messages -> {
                Either.Left(R.string.messages_title)
            }

            // Inspections
            url matches Format.inspectionsSetup -> {
                Either.Left(R.string.inspection_setup)
            }
            url matches Format.inspectionBookings -> {
                Either.Left(R.string.inspection_bookings)
            }

            // Info
            url matches Format.info -> {
                Either.Left(R.string.info_title)
            }

            // Listings
            url matches Format.personListing -> {
                Either.Left(R.string.person_listing_title)
            }
            url matches Format.propertyListing -> {
                Either.Left(R.string.property_listing_title)
            }

            // Plan
            url matches Format.pausePlan -> {
                Either.Left(R.string.profile_pause_plan)
            }
            url matches Format.resumePlan -> {
                Either.Left(R.string.profile_resume_plan)
            }
            // Settings
            url matches Format.accountSettings -> {
                Either.Left(R.string.profile_account_settings)
            }
            url matches Format.verifyMobile -> {
                Either.Left(R.string.verify_mobile)
            }
            url matches Format.changePassword -> {
                Either.Left(R.string.change_password)
            }
            url matches Format.forgotPassword -> {
                Either.Left(R.string.forgot_password)
            }
            url matches Format.paymentHistory -> {
                Either.Left(R.string.payment_history)
            }
            url matches Format.myListings -> {
                Either.Left(R.string.my_listings)
            }
            url matches Format.myNotifications -> {
                Either.Left(R.string.notification_settings)
            }
            // Draft edits get an empty literal title rather than null.
            url matches Format.draftListingEdit -> {
                Either.Right("")
            }

            else -> null
        }
    }
}

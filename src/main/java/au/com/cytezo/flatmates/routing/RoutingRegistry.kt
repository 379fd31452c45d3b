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

/**
 * Key is the current destination
 * Value is an lambda that takes in the first argument as a URL, and return a boolean
 * */
private val exceptionSupportedUrls = mapOf<Int, (URL) -> Boolean>(
    R.id.listingDetailsFragment to { url ->
        listOf("facebook", "linkedin", "instagram", "twitter").any {
            // Substring test on the host, so subdomains such as m.facebook.com match as well as
            // the bare domain.
            it in url.host
        }
    },
    R.id.authFragment to { url ->
        "facebook" in url.host
    }
)

/**
 * Exception to allow page preview listings in app
 */
private val exceptionInternalUrls = mapOf<Int, (URL) -> Boolean>(
    R.id.listingDetailsFragment to { url ->
        url.matches(Format.listingDetails) && url.query == "preview=true"
    }
)

/**
 * Info URLs count as external here only while the profile screen is current; the general external
 * formats in isExceptionExternalURL apply everywhere.
 */
private val exceptionExternalUrls = mapOf<Int, (URL) -> Boolean>(
    R.id.profileFragment to { url ->
        url.isInfoUrl()
    }
)

/**
 * Only the create listing screen has an update route, and only for verify mobile URLs.
 */
private val exceptionUpdateRoutes = mapOf<Int, (URL) -> Boolean>(
    R.id.createListingFragment to { url ->
        url.matches(Format.verifyMobile)
    }
)

// Checks the URLs that are allowed from the current destination without being routed as deep links
fun URL.isExceptionSupportedUrl(currentDestination: Int?): Boolean {
    // A null destination, or one with no entry in the map, always yields false.
    if (currentDestination == null) return false
    return exceptionSupportedUrls[currentDestination]?.invoke(this) ?: false
}

/**
 * [currentDestination] nullable is just to match with NavController destination param.
 * Just to avoid the need to add null checks from NavController.
 * This function checks for special pages (like preview listings) registered for the current destination.
 */
fun URL.isExceptionInternalUrl(currentDestination: Int?): Boolean {
    if (currentDestination == null) return false
    return exceptionInternalUrls[currentDestination]?.invoke(this) ?: false
}

/**
 * @param currentDestination is an int id of the current fragment, nullable to match with NavController destination param
 * @usage need to provide new exception routes requests to this function to handle the redirects
 * */
fun URL.isExceptionUpdateRoute(currentDestination: Int?): Boolean {
    if (currentDestination == null) return false
    return exceptionUpdateRoutes[currentDestination]?.invoke(this) ?: false
}

// True for the known external URLs, or for the exceptions registered for the current destination
fun URL.isExceptionExternalURL(currentDestination: Int?): Boolean {
    // Elvis binds tighter than ||, so this reads as format match OR (exception ?: false). A null
    // destination needs no early return because the map lookup just returns null.
    return matches(Format.flatmatesExternalUrls) || exceptionExternalUrls[currentDestination]?.invoke(this) ?: false
}

/**
 * Several formats share one fragment, so this map cannot be inverted. The messages, message
 * details and conversation entries depend on the flag; a conversation link has no destination
 * while it is off.
 */
internal fun getDestinationFormat(shouldShowSDUIConversations: Boolean) = mapOf(
    Format.auth to R.id.authFragment,
    Format.listingDetails to R.id.listingDetailsFragment,
    Format.allCitySearchResults to R.id.generalSearchResultsFragment,
    Format.citySearchResults to R.id.citySearchResultsFragment,
    Format.generalSearchResults to R.id.generalSearchResultsFragment,
    Format.propertyListing to R.id.createListingFragment,
    Format.personListing to R.id.createListingFragment,
    Format.info to R.id.infoFragment,
    Format.planUpgrade to R.id.purchasePlanFragment,
    Format.pausePlan to R.id.updatePlanFragment,
    Format.resumePlan to R.id.updatePlanFragment,
    Format.messages to getMessagesID(shouldShowSDUIConversations, R.id.messagesFragment, R.id.conversationsFragment),
    Format.messageDetails to getMessagesID(shouldShowSDUIConversations, R.id.messageDetailsFragment, R.id.sduiMessageDetailsFragment),
    Format.conversation to R.id.conversationsFragment.takeIf { shouldShowSDUIConversations },
    Format.inspectionsSetup to R.id.inspectionsFragment,
    Format.inspectionBookings to R.id.inspectionsFragment,
    Format.accountSettings to R.id.accountSettingsFragment,
    Format.verifyMobile to R.id.verifyMobileFragment,
    Format.changePassword to R.id.changePasswordFragment,
    Format.forgotPassword to R.id.forgotPasswordFragment,
    Format.myNotifications to R.id.notificationSettingsFragment,
    Format.searchFilter to R.id.searchFilterFragment,
    Format.paymentHistory to R.id.paymentHistoryFragment,
    Format.myListings to R.id.myListingsFragment,
    Format.draftListingEdit to R.id.createListingFragment,
)

/**
 * Drops the leading slash and capitalises each hyphen-separated word, e.g. "/gold-coast" gives
 * "Gold Coast". An empty path makes substring(1) throw.
 */
internal fun getCityName(url: URL): String = url.path.substring(1).replace("-", " ").split(" ").joinToString(" ") { it.capitalize() }

/**
 * True selects the conversations fragment, false the messages fragment.
 */
private fun getMessagesID(shouldShowSDUIConversations: Boolean, messagesFragment: Int, sduiMessagesFragment: Int): Int =
    if (shouldShowSDUIConversations) {
        sduiMessagesFragment
    } else {
        messagesFragment
    }

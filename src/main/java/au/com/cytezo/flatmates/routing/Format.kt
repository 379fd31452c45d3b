/*
 * Holds the path patterns that sort own-site URLs into screens. The routing registry maps each
 * pattern to a destination fragment in a fixed order, picks screen titles from them, and uses a
 * few to gate per-screen exceptions such as preview links and verify-mobile updates.
 */
package au.com.cytezo.flatmates.routing

internal object Format {
    val auth = "^/login$|^/join$".toRegex()
    val planUpgrade = "^/plans|^/webviews/plans".toRegex()
    val propertyListing = "^/list-place".toRegex()
    val personListing = "^/find-place".toRegex()
    val info = "^/info/?.*".toRegex()
    val messages = "^/messages$".toRegex()
    val messageDetails = "^/messages/\\d+".toRegex()
    /**
     * Not anchored with ^, and it starts after a listing id segment, so /P42/inspections/video
     * fits, as does /P42/inspections/booking/7 for the next pattern.
     */
    val inspectionsSetup = "/P\\d+/inspections/(video|settings|availabilities)".toRegex()
    val inspectionBookings = "/P\\d+/inspections/booking(/\\d+)?".toRegex()
    val pausePlan = "^/pause-plan$".toRegex()
    val pausePlanSuccess = "^/webviews/pause-plan/success$".toRegex()
    val resumePlan = "^/resume-plan$".toRegex()
    val resumePlanSuccess = "^/webviews/resume-plan/success$".toRegex()
    val accountSettings = "^/me/settings$".toRegex()
    val verifyMobile = "^/(webviews/)?verify-mobile$".toRegex()
    val changePassword = "^/me/change-password$".toRegex()
    val forgotPassword = "^/webviews/me/forgot-password$".toRegex()
    val myNotifications = "^/me/notifications$".toRegex()
    val searchFilter = "^/webviews/search-filters$".toRegex()
    /**
     * Unlike its neighbours it has no leading ^, so only the end of the path is pinned.
     */
    val paymentHistory = "/me/payment-history$".toRegex()
    val myListings = "^/me/listings$".toRegex()
    val boostPlanPayment = "^/webviews/payments/boost/[0-9]+$".toRegex()
    val offerPlanPayment = "^/payments/offer$".toRegex()
    val upgradePlanPayment = "^/webviews/payments/basic$|^/webviews/payments/full$|^/webviews/payments/pro30$|^/webviews/payments/pro$".toRegex()

    /**
     * Each category allows an optional / or + after its name, so /rooms, /rooms+sydney and
     * /rooms/abc all fit; teamups accepts only the slash form.
     */
    val generalSearchResults = "^/rooms(/|\\+)?.*$|^/people(/|\\+)?.*$|^/share-houses(/|\\+)?.*$|^/student-accommodation(/|\\+)?.*$|^/whole-properties(/|\\+)?.*$|^/granny-flats(/|\\+)?.*$|^/1-beds(/|\\+)?.*$|^/homestays(/|\\+)?.*$|^/studios(/|\\+)?.*$|^/shared-room(/|\\+)?.*$|^/teamups(/.*)?$".toRegex()
    /**
     * Only melbourne is closed with $; the other cities take any suffix, so /sydney/all fits here
     * too, which is why allCitySearchResults comes first in the destination map.
     */
    val citySearchResults = "^/melbourne$|^/sydney.*|^/adelaide.*|^/brisbane.*|^/gold-coast.*|^/perth.*".toRegex()
    val allCitySearchResults = "^/melbourne/all$|^/sydney/all$|^/adelaide/all$|^/brisbane/all$|^/gold-coast/all$|^/perth/all$".toRegex()
    /**
     * Either an F or P id of digits or one of the listing slug prefixes, each optionally under
     * /webviews.
     */
    val listingDetails = "^/(webviews/)?F[0-9]+$|^/(webviews/)?P[0-9]+$|^/(webviews/)?share-house-.*$|^/(webviews/)?whole-property-.*$|^/(webviews/)?granny-flat-.*$|^/(webviews/)?studio-.*$|^/(webviews/)?student-accommodation-.*$|^/(webviews/)?homestay-.*$|^/(webviews/)?1-bed-.*$".toRegex()

    val flatmatesExternalUrls = "^/info/property-addresses$|^/value-my-room$".toRegex()

    val socialMediaVerification = "^/auth/.*/callback$".toRegex()

    val conversation = "^/conversations/with/\\d+$".toRegex()

    val review = "^/review$".toRegex()

    val draftListingEdit = "^/(list|find)-place/[0-9]+/.*".toRegex()
    val draftListingClient = "^/webviews/(list|find)-place/[0-9]+/.*".toRegex()
    /**
     * The lookahead lets the tail consume only non-digit characters, so /webviews/list-place/about
     * fits while a numeric id after the slash is never consumed.
     */
    val draftListingWithoutId = "^/webviews/(list|find)-place/((?![0-9]+).)*".toRegex()
    val myListingsClient = "^/webviews/me/listings$".toRegex()

    val preViewListing = "^/(webviews/)?preview-listing/(P|F)[0-9]+$".toRegex()
    val readyToPreViewListing = "^/webviews/(list|find)-place/[0-9]+/.*/preview$".toRegex()
}

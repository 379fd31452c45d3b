/*
 * Classifies a URL as an app destination by testing only its path against the patterns in Format,
 * so host, query and fragment never affect these checks. Only the home check also compares host
 * and protocol with EndpointConfig.baseUrl. Each predicate stands alone, so a caller testing
 * several must choose the order itself where patterns overlap.
 */
package au.com.cytezo.flatmates.routing

import au.com.cytezo.flatmates.domain.EndpointConfig
import java.net.URL

infix fun URL.matches(regex: Regex): Boolean = regex.matches(path)

fun URL.isListingDetailsUrl(): Boolean = matches(Format.listingDetails)
fun URL.isGeneralSearchResultsUrl(): Boolean = matches(Format.generalSearchResults)
fun URL.isSocialMediaVerificationUrl(): Boolean =
    matches(Format.socialMediaVerification)

fun URL.isPlanUpgradeUrl(): Boolean = matches(Format.planUpgrade)
fun URL.isUpgradePlanPaymentsUrl(): Boolean = matches(Format.upgradePlanPayment)
fun URL.isBoostPlanPaymentURL(): Boolean = matches(Format.boostPlanPayment)
fun URL.isOfferPlanPaymentURL(): Boolean = matches(Format.offerPlanPayment)
fun URL.isAuthUrl(): Boolean = matches(Format.auth)
fun URL.isInfoUrl(): Boolean = matches(Format.info)
fun URL.isPausePlanSuccessUrl(): Boolean = matches(Format.pausePlanSuccess)
fun URL.isResumePlanSuccessUrl(): Boolean = matches(Format.resumePlanSuccess)
fun URL.isHomeUrl(): Boolean = host == EndpointConfig.baseUrl.host && protocol == EndpointConfig.baseUrl.protocol && (path == "" || path == "/")
fun URL.isConversationUrl(): Boolean = matches(Format.conversation)
fun URL.isReviewUrl(): Boolean = matches(Format.review)
fun URL.isDraftListingUrl(): Boolean = matches(Format.draftListingClient)
fun URL.isDraftListingWithoutIdUrl(): Boolean = matches(Format.draftListingWithoutId)
fun URL.isMeListingUrl(): Boolean = matches(Format.myListingsClient)
fun URL.isPreviewListingUrl(): Boolean = matches(Format.preViewListing)
fun URL.isReadyToShowPreviewListingUrl(): Boolean = matches(Format.readyToPreViewListing)
fun URL.isVerifyMobileUrl(): Boolean = matches(Format.verifyMobile)

/*
 * Checks how Router.getRoute chooses between three outcomes: opening an app destination, reloading
 * in place, or handing off to the browser. The choice depends on the URL, the destination it is
 * followed from, and the sdui flag. The route helper flattens each Route into a string so that
 * every case is a single comparison. The expected strings show two rules. Internal pages are
 * rewritten under /webviews. A title is either a string resource (Left) or literal text (Right).
 */
package au.com.cytezo.flatmates.routing

import au.com.cytezo.flatmates.R
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.URL

/** Router's rules with RoutingRegistry's destinations and titles and the exceptions of RoutingRegistry.2.kt. */
class RouterTest {

    /**
     * The base host of most cases. The roomshare.example and elsewhere.example cases show that the
     * host alone does not decide whether a page opens in the app.
     */
    private val site = "https://app.example"

    /** The route for [url] followed from [from], written out (URL's own equals would look the hosts up). */
    private fun route(url: String, from: Int? = null, sdui: Boolean = false): String =
        when (val route = Router.getRoute(URL(url), from, sdui)) {
            is Route.External -> "browser ${route.url}"
            is Route.Update -> "reload ${route.url}"
            is Route.Internal -> "open ${route.destination} ${route.url} ${route.title}"
        }

    @Test
    fun ownPagesOpenTheirDestinationUnderWebviewsWithTheirTitle() {
        // A bare city slug opens the city results with its literal name as title. The same city
        // followed by /all opens the general results with a resource title.
        assertEquals("open ${R.id.citySearchResultsFragment} $site/webviews/gold-coast Right(value=Gold Coast)", route("$site/gold-coast"))
        assertEquals(
            "open ${R.id.generalSearchResultsFragment} $site/webviews/sydney/all Left(value=${R.string.search_results_title})",
            route("$site/sydney/all")
        )
        // The query string survives the rewrite, and listing details carries no title at all.
        assertEquals("open ${R.id.listingDetailsFragment} https://roomshare.example/webviews/P1?a=b null", route("https://roomshare.example/P1?a=b"))
        // A non-default port stays in the rewritten URL.
        assertEquals(
            "open ${R.id.accountSettingsFragment} https://app.example:8443/webviews/me/settings Left(value=${R.string.profile_account_settings})",
            route("https://app.example:8443/me/settings")
        )
        // Right with an empty value is a blank literal title, unlike the null title of listing
        // details.
        assertEquals("open ${R.id.createListingFragment} $site/webviews/find-place/12/about Right(value=)", route("$site/find-place/12/about"))
        assertEquals("open ${R.id.messagesFragment} $site/webviews/messages Left(value=${R.string.messages_title})", route("$site/messages"))
        // With sdui set, the same messages URL opens the conversations destination instead of the
        // messages one.
        assertEquals("open ${R.id.conversationsFragment} $site/webviews/messages Left(value=${R.string.messages_title})", route("$site/messages", sdui = true))
    }

    @Test
    fun aPageOfTheCurrentDestinationOrOfNoneReloadsInPlace() {
        // From the destination a page belongs to, or for pages with no destination, the route is
        // an Update. URLs already under /webviews are not prefixed again. The root, conversations
        // paths and auth callbacks reload untouched.
        assertEquals("reload $site/webviews/rooms/newtown", route("$site/rooms/newtown", R.id.generalSearchResultsFragment))
        assertEquals("reload $site/webviews/search-filters?x=1", route("$site/webviews/search-filters?x=1", R.id.searchFilterFragment))
        assertEquals("reload $site/webviews/about-us", route("$site/about-us"))
        assertEquals("reload $site/", route("$site/"))
        assertEquals("reload $site/conversations/with/5", route("$site/conversations/with/5"))
        assertEquals("reload $site/auth/google/callback", route("$site/auth/google/callback"))
    }

    @Test
    fun otherHostsAndTheExternalFormatsOpenTheBrowser() {
        assertEquals("browser https://elsewhere.example/P1", route("https://elsewhere.example/P1", R.id.searchFragment))
        assertEquals("browser $site/value-my-room", route("$site/value-my-room"))
        assertEquals("browser $site/info/property-addresses", route("$site/info/property-addresses"))
    }

    @Test
    fun eachDestinationsExceptionsApplyThereOnly() {
        // Social share hosts reload only when followed from listing details; from search results
        // the same URL opens the browser. The oauth dialog reloads from the auth screen.
        assertEquals("reload https://m.facebook.com/share", route("https://m.facebook.com/share", R.id.listingDetailsFragment))
        assertEquals("reload https://twitter.com/x", route("https://twitter.com/x", R.id.listingDetailsFragment))
        assertEquals("browser https://m.facebook.com/share", route("https://m.facebook.com/share", R.id.generalSearchResultsFragment))
        assertEquals("reload https://www.facebook.com/dialog/oauth", route("https://www.facebook.com/dialog/oauth", R.id.authFragment))

        // With preview=true a listing opens again even from listing details. Without it, the same
        // page only reloads.
        assertEquals(
            "open ${R.id.listingDetailsFragment} $site/webviews/P1?preview=true null",
            route("$site/P1?preview=true", R.id.listingDetailsFragment)
        )
        assertEquals("reload $site/webviews/P1", route("$site/P1", R.id.listingDetailsFragment))

        // The info page opens the browser from the profile screen, but opens its own destination
        // when followed from nowhere.
        assertEquals("browser $site/info", route("$site/info", R.id.profileFragment))
        assertEquals("open ${R.id.infoFragment} $site/webviews/info Left(value=${R.string.info_title})", route("$site/info"))

        // From the create listing flow, verify-mobile reloads in place. Followed from no
        // destination, it opens its own screen.
        assertEquals("reload $site/webviews/verify-mobile", route("$site/verify-mobile", R.id.createListingFragment))
        assertEquals(
            "open ${R.id.verifyMobileFragment} $site/webviews/verify-mobile Left(value=${R.string.verify_mobile})",
            route("$site/verify-mobile")
        )
    }
}

package au.com.cytezo.flatmates.ui.components.search

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.idle
import au.com.cytezo.flatmates.idleUntil
import au.com.cytezo.flatmates.row
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.startLoggedIn
import au.com.cytezo.flatmates.stubServer
import au.com.cytezo.flatmates.screenTexts
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    private fun loadedUrl(activity: FragmentActivity): String? =
        shadowOf(activity.shownScreen()!!.requireView().findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl

    @Test
    fun theSavedAndRecentSearchesAreListedAndOpenTheirResults() {
        val activity = startLoggedIn("session-alex", "flatmates-session-alex", R.id.tab_search)
        val list = activity.findViewById<RecyclerView>(R.id.previous_search_list)!!
        idleUntil { list.adapter!!.itemCount == 3 }

        val saved = list.row(0)
        assertEquals("Rooms in Surry Hills", saved.findViewById<TextView>(R.id.previous_search_title)!!.text)
        assertEquals(View.VISIBLE, saved.findViewById<View>(R.id.saved_search)!!.visibility)
        val recent = list.row(1)
        assertEquals(View.GONE, recent.findViewById<View>(R.id.saved_search)!!.visibility)
        assertEquals(activity.getString(R.string.no_filers_selected), recent.findViewById<TextView>(R.id.filter_description)!!.text)

        recent.performClick()
        idle()
        assertTrue(activity.shownScreen() is SearchResultsFragment)
        assertEquals("${stubServer.url}/webviews/rooms/newtown-2042", loadedUrl(activity))
    }

    @Test
    fun aMemberWithoutSearchesSeesNoPreviousSearchSection() {
        val activity = startLoggedIn("session-sam", "flatmates-session-sam", R.id.tab_search)
        val section = activity.findViewById<View>(R.id.previous_search_container)!!
        idleUntil { section.visibility == View.GONE }
    }

    /** The shown view under [root] whose texts include [text]: a tile, found as a member finds it. */
    private fun tileWithText(root: View, text: String): View =
        generateSequence(listOf(root)) { level -> level.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null } }
            .flatten()
            .first { it is CardView && screenTexts(it).contains(text) }

    private fun toolbarTitle(activity: FragmentActivity) =
        activity.shownScreen()!!.requireView().findViewById<Toolbar>(R.id.toolbar)!!.title.toString()

    @Test
    fun theSearchButtonAndTheTilesOpenTheirPages() {
        val activity = startLoggedIn("session-sam", "flatmates-session-sam", R.id.tab_search)
        activity.findViewById<View>(R.id.search_button)!!.performClick()
        idle()
        assertTrue(activity.shownScreen() is SearchFilterFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()

        tileWithText(activity.window.decorView, "Gold Coast").performClick()
        idle()
        assertEquals("Gold Coast", toolbarTitle(activity))
        assertEquals("${stubServer.url}/webviews/gold-coast", loadedUrl(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()

        val tracked = Firebase.analytics.loggedEvents.size
        tileWithText(activity.window.decorView, activity.getString(R.string.property_listing_title)).performClick()
        idle()
        assertEquals("${stubServer.url}/webviews/list-place", loadedUrl(activity))
        assertEquals(tracked + 1, Firebase.analytics.loggedEvents.size)
    }
}

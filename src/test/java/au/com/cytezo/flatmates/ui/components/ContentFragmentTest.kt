/*
 * Checks that a logged-in start lands on Search with four bottom tabs, and that each tab shows its
 * own screen inside a navigation host. The tabs are selected in the map's insertion order, which
 * ends on Search so the loop also checks the way back to the first tab.
 */
package au.com.cytezo.flatmates.ui.components

import androidx.navigation.fragment.NavHostFragment
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.idle
import au.com.cytezo.flatmates.logInAs
import au.com.cytezo.flatmates.sdui.initial.presentation.SDUIFragment
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.ui.MainActivity
import au.com.cytezo.flatmates.ui.components.profile.ProfileFragment
import au.com.cytezo.flatmates.ui.components.search.SearchFragment
import au.com.cytezo.flatmates.ui.components.shortlist.ShortlistFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentFragmentTest {

    @Test
    fun loggedInShowsTheContentScreenAndEachTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Login happens after the activity is running, and the content screen must still replace
        // whatever was shown before it.
        logInAs("session-alex", "flatmates-session-alex")

        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        assertEquals(4, tabs.menu.size())
        assertTrue(activity.shownScreen() is SearchFragment)
        // mapOf keeps insertion order, so Search is selected last, after the other three.
        val screens = mapOf(
            R.id.tab_shortlist to ShortlistFragment::class,
            R.id.tab_messages to SDUIFragment::class,
            R.id.tab_profile to ProfileFragment::class,
            R.id.tab_search to SearchFragment::class
        )
        for ((tab, screen) in screens) {
            tabs.selectedItemId = tab
            idle()
            assertTrue(screen.isInstance(activity.shownScreen()))
            // Each tab's screen must sit directly inside a NavHostFragment, so it has its own
            // navigation.
            assertTrue(activity.shownScreen()!!.parentFragment is NavHostFragment)
        }
    }
}

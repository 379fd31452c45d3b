package au.com.cytezo.flatmates.ui.components

import android.os.Looper
import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.domain.EndpointConfig
import au.com.cytezo.flatmates.ui.MainActivity
import au.com.cytezo.flatmates.ui.components.messages.MessagesFragment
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentFragmentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The screen the innermost primary navigation host shows. */
    private fun MainActivity.shownScreen(): Fragment? =
        generateSequence(supportFragmentManager.primaryNavigationFragment) {
            it.childFragmentManager.primaryNavigationFragment
        }.lastOrNull()

    @Test
    fun loggedInShowsTheContentScreenAndEachTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CookieManager.getInstance().setCookie(EndpointConfig.baseUrl.toString(), "_session=a")
        CookieManager.getInstance().setCookie(EndpointConfig.baseUrl.toString(), "_flatmates_session=b")
        ServiceLocator.loginStatusManager.logIn()
        idle()

        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        assertEquals(4, tabs.menu.size())
        assertTrue(activity.shownScreen() is SearchFragment)
        val screens = mapOf(
            R.id.tab_shortlist to ShortlistFragment::class,
            R.id.tab_messages to MessagesFragment::class,
            R.id.tab_profile to ProfileFragment::class,
            R.id.tab_search to SearchFragment::class
        )
        for ((tab, screen) in screens) {
            tabs.selectedItemId = tab
            idle()
            assertTrue(screen.isInstance(activity.shownScreen()))
            assertTrue(activity.shownScreen()!!.parentFragment is NavHostFragment)
        }
    }
}

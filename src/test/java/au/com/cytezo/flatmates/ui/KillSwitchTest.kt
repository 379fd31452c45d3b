/*
 * Checks the remote-config version gates read at start. One test checks that an app minimum newer
 * than this build brings up the update dialog and an older one doesn't. The other checks that an
 * SDUI minimum newer than this build keeps the Messages tab on the web page. Each start writes the
 * config value before the activity is built and then idles.
 */
package au.com.cytezo.flatmates.ui

import android.app.AlertDialog
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.idle
import au.com.cytezo.flatmates.logInAs
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.stubServer
import au.com.cytezo.flatmates.ui.components.messages.MessagesFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class KillSwitchTest {

    /**
     * The value is written before the activity is built, so the check made at start already sees
     * it.
     */
    private fun startWithMinimumVersion(version: String): MainActivity {
        stubServer.sdui.remoteConfig["AndroidMinSupportedAppVersion"] = version
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    @Test
    fun aNewerMinimumVersionTellsTheMemberToUpdateAndAnOlderOneDoesNot() {
        startWithMinimumVersion("1.6.0")
        // With a minimum older than this build, no dialog at all has been shown.
        assertNull(ShadowDialog.getLatestDialog())

        // Versions compare part by part as numbers: 1.10.0 is newer than this app's 1.7.0.
        val activity = startWithMinimumVersion("1.10.0")
        val notice = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog is matched by its message text from the app's string resources.
        assertEquals(activity.getString(R.string.update_required_message), shadowOf(notice).message.toString())
    }

    @Test
    fun conversationsWhoseMinimumVersionIsNewerStayTheWebAppsPages() {
        // An SDUI minimum of 1.10.0 is newer than this build, so conversations must stay on the
        // web screens.
        stubServer.sdui.remoteConfig["MinSupportedSDUIVersion"] = "1.10.0"
        // An app minimum of 1.0.0 keeps the update dialog out of the way.
        val activity = startWithMinimumVersion("1.0.0")
        logInAs("session-alex", "flatmates-session-alex")
        // Setting selectedItemId drives navigation the same way a tap on the tab would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_messages
        idle()
        assertTrue(activity.shownScreen() is MessagesFragment)
    }
}

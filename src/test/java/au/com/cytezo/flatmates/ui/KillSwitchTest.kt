package au.com.cytezo.flatmates.ui

import android.app.AlertDialog
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.idle
import au.com.cytezo.flatmates.stubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class KillSwitchTest {

    private fun startWithMinimumVersion(version: String): MainActivity {
        stubServer.sdui.remoteConfig["AndroidMinSupportedAppVersion"] = version
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    @Test
    fun aNewerMinimumVersionTellsTheMemberToUpdateAndAnOlderOneDoesNot() {
        startWithMinimumVersion("1.6.0")
        assertNull(ShadowDialog.getLatestDialog())

        val activity = startWithMinimumVersion("1.8.0")
        val notice = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.update_required_message), shadowOf(notice).message.toString())
    }
}

package au.com.cytezo.flatmates.ui

import android.os.Looper
import androidx.fragment.app.Fragment
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.screenTexts
import au.com.cytezo.flatmates.ui.components.auth.WelcomeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The screen the innermost primary navigation host shows. */
    private fun MainActivity.shownScreen(): Fragment? =
        generateSequence(supportFragmentManager.primaryNavigationFragment) {
            it.childFragmentManager.primaryNavigationFragment
        }.lastOrNull()

    @Test
    fun loggedOutStartShowsTheWelcomeScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        assertTrue(activity.shownScreen() is WelcomeFragment)
        val texts = screenTexts(activity.window.decorView)
        assertTrue(texts.containsAll(listOf(activity.getString(R.string.login), activity.getString(R.string.create_account))))
    }
}

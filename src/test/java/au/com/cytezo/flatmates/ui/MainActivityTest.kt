/*
 * Checks that a start with no session shows the welcome screen with its login and create-account
 * buttons.
 */
package au.com.cytezo.flatmates.ui

import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.idle
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.screenTexts
import au.com.cytezo.flatmates.ui.components.auth.WelcomeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun loggedOutStartShowsTheWelcomeScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        assertTrue(activity.shownScreen() is WelcomeFragment)
        // The texts are gathered from the whole window, and containsAll means any other texts on
        // screen don't affect the result.
        val texts = screenTexts(activity.window.decorView)
        assertTrue(texts.containsAll(listOf(activity.getString(R.string.login), activity.getString(R.string.create_account))))
    }
}

/*
 * Checks that a conversation the logged-in member may not read still opens the message details
 * screen, which then shows its load error text.
 */
package au.com.cytezo.flatmates.sdui.initial.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.ui.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationErrorTest {

    @get:Rule
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun aConversationThatFailsToLoadShowsTheErrorScreen() {
        // Sam's conversation with Jordan: the server refuses it to Alex.
        app.followLinkFromAPage("/messages/503")

        assertTrue(app.activity.shownScreen() is SDUIMessageDetailsFragment)
        // The error text appears only after the refused request returns, so the test waits for it
        // rather than asserting at once.
        app.waitForText("Unable to retrieve data")
    }
}

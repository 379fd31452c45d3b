/*
 * Opens the conversations list, then stops the stub server so the menu's mark-all-read request
 * fails. It checks that the failure alert appears while the list stays on screen.
 */
package au.com.cytezo.flatmates.sdui.initial.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import au.com.cytezo.flatmates.stubServer
import au.com.cytezo.flatmates.ui.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationsMenuServerDownTest {

    @get:Rule
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun withTheServerDownTheMenuActionShowsItsFailureAlert() {
        app.openConversations()
        // The server stops only after the list has loaded, so the first screen is intact and only
        // later requests fail.
        stubServer.stop()

        app.onNodeWithText("Options").performClick()
        app.onNodeWithText("Mark all as read").performClick()
        app.waitForText("Not marked")
        app.onNodeWithText("Your conversations could not be marked as read.").assertExists()
        app.onNodeWithText("Sam Taylor").assertExists()
    }
}

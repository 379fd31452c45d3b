/*
 * Checks that a sent message appears at once as a local bubble, and that the server's stored copy
 * later takes its place rather than showing beside it. The stub server's conversation list is held
 * while Send is tapped, so the first bubble can only have come from the app. The test then waits
 * for the stored reply and checks that exactly one "hello" remains.
 */
package au.com.cytezo.flatmates.sdui.initial.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import au.com.cytezo.flatmates.stubServer
import au.com.cytezo.flatmates.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SendMessageTest {

    @get:Rule
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun aSentMessageShowsAtOnceThenAsTheServerStoredIt() {
        // This is the list the stub server keeps for conversation 501, so its size and last entry
        // show what the server has stored.
        val messages = stubServer.sdui.conversations.getValue(501).messages
        app.openConversations()
        app.onNodeWithText("Sam Taylor").performClick()
        app.waitForText("Hi Sam, is the room in Newtown still free?")

        app.onNodeWithText("Message").performTextInput("hello")
        // The server answers nothing while this holds its conversations: the bubble is the app's.
        synchronized(stubServer.sdui) {
            app.onNodeWithContentDescription("Send").performClick()
            app.onNodeWithText("hello").assertExists()
            // While the lock is held the server can't add the message, so the count is still the
            // one it had before the send.
            assertEquals(2, messages.size)
        }

        // The test waits up to 5 s for a second "You · " label, which only appears once the
        // server's reply reaches the screen.
        app.waitUntil(5_000) { app.onAllNodesWithText("You · ", substring = true).fetchSemanticsNodes().size == 2 }
        assertEquals("hello", messages.last().text)
        // Exactly one "hello" node means the stored message replaced the local bubble instead of
        // being drawn beside it.
        assertEquals(1, app.onAllNodesWithText("hello").fetchSemanticsNodes().size)
    }
}

/*
 * Opens the messages tab and checks the conversations list. Both correspondents appear, the
 * expected conversation is on top, the expected message texts are shown, and a conversation
 * between other members is absent.
 */
package au.com.cytezo.flatmates.sdui.initial.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.ui.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationsListTest {

    @get:Rule
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun messagesTabListsTheMembersConversationsLatestFirst() {
        app.openConversations()

        assertTrue(app.activity.shownScreen() is SDUIFragment)
        val sam = app.onNodeWithText("Sam Taylor").assertExists().fetchSemanticsNode()
        val jordan = app.onNodeWithText("Jordan Lee").assertExists().fetchSemanticsNode()
        // Order is read from layout bounds: the first conversation's top must lie above the
        // second's.
        assertTrue(sam.boundsInRoot.top < jordan.boundsInRoot.top)
        app.onNodeWithText("It is! Can you inspect on Saturday?").assertExists()
        app.onNodeWithText("Thanks for your interest in the Bondi share house.").assertExists()
        // Sam's conversation with Jordan is not Alex's.
        assertTrue(app.onAllNodesWithText("Is parking included?").fetchSemanticsNodes().isEmpty())
    }
}

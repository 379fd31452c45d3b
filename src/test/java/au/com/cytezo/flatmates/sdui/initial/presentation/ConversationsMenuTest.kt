/*
 * Opens the conversations menu as a sheet and runs its mark-all-read action. It checks that the
 * request clears the logged-in member's unread marks on the stub server before the success alert
 * shows. It then checks that dismissing the alert closes both the alert and the sheet.
 */
package au.com.cytezo.flatmates.sdui.initial.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import au.com.cytezo.flatmates.stubServer
import au.com.cytezo.flatmates.ui.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationsMenuTest {

    @get:Rule
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun theMenuOpensAsASheetAndItsActionRunsItsRequestThenItsAlert() {
        app.openConversations()

        app.onNodeWithText("Options").performClick()
        app.onNodeWithText("1 unread").assertExists()
        app.onNodeWithText("Mark all as read").performClick()
        app.waitForText("Marked as read")
        app.onNodeWithText("All your conversations are marked as read.").assertExists()
        // 101 is the logged-in member's id, the one the login helper waits for. The server's own
        // state is checked here, not the UI.
        assertTrue(stubServer.sdui.conversations.values.none { 101 in it.unreadBy })

        app.onNodeWithText("OK").performClick()
        assertTrue(app.onAllNodesWithText("Marked as read").fetchSemanticsNodes().isEmpty())
        assertTrue(app.onAllNodesWithText("Mark all as read").fetchSemanticsNodes().isEmpty())
    }
}

/*
 * Follows a conversation link from a web page. It checks that the link opens a server-driven
 * screen for that URL showing the conversation's messages, and that going back reveals the
 * conversations list underneath.
 */
package au.com.cytezo.flatmates.sdui.initial.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.stubServer
import au.com.cytezo.flatmates.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationDeepLinkTest {

    @get:Rule
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun aConversationLinkOpensThatConversationOverTheList() {
        app.followLinkFromAPage("/conversations/with/501")

        val screen = app.activity.shownScreen() as SDUIFragment
        // The screen receives the full stub server URL as its url argument, not just the path the
        // link carried.
        assertEquals("${stubServer.url}/conversations/with/501", screen.requireArguments().getString("url"))
        app.waitForText("Hi Sam, is the room in Newtown still free?")

        app.activity.onBackPressedDispatcher.onBackPressed()
        app.onNodeWithText("Jordan Lee").assertExists()
    }
}

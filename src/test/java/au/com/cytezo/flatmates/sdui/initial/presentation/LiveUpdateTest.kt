/*
 * Checks that a message sent by the other member reaches an open conversation through the push
 * channel alone, with no tap to refresh. The test opens the conversation and waits for its push
 * subscription. It then publishes a malformed event and sends a real message as Sam straight to
 * the stub server's HTTP API. Any exception thrown on any thread during that time is collected, so
 * the run ends by checking both that the text appeared and that nothing crashed.
 */
package au.com.cytezo.flatmates.sdui.initial.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import au.com.cytezo.flatmates.stubServer
import au.com.cytezo.flatmates.ui.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveUpdateTest {

    @get:Rule
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun aMessageTheOtherMemberSendsAppearsWithoutATap() {
        app.openConversations()
        app.onNodeWithText("Sam Taylor").performClick()
        app.waitForText("Hi Sam, is the room in Newtown still free?")
        // Publishing before the app has subscribed to this member's channel would reach no
        // listener, so the test waits up to 5 s for the subscription.
        app.waitUntil(5_000) { "member-101" in stubServer.pusher.subscribedChannels }
        // An event with no url is dropped; on a device an exception thrown on any thread ends the app.
        val crashes = mutableListOf<Throwable>()
        // Collecting exceptions instead of letting them end the run turns a crash on a background
        // thread into a plain assertion failure at the end.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        stubServer.pusher.publish("member-101", "event", "{}")

        // The message is sent with Sam's session cookies through the stub server, not through this
        // app's UI, so only a pushed update can bring it onto the screen.
        val sent = OkHttpClient().newCall(
            Request.Builder().url("${stubServer.url}/api/conversations/501")
                .header("Cookie", "_session=session-sam; _flatmates_session=flatmates-session-sam")
                .patch("""{"message": "Yes, come and see it"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute()
        assertEquals(200, sent.code)

        // The message is on screen only if the push arrived and the conversation reloaded or
        // appended it.
        app.waitForText("Yes, come and see it")
        // An empty list means the malformed event was dropped without throwing.
        assertEquals(listOf<Throwable>(), crashes)
    }
}

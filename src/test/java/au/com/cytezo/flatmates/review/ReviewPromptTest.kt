/*
 * Follows the review link on the account settings page and checks that a review flow is launched
 * over the current activity, after which the profile screen is shown again. The review manager
 * held by ServiceLocator's UserReviewManagerImpl is swapped, through reflection, for a dynamic
 * proxy. The proxy records the activity passed to launchReviewFlow and forwards every call to a
 * FakeReviewManager, so the flow completes without the Play Store.
 */
package au.com.cytezo.flatmates.review

import android.app.Activity
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.idle
import au.com.cytezo.flatmates.idleUntil
import au.com.cytezo.flatmates.pageRequest
import au.com.cytezo.flatmates.row
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.startLoggedIn
import au.com.cytezo.flatmates.stubServer
import au.com.cytezo.flatmates.ui.components.profile.AccountSettingsFragment
import au.com.cytezo.flatmates.ui.components.profile.ProfileFragment
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest {

    @Test
    fun aReviewLinkOnAccountSettingsAsksPlayForAReview() {
        val activity = startLoggedIn("session-alex", "flatmates-session-alex", R.id.tab_profile)
        // Play's own test manager, in place of the one that needs the Play Store; calls are recorded.
        val fake = FakeReviewManager(activity)
        val launchedOver = mutableListOf<Activity>()
        // Reflection passes null rather than an empty array for methods without arguments, which
        // is why the forwarding call uses args.orEmpty().
        val recording = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReviewManager::class.java)) { _, method, args ->
            if (method.name == "launchReviewFlow") launchedOver += args[0] as Activity
            method.invoke(fake, *args.orEmpty())
        }
        // The field is private, so it needs isAccessible before it can be set. The lookup throws
        // NoSuchFieldException if the field is renamed.
        UserReviewManagerImpl::class.java.getDeclaredField("reviewManager").apply { isAccessible = true }
            .set(ServiceLocator.reviewManager, recording)

        // Row 1 of the profile options opens AccountSettingsFragment, as the cast after idle()
        // asserts. idle() lets that navigation settle first.
        activity.shownScreen()!!.requireView().findViewById<RecyclerView>(R.id.profile_option_list)!!.row(1).performClick()
        idle()
        val settings = activity.shownScreen() as AccountSettingsFragment
        val webView = settings.requireView().findViewById<WebView>(R.id.web_view)!!
        // Calling the shadow's WebViewClient directly does what a tapped link would, handing it
        // the stub server's review URL.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, pageRequest("${stubServer.url}/review"))

        // The launch happens in posted work, so the test idles until the proxy has seen it instead
        // of idling once.
        idleUntil { launchedOver.isNotEmpty() }
        assertSame(activity, launchedOver.single())
        assertTrue(activity.shownScreen() is ProfileFragment)
    }
}

package au.com.cytezo.flatmates.ui.components.profile

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.idle
import au.com.cytezo.flatmates.idleUntil
import au.com.cytezo.flatmates.row
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.startLoggedIn
import au.com.cytezo.flatmates.stubServer
import au.com.cytezo.flatmates.ui.components.auth.WelcomeFragment
import androidx.navigation.fragment.findNavController
import au.com.cytezo.flatmates.ui.components.listing.MyListingsFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun View.shown(id: Int) = findViewById<View>(id)!!.isShown

    @Test
    fun theMembersNameAndPlanAreShownAndTheMemberIdKept() {
        val activity = startLoggedIn("session-alex", "flatmates-session-alex", R.id.tab_profile)
        val screen = activity.shownScreen()!!.requireView()
        idleUntil { screen.shown(R.id.profile_content) }

        assertEquals("Alex Chen", screen.text(R.id.profile_name))
        assertEquals("Premium", screen.text(R.id.plan_title))
        assertEquals(activity.getString(R.string.profile_pause_plan), screen.text(R.id.action_button))
        assertFalse(screen.shown(R.id.purchase_cta))
        assertEquals(7, screen.findViewById<RecyclerView>(R.id.profile_option_list)!!.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.app_version, "1.7.0"), screen.text(R.id.app_version))
        assertEquals("101", ServiceLocator.prefStoreManager.getString(MEMBER_ID))
        assertEquals("101", Firebase.analytics.userIds.last())

        screen.findViewById<RecyclerView>(R.id.profile_option_list)!!.row(0).performClick()
        idle()
        assertTrue(activity.shownScreen() is MyListingsFragment)
    }

    @Test
    fun aMemberWithoutAPlanSeesTheFreePlanTheOfferAndCreateAListing() {
        val activity = startLoggedIn("session-sam", "flatmates-session-sam", R.id.tab_profile)
        val screen = activity.shownScreen()!!.requireView()
        idleUntil { screen.shown(R.id.profile_content) }

        assertEquals(activity.getString(R.string.free_plan_title), screen.text(R.id.plan_title))
        assertEquals("Upgrade to Premium", screen.text(R.id.purchase_cta))
        assertEquals(activity.getString(R.string.profile_creating_list), screen.text(R.id.action_button))
        screen.findViewById<View>(R.id.action_button)!!.performClick()
        idle()
        assertEquals(R.id.createListingSheet, activity.shownScreen()!!.findNavController().currentDestination!!.id)
    }

    @Test
    fun withTheServerDownTheErrorViewShowsAndRetryFetchesAgain() {
        val port = URL(stubServer.url).port
        stubServer.stop()
        val activity = startLoggedIn("session-alex", "flatmates-session-alex", R.id.tab_profile)
        val screen = activity.shownScreen()!!.requireView()
        idleUntil { screen.shown(R.id.error_view) }

        stubServer = StubServer(port).start()
        screen.findViewById<View>(R.id.error_action)!!.performClick()
        idleUntil { screen.shown(R.id.profile_content) }
        assertFalse(screen.shown(R.id.error_view))
    }

    @Test
    fun sendFeedbackComposesAnEmailToSupport() {
        val activity = startLoggedIn("session-alex", "flatmates-session-alex", R.id.tab_profile)
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SENDTO).setData(android.net.Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } }
        )
        val options = activity.shownScreen()!!.requireView().findViewById<RecyclerView>(R.id.profile_option_list)!!
        options.row(5).performClick()

        val email = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("support@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("${activity.getString(R.string.email_subject)} 1.7.0", email.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun logOutEndsTheSessionAndShowsTheWelcomeScreen() {
        val activity = startLoggedIn("session-alex", "flatmates-session-alex", R.id.tab_profile)
        val options = activity.shownScreen()!!.requireView().findViewById<RecyclerView>(R.id.profile_option_list)!!
        options.row(6).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        idleUntil { activity.shownScreen() is WelcomeFragment }
        assertFalse(stubServer.members.getValue(101).signedIn)
        assertNull(CookieManager.getInstance().getCookie(stubServer.url))
    }
}

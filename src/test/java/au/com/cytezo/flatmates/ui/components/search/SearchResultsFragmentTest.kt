package au.com.cytezo.flatmates.ui.components.search

import androidx.recyclerview.widget.RecyclerView
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.followLink
import au.com.cytezo.flatmates.logInAs
import au.com.cytezo.flatmates.screenTexts
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.stubServer
import au.com.cytezo.flatmates.ui.MainActivity
import au.com.cytezo.flatmates.idleUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchResultsFragmentTest {

    @Test
    fun unpaidPlanShowsThePurchaseErrorAndReportsTheFailure() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        logInAs("session-alex", "flatmates-session-alex")
        val recent = activity.findViewById<RecyclerView>(R.id.previous_search_list)!!
        idleUntil { recent.childCount > 0 }
        recent.getChildAt(0).performClick()
        idleUntil { activity.shownScreen() is SearchResultsFragment }

        followLink(activity.shownScreen()!!, "${stubServer.url}/webviews/payments/pro")

        idleUntil { stubServer.payments.failures.any { it["member_id"] == 101 && it["plan_option_id"] == "pro" } }
        idleUntil { screenTexts(activity.window.decorView).contains(activity.getString(R.string.purchase_error)) }
    }
}

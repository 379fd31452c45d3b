package au.com.cytezo.flatmates.sdui.initial.presentation

import android.webkit.WebView
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.rules.ActivityScenarioRule
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.idleUntil
import au.com.cytezo.flatmates.logInAs
import au.com.cytezo.flatmates.pageRequest
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.stubServer
import au.com.cytezo.flatmates.ui.MainActivity
import au.com.cytezo.flatmates.ui.components.profile.MEMBER_ID
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Shadows.shadowOf

/*
 * Steps the conversations tests share. Each test has a class of its own: the app's ServiceLocator
 * keeps the first application's components for the whole JVM.
 */

typealias MainActivityRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/** Waits until a node shows [text]; the app's calls to the stand-in run on other threads. */
fun MainActivityRule.waitForText(text: String) =
    waitUntil(5_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/**
 * Logs in as Alex (member 101) and selects [tab] once the profile, loaded at login, has stored the
 * member id the screens' Pusher channel is named by.
 */
fun MainActivityRule.logInOnTab(tab: Int) {
    logInAs("session-alex", "flatmates-session-alex")
    idleUntil { ServiceLocator.prefStoreManager.getString(MEMBER_ID) == "101" }
    activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = tab
    waitForIdle()
}

/** Alex's conversations, from the messages tab, once the list is shown. */
fun MainActivityRule.openConversations() {
    logInOnTab(R.id.tab_messages)
    waitForText("Sam Taylor")
}

/** Follows a link to [path] of the stand-in from the shortlist tab's page, as its WebView does. */
fun MainActivityRule.followLinkFromAPage(path: String) {
    logInOnTab(R.id.tab_shortlist)
    val webView = activity.shownScreen()!!.requireView().findViewById<WebView>(R.id.web_view)!!
    shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, pageRequest("${stubServer.url}$path"))
    waitForIdle()
}

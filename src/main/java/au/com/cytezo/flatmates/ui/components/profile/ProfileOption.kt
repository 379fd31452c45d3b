/*
 * Defines the profile menu entries, each pairing a string resource title with an Action, and
 * builds the list that ProfileFragment hands to ProfileOptionAdapter.
 */
package au.com.cytezo.flatmates.ui.components.profile

import androidx.annotation.StringRes
import au.com.cytezo.flatmates.R
import okhttp3.internal.toImmutableList

data class ProfileOption(
    @StringRes val title: Int,
    val action: Action
)

/**
 * List order is the row order on screen. Navigate paths open through navigateToWebView, while
 * Email and Logout are handled in ProfileFragment.onClick. The mutable list is returned as a
 * read-only list.
 */
fun getOptions(shouldShowSDUIConversations: Boolean) = mutableListOf(
    ProfileOption(
        title = R.string.profile_my_listings,
        action = Action.Navigate("/me/listings")
    ),
    ProfileOption(
        title = R.string.profile_account_settings,
        action = Action.Navigate("/me/settings")
    ),
    ProfileOption(
        title = R.string.profile_payment_history,
        action = Action.Navigate("/me/payment-history")
    ),
    ProfileOption(
        title = R.string.profile_notifications,
        action = Action.Navigate("/me/notifications?allow-push=true")
    ),
    ProfileOption(
        title = R.string.profile_tips,
        action = Action.Navigate("/info")
    ),
    ProfileOption(
        title = R.string.profile_send_feedback,
        action = Action.Email
    ),
    ProfileOption(
        title = R.string.profile_logout,
        action = Action.Logout
    )
).toImmutableList()

/*
 * Holds relative path strings for profile destinations; NOTIFICATION_SETTINGS and UPGRADE carry
 * query parameters after the path.
 */
package au.com.cytezo.flatmates.ui.components.profile

object ProfilePath {
    const val PAUSE_PLAN = "/pause-plan"
    const val MY_LISTINGS = "/me/listings"
    const val ACCOUNT_SETTINGS = "/me/settings"
    const val NOTIFICATION_SETTINGS = "/me/notifications?allow-push=true"
    const val UPGRADE = "/plans?prompt_view=MyAccountBadge"
    const val RESUME_PLAN = "/resume-plan"
    const val TIPS = "/info"
    const val PAYMENT_HISTORY = "/me/payment-history"
}

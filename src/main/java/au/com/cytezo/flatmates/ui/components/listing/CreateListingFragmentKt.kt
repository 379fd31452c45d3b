package au.com.cytezo.flatmates.ui.components.listing

import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.ui.components.webviews.NavIcon
import au.com.cytezo.flatmates.ui.components.webviews.defaultWebViewConfig
import au.com.cytezo.flatmates.utils.DialogConfig

/**
 * Web view settings for the plan-upgrade page: a close icon and an exit confirmation whose
 * positive button uses the platform OK string.
 */
internal val upgradeWebConfig = defaultWebViewConfig(
    navIcon = NavIcon.CLOSE,
    exitConfirmationConfig = DialogConfig(
        title = R.string.upgrade_exit_confirmation_title,
        message = R.string.upgrade_exit_confirmation_message,
        positiveButtonText = android.R.string.ok,
        negativeButtonText = R.string.upgrade_exit_confirmation_cancel
    )
)

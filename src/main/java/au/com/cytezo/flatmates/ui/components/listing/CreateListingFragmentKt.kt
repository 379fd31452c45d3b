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
    iconType = NavIcon.CLOSE,
    dialogConfig = DialogConfig(
        title = R.string.upgrade_exit_confirmation_title,
        message = R.string.upgrade_exit_confirmation_message,
        positiveAction = android.R.string.ok,
        negativeAction = R.string.upgrade_exit_confirmation_cancel
    )
)

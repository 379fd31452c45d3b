@file:JvmName("WebViewConfigKt")

package au.com.cytezo.flatmates.ui.components.webviews

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.utils.DialogConfig

/**
 * Only BACK and CLOSE map to drawables; any other value yields null.
 */
val NavIcon.drawable: Int?
    @DrawableRes get() =
        when (this) {
            NavIcon.BACK -> R.drawable.ic_arrow_back
            NavIcon.CLOSE -> R.drawable.ic_close
            else -> null
        }

/**
 * Defaults match the default web view layout; the progress bar id comes from the Facebook login
 * library's R class.
 */
fun defaultWebViewConfig(
    @LayoutRes layoutId: Int =
        R.layout.fragment_web_view_default,
    webViewId: Int =
        R.id.web_view,
    toolbarId: Int? =
        R.id.toolbar,
    progressBarId: Int =
        com.facebook.login.R.id.progress_bar,
    errorViewId: Int =
        R.id.error_view,
    loadingConfig: LoadingStateConfig? =
        null,
    navIcon: NavIcon =
        NavIcon.BACK,
    shouldRefreshOnViewCreated: Boolean =
        false,
    exitConfirmationConfig: DialogConfig? =
        null
) = WebViewConfig(
    layoutId,
    webViewId,
    toolbarId,
    progressBarId,
    errorViewId,
    loadingConfig,
    navIcon,
    shouldRefreshOnViewCreated,
    exitConfirmationConfig
)

package au.com.cytezo.flatmates.ui.components.webviews

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.utils.DialogConfig
import kotlinx.parcelize.Parcelize

/**
 * @param layoutId A @LayoutRes of the layout to inflate
 * @param webViewId An id matching a WebView found in your layout. Required.
 * @param toolbarId An id matching a Toolbar found in your layout. Optional.
 * @param progressBarId An id matching a ProgressBar found in your layout.
 * @param errorViewId An id matching an ErrorView found in your layout.
 * @param loadingConfig Where a LoadingState is required, you may optionally configure this to
 * change the view.
 * @param navIcon You may optionally configure this to change the default icon
 * @param shouldRefreshOnViewCreated Should the WebView be automatically reloaded when it is created?
 * @param exitConfirmationConfig Optional configuration of an exit confirmation dialog.
 */
@Parcelize
data class WebViewConfig(
    @LayoutRes val layoutId: Int,
    @IdRes val webViewId: Int,

    @IdRes val toolbarId: Int?,
    @IdRes val progressBarId: Int,
    @IdRes val errorViewId: Int,
    val loadingConfig: LoadingStateConfig?,
    val navIcon: NavIcon,
    val shouldRefreshOnViewCreated: Boolean,
    val exitConfirmationConfig: DialogConfig?
) : Parcelable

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

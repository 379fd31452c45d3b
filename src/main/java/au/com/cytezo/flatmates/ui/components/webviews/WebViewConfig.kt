package au.com.cytezo.flatmates.ui.components.webviews

import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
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

/*
 * Looks up a web-view screen's child views by the ids in a WebViewConfig, each only on first
 * access, so the layout must hold them by then.
 */
package au.com.cytezo.flatmates.ui.components.webviews

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import au.com.cytezo.flatmates.ui.components.misc.ErrorView

class ViewAccessor(
    view: View,
    config: WebViewConfig
) {
    val progressBar: ProgressBar by lazy { view.findViewById<ProgressBar>(config.progressBarId)!! }
    val errorView: ErrorView by lazy { view.findViewById<ErrorView>(config.errorViewId)!! }
    val webView: WebView by lazy { view.findViewById<WebView>(config.webViewId)!! }
    /**
     * Optional views are null when the config gives no id, while the required ones above throw via
     * !! if their id is missing.
     */
    val toolbar: Toolbar? by lazy { config.toolbarId?.let { view.findViewById(it) } }
    val loadingView: ImageView? by lazy { config.loadingConfig?.viewId?.let { view.findViewById(it) } }
}

/*
 * Shows a web page inside Compose by hosting an Android WebView through AndroidView. The page
 * address is built from EndpointConfig.baseUrl and the model's url. A remembered hasAppeared flag
 * goes to onAppeared on every composition, so the caller can run on-appear actions once.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.viewinterop.AndroidView

import au.com.cytezo.flatmates.domain.EndpointConfig

import protobufs.WebViewModel

@Composable
fun WebViewItem(
    viewModel: WebViewModel,
    onAppeared: (MutableState<Boolean>) -> Unit,
) {
    val hasAppeared = remember { mutableStateOf(false) }
    // This runs on every recomposition; the remembered flag, not this call, keeps the on-appear
    // actions from repeating.
    onAppeared(hasAppeared)

    // URL for the webview
    val urlToRender = "${EndpointConfig.baseUrl}/${viewModel.url}"

    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // MATCH_PARENT in both directions makes the WebView fill whatever space the
                // AndroidView is given.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )

                // Load followed links inside this WebView
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically =
                    true
                // The factory runs only when the view is created; later page loads come from the
                // update block.
                loadUrl(urlToRender)
            }
        },
        update = { webView ->
            // Reload the page whenever the view is updated
            webView.loadUrl(urlToRender)
        },
    )
}

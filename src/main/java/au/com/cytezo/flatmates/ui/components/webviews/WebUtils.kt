/*
 * Sets up a WebView with a starting URL and headers, turns on JavaScript and DOM storage, and
 * wires its chrome and page clients to a WebClientListener. No link load that carries a URL is
 * left to the WebView itself: an auth link first logs the user out, then the listener may claim
 * the link, and otherwise the NavController routes it with the NavHelper. Only main-frame failures
 * reach the listener.
 */
package au.com.cytezo.flatmates.ui.components.webviews

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.NavController
import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.routing.NavHelper
import au.com.cytezo.flatmates.routing.isAuthUrl
import au.com.cytezo.flatmates.utils.navigate
import au.com.cytezo.flatmates.utils.toURL

@SuppressLint("SetJavaScriptEnabled")
fun WebView.init(
    url: String,
    headers: Map<String, String>,
    listener: WebClientListener,
    navController: NavController,
    navHelper: NavHelper,
) {
    loadUrl(url, headers)
    @Suppress("DEPRECATION")
    settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        allowFileAccessFromFileURLs = false
        allowContentAccess = true
    }
    webChromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Without a callback there is nothing to return files to, so the default handling
            // decides.
            if (filePathCallback == null) return super.onShowFileChooser(
                webView,
                filePathCallback,
                fileChooserParams
            )
            listener.onPickingFile(filePathCallback)
            // True tells the WebView the chooser is handled, so the listener must answer
            // filePathCallback.
            return true
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            listener.onProgressChanged(newProgress)
        }
    }
    webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A request without a URL falls back to default WebView behaviour.
            val uri = request?.url ?: return super.shouldOverrideUrlLoading(view, request)

            // Following an auth link ends the current session
            if (uri.toURL()?.isAuthUrl() == true) {
                ServiceLocator.loginStatusManager.logOut()
            }

            // Returning true here and below keeps the WebView from loading the link itself.
            if (listener.shouldIntercept(uri)) return true

            // Unclaimed links are passed to the NavController's navigate with navHelper, so even
            // ordinary page links are routed by the app.
            navController.navigate(uri.toString(), navHelper)
            return true
        }

        override fun onPageStarted(view: WebView?, s: String?, favicon: Bitmap?) {
            listener.onPageStarted()
        }

        override fun onPageCommitVisible(view: WebView?, s: String?) {
            listener.onPageVisible()
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            reportErrorIfNecessary(request, errorResponse?.statusCode)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            reportErrorIfNecessary(request, error?.errorCode)
        }

        private fun reportErrorIfNecessary(request: WebResourceRequest?, errorCode: Int?) {
            // Failures of subresources such as images are ignored; errorCode may be an HTTP
            // status, a WebResourceError code, or null.
            if (request?.isForMainFrame == true) {
                listener.onPageError(errorCode)
            }
        }
    }
}

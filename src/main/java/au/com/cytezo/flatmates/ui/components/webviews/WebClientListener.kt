/*
 * Receives callbacks that WebView.init forwards from its page and chrome clients; shouldIntercept
 * returning true stops the app's own routing of that link.
 */
package au.com.cytezo.flatmates.ui.components.webviews

import android.net.Uri
import android.webkit.ValueCallback

interface WebClientListener {

    fun shouldIntercept(uri: Uri): Boolean

    fun onPageStarted()

    fun onPageVisible()

    fun onPageError(errorCode: Int?)

    fun onProgressChanged(newProgress: Int)

    @Suppress("UNUSED_PARAMETER")
    fun onPickingFile(filePathCallback: ValueCallback<Array<Uri>>) {
    }

}

/*
 * Opens every link that the base web view fragment passes to this hook in the external browser,
 * and returns true for each one.
 */
package au.com.cytezo.flatmates.ui.components.info

import android.net.Uri
import au.com.cytezo.flatmates.ui.components.webviews.WebViewFragment
import au.com.cytezo.flatmates.utils.navigateToExternalBrowser

class InfoFragment : WebViewFragment() {

    override fun shouldIntercept(uri: Uri): Boolean {
        val urlString = uri.toString()
        navigateToExternalBrowser(urlString)
        return true
    }
}

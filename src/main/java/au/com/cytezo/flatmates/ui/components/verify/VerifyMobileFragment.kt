/*
 * Web view screen that, for any URI passed to shouldIntercept, pops the back stack and returns
 * that call's result.
 */
package au.com.cytezo.flatmates.ui.components.verify

import android.net.Uri
import androidx.navigation.fragment.findNavController
import au.com.cytezo.flatmates.ui.components.webviews.WebViewFragment

class VerifyMobileFragment : WebViewFragment() {
    override fun shouldIntercept(uri: Uri) = findNavController().popBackStack()
}

/*
 * Leaves the web screen once the page reaches a pause-plan or resume-plan success link, and hands
 * every other link, whether it parses or not, to the base class.
 */
package au.com.cytezo.flatmates.ui.components.plan

import android.net.Uri
import androidx.navigation.fragment.findNavController
import au.com.cytezo.flatmates.routing.isPausePlanSuccessUrl
import au.com.cytezo.flatmates.routing.isResumePlanSuccessUrl
import au.com.cytezo.flatmates.ui.components.webviews.WebViewFragment
import au.com.cytezo.flatmates.utils.toURL

class UpdatePlanFragment : WebViewFragment() {

    override fun shouldIntercept(uri: Uri): Boolean {
        val url = uri.toURL()
        if (url == null) {
            return super.shouldIntercept(uri)
        }

        return if (url.isPausePlanSuccessUrl() || url.isResumePlanSuccessUrl()) {
            // The popBackStack result is returned, so the link counts as handled only if a screen
            // was popped.
            findNavController().popBackStack()
        } else {
            super.shouldIntercept(uri)
        }
    }
}

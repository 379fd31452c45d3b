/*
 * Handles a review link by requesting an app review through ReviewNotifier and leaving the screen,
 * then returns whether anything was popped.
 */
package au.com.cytezo.flatmates.ui.components.profile

import android.net.Uri
import androidx.navigation.fragment.findNavController
import au.com.cytezo.flatmates.review.ReviewNotifier
import au.com.cytezo.flatmates.routing.isReviewUrl
import au.com.cytezo.flatmates.ui.components.webviews.WebViewFragment
import au.com.cytezo.flatmates.utils.toURL

class AccountSettingsFragment : WebViewFragment() {

    override fun shouldIntercept(uri: Uri): Boolean {
        val url = uri.toURL()
        // A null URL is not equal to true, so it takes the else branch.
        return if (url?.isReviewUrl() == true) {
            ReviewNotifier.requestReview()
            findNavController().popBackStack()
        } else {
            super.shouldIntercept(uri)
        }
    }
}

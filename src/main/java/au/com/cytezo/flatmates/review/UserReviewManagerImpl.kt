package au.com.cytezo.flatmates.review

import android.app.Activity
import android.app.Application
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class UserReviewManagerImpl(app: Application) : UserReviewManager {
    private val reviewManager: ReviewManager = ReviewManagerFactory.create(app)

    /**
     * A new review flow is requested on each call, because a ReviewInfo may be used only once.
     */
    override fun launchReview(activity: Activity) {
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            // A failed request (no Play Store, quota used up) is dropped without any message.
            if (request.isSuccessful) {
                reviewManager.launchReviewFlow(activity, request.result)
            }
        }
    }
}

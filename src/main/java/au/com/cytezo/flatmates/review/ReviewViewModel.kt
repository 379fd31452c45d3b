package au.com.cytezo.flatmates.review

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/**
 * Scoped to MainActivity, which observes reviewRequests and answers each with launchReview.
 */
class ReviewViewModel(private val reviewManager: UserReviewManager) : ViewModel() {

    val reviewRequests: LiveData<Unit> = ReviewNotifier.reviewRequests

    fun launchReview(activity: Activity) = reviewManager.launchReview(activity)
}

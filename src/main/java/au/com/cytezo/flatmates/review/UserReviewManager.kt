package au.com.cytezo.flatmates.review

import android.app.Activity

interface UserReviewManager {
    /**
     * Asks Google Play for the in-app review card and shows it over activity. Play decides whether
     * it appears at all; failures are quiet and nothing is reported back.
     */
    fun launchReview(activity: Activity)
}

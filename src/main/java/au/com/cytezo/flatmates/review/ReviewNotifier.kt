package au.com.cytezo.flatmates.review

import androidx.lifecycle.LiveData
import au.com.cytezo.flatmates.utils.SingleLiveEvent

/**
 * Lets any screen ask for an app review without holding an activity. MainActivity observes
 * reviewRequests (through ReviewViewModel) and shows the review card.
 */
object ReviewNotifier {
    private val requests = SingleLiveEvent<Unit>()

    /**
     * Emits once for each requestReview call.
     */
    val reviewRequests: LiveData<Unit> = requests

    /**
     * Must be called on the main thread.
     */
    fun requestReview() {
        requests.value = Unit
    }
}

/*
 * Either plan details, including days left and pause state, or Default carrying none.
 */
package au.com.cytezo.flatmates.domain

sealed class Plan {
    data class Data(
        val title: String,
        val subtitle: String,
        val daysLeftOnPlan: Int,
        val pauseAllowed: Boolean,
        val currentlyPaused: Boolean
    ) : Plan()

    object Default : Plan()
}

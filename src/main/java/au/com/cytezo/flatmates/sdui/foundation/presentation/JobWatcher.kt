/*
 * Lets callers ask whether any tracked jobs are still running.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

internal interface JobWatcher {
    fun areAnyJobsActive(): Boolean
}

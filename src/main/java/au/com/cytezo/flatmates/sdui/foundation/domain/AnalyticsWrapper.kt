/*
 * Sends each analytics event to the local manager at once, and asynchronously in the given scope
 * to the repository.
 */
package au.com.cytezo.flatmates.sdui.foundation.domain

import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.domain.AnalyticsManager
import au.com.cytezo.flatmates.sdui.initial.domain.SDUIRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnalyticsWrapper (
    private val sduiRepository: SDUIRepository,
    private val scope: CoroutineScope,
    private val analyticsManager: AnalyticsManager = ServiceLocator.analyticsManager,
){
    fun track(eventName:String, params:Map<String, String>){
        //sends to the local analytics
        analyticsManager.track(eventName, params)
        //sends remote track
        scope.launch {
            // Runs after track returns, and only params are posted, without eventName.
            sduiRepository.postEvent(params)
        }

    }
}

/*
 * Declares how a list of server-sent effect models is applied to the current screen content,
 * returning the new content and reporting resulting effects through a callback.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIContent
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEffect
import protobufs.EffectModel

interface ActionDispatcher {
    fun dispatch(effectModels: List<EffectModel>, content: SDUIContent, onEffect: (SDUIEffect) -> Unit): SDUIContent
}

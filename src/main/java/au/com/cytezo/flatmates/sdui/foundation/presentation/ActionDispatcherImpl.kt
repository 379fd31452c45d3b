/*
 * Runs each effect model against the current content and returns a copy of that content with its
 * reload flag toggled.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import au.com.cytezo.flatmates.sdui.extensions.data.action
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIContent
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEffect
import protobufs.EffectModel

class ActionDispatcherImpl : ActionDispatcher {
    override fun dispatch(
        effectModels: List<EffectModel>,
        content: SDUIContent,
        onEffect: (SDUIEffect) -> Unit
    ): SDUIContent {
        // Effects run in list order, and each one receives the same content.contents and onEffect
        // callback.
        effectModels.forEach {
            it.action(content.contents, onEffect)
        }
        // Toggling reload, rather than setting it, makes the returned copy differ from the input
        // every time. For example, false becomes true and true becomes false, even when the effect
        // list is empty.
        return content.copy(reload = !content.reload)
    }
}

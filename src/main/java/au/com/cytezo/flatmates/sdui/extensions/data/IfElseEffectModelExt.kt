/*
 * Evaluates the condition against the component view model and runs each effect of the chosen list
 * back through action, in order. With no condition, neither list runs.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEffect
import protobufs.ComponentViewModel
import protobufs.IfElseEffectModel

internal fun IfElseEffectModel.dispatch(
    componentViewModel: ComponentViewModel,
    onEffect: (effect: SDUIEffect) -> Unit
) {
    condition?.let {
        val effects = if (it.evaluate(componentViewModel)) ifEffects else elseEffects
        effects.forEach { effect ->
            effect.action(componentViewModel, onEffect)
        }
    }
}

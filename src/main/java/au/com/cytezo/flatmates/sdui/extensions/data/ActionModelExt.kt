/*
 * Passes the effects of each action whose trigger is ON_APPEAR to the load callback, in list
 * order, and skips actions with any other trigger.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import enums.TriggerModel
import protobufs.ActionModel
import protobufs.EffectModel

fun List<ActionModel>.applyOnAppearActions(load: (List<EffectModel>) -> Unit) {
    for (action in this) {
        when (action.trigger) {
            TriggerModel.ON_APPEAR -> load(action.effects)
            else -> {}
        }
    }
}

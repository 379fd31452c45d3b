/*
 * Evaluates a condition against a component tree. Only the target-exists kind is handled, and any
 * other condition yields false.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import protobufs.ComponentViewModel
import protobufs.ConditionModel

fun ConditionModel.evaluate(componentViewModel: ComponentViewModel): Boolean {
    return when {
        this.targetExistsCondition != null -> {
            this.targetExistsCondition!!.evaluate(componentViewModel)
        }
        else -> false
    }
}

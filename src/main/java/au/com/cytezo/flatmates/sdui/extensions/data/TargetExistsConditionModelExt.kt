/*
 * The condition is true only when a non-empty target is set and componentViewModel.targetExists
 * finds it; a null or empty target yields false.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import protobufs.ComponentViewModel
import protobufs.TargetExistsConditionModel
import protobufs.TargetModel

fun TargetExistsConditionModel.evaluate(
    componentViewModel: ComponentViewModel
): Boolean {
    return target
        ?.takeIf(TargetModel::isTargetPresent)
        ?.let { componentViewModel.targetExists(it) } == true
}

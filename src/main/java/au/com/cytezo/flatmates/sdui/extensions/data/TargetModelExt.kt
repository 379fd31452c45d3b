/*
 * Tests whether a target string is set and whether a component matches it, either by equal id or
 * by the target appearing in its keys, depending on the target kind.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import enums.TargetKindModel
import protobufs.ComponentViewModel
import protobufs.TargetModel

fun TargetModel.isTargetPresent(): Boolean {
    return target.isNotEmpty()
}

fun TargetModel.isTargetEmpty(): Boolean {
    return target.isEmpty()
}

fun TargetModel.targets(componentViewModel: ComponentViewModel): Boolean {
    return when (kind) {
        TargetKindModel.ID -> componentViewModel.id == target
        TargetKindModel.KEY -> componentViewModel.keys.contains(target)
    }
}

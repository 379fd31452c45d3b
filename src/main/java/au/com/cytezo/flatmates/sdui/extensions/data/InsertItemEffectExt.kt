package au.com.cytezo.flatmates.sdui.extensions.data

import protobufs.ComponentViewModel
import protobufs.InsertItemEffectModel

/**
 * Skips the tree walk when the target exists nowhere. Otherwise every matching component gets the
 * content.
 */
internal fun InsertItemEffectModel.dispatch(componentViewModel: ComponentViewModel) {
    // If no target, we target nothing.
    if (target?.isTargetPresent() != true) return

    componentViewModel.eachComponentViewModel { handleEffect(it) }
}

internal fun InsertItemEffectModel.handleEffect(componentViewModel: ComponentViewModel) {
    // If ineffective target (null, doesn't exist)
    if (target?.targets(componentViewModel) != true) return
    // If no content, move on
    val content = content ?: return

    // A missing position inserts at the front.
    val index = position ?: 0

    componentViewModel.insertItem(content, index)
}

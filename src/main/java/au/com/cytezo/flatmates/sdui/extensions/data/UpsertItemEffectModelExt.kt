/*
 * Inserts or replaces an item in each list component that listTarget matches across the component
 * tree. dispatch walks the tree without checking the target first, and handleEffect tests the list
 * target and needs both itemTarget and content before editing.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import protobufs.ComponentViewModel
import protobufs.TargetModel
import protobufs.UpsertItemEffectModel

fun UpsertItemEffectModel.dispatch(
    componentViewModel: ComponentViewModel
) {
    componentViewModel.eachComponentViewModel {
        handleEffect(it)
    }
}

fun UpsertItemEffectModel.handleEffect(
    componentViewModel: ComponentViewModel
) {
    listTarget
        ?.takeIf { it.targets(componentViewModel) }
        ?.let {
            // A null itemTarget or content makes the effect do nothing; a null position inserts at
            // index 0, the front.
            itemTarget?.let { itemTarget ->
                content?.let { content ->
                    componentViewModel.upsertItem(itemTarget, position ?: 0, content)
                }
            }
        }
}

// Replaces the first item matched by itemTarget, otherwise inserts content at position
fun upsertItem(
    items: MutableList<ComponentViewModel>,
    itemTarget: TargetModel,
    position: Int,
    content: ComponentViewModel
) {
    items.apply {
        // An empty target string or an empty list skips matching, so the content is inserted
        // rather than replacing anything.
        if (itemTarget.isTargetPresent() && isNotEmpty()) {
            indexOfFirst { itemTarget.targets(it) }
                .takeUnless { it < 0 }
                ?.let {
                    this[it] = content
                    return
                }
        }
        // position must lie from 0 to the list size, or add throws IndexOutOfBoundsException; for
        // example, a list of 3 accepts 0 to 3.
        add(position, content)
    }
}

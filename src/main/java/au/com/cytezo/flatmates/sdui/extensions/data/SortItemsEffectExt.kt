/*
 * Applies a sort effect by walking the component tree and reordering the items of each component
 * that the target matches. dispatch skips the walk when the target is null or its string is empty,
 * and handleEffect tests each visited component.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import enums.SortKindModel
import protobufs.ComponentViewModel
import protobufs.SortItemsEffectModel
import protobufs.TargetModel

fun SortItemsEffectModel.dispatch(
    componentViewModel: ComponentViewModel
) {
    target
        ?.takeIf(TargetModel::isTargetPresent)
        ?.let {
            componentViewModel.eachComponentViewModel {
                handleEffect(it)
            }
        }
}

fun SortItemsEffectModel.handleEffect(
    componentViewModel: ComponentViewModel
) {
    target
        ?.takeIf { it.targets(componentViewModel) }
        ?.also {
            componentViewModel.sortItems(sortKey, sortKind)
        }
}

fun sortItems(items: MutableList<ComponentViewModel>, sortKey: String, sortKind: SortKindModel) {
    // Any sort kind other than ASCENDING or DESCENDING leaves the list untouched.
    when (sortKind) {
        SortKindModel.ASCENDING -> {
            // Items whose sort map lacks sortKey yield null, which sorts first here and last in
            // descending order; present values must be comparable with one another.
            items.sortBy { it.sort[sortKey] as Comparable<Any>? }
        }

        SortKindModel.DESCENDING -> {
            items.sortByDescending { it.sort[sortKey] as Comparable<Any>? }
        }

        else -> return
    }
}

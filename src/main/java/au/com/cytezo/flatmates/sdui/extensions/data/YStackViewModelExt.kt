/*
 * Mirrors the XStackViewModel extensions for YStackViewModel: every operation only hands its items
 * list, or each item, to a same-named helper, so both stack kinds behave alike.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import enums.SortKindModel
import protobufs.ComponentViewModel
import protobufs.TargetModel
import protobufs.YStackViewModel

/**
 * Visits items in list order.
 */
fun YStackViewModel.eachComponentViewModel(iteratee: (ComponentViewModel) -> Unit) {
    items.forEach { it.eachComponentViewModel(iteratee) }
}

/**
 * Returns false when there are no items and stops at the first match.
 */
fun YStackViewModel.targetExists(target: TargetModel): Boolean = items.any { it.targetExists(target) }

fun YStackViewModel.insertItem(componentViewModel: ComponentViewModel, position: Int = 0) {
    items.insertItem(position, componentViewModel)
}

fun YStackViewModel.sortItems(sortKey: String, sortKind: SortKindModel) {
    sortItems(items, sortKey, sortKind)
}

fun YStackViewModel.upsertItem(itemTarget: TargetModel, position: Int, content: ComponentViewModel) {
    upsertItem(items, itemTarget, position, content)
}

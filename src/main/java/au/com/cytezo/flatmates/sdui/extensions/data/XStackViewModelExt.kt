/*
 * Gives XStackViewModel walk, lookup, insert, sort and upsert operations, each one only passing
 * its items list, or each item, to a same-named helper.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import enums.SortKindModel
import protobufs.ComponentViewModel
import protobufs.TargetModel
import protobufs.XStackViewModel

/**
 * Items are walked in list order.
 */
fun XStackViewModel.eachComponentViewModel(iteratee: (ComponentViewModel) -> Unit) {
    items.forEach { it.eachComponentViewModel(iteratee) }
}

/**
 * Stops at the first matching item; an empty items list yields false.
 */
fun XStackViewModel.targetExists(target: TargetModel): Boolean = items.any { it.targetExists(target) }

fun XStackViewModel.insertItem(componentViewModel: ComponentViewModel, position: Int = 0) {
    items.insertItem(position, componentViewModel)
}

fun XStackViewModel.sortItems(sortKey: String, sortKind: SortKindModel) {
    sortItems(items, sortKey, sortKind)
}

fun XStackViewModel.upsertItem(itemTarget: TargetModel, position: Int, content: ComponentViewModel) {
    upsertItem(items, itemTarget, position, content)
}

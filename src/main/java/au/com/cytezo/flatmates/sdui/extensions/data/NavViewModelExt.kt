/*
 * Walks, searches and edits a nav component's item list, and finds the nav component inside a
 * screen tree so its selected item can be read. findNavViewModel descends through buttons,
 * scrolls, stacks and links to the first nav component. getNavItem then uses that nav's selectedId
 * as a title to pick an item, and the public finders return that item's content or deeplink.
 * Insert, sort and upsert pass the items list to shared list helpers.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import enums.SortKindModel
import protobufs.ComponentViewModel
import protobufs.NavViewModel
import protobufs.TargetModel

internal fun NavViewModel.eachComponentViewModel(iteratee: (ComponentViewModel) -> Unit) {
    this.items.forEach { item ->
        item.eachComponentViewModel(iteratee)
    }
}

/**
 * Stops at the first item whose content or deeplink holds the target.
 */
internal fun NavViewModel.targetExists(target: TargetModel): Boolean {
    items.forEach { item ->
        if(item.targetExists(target))
            return true
    }
    return false
}

internal fun NavViewModel.insertItem(
  componentViewModel: ComponentViewModel,
  position: Int = 0
) {
    items.insertItem(position,componentViewModel)
}

internal fun NavViewModel.sortItems(sortKey: String, sortKind: SortKindModel) {
    sortItems(items, sortKey = sortKey,sortKind = sortKind)
}

internal fun NavViewModel.upsertItem(itemTarget:TargetModel,position: Int,content:ComponentViewModel) {
      upsertItem(this.items,itemTarget,position,content)
}

fun ComponentViewModel.findNavViewModel(): ComponentViewModel? {
    // Branches are tried in this order, so a component with several of these fields set follows
    // the first match. Stacks only search their first item.
    return when {
        this.buttonViewModel != null -> this.buttonViewModel?.child?.findNavViewModel()
        this.scrollViewModel != null -> this.scrollViewModel?.stack?.findNavViewModel()
        this.xStackViewModel != null -> this.xStackViewModel?.items?.findNavViewModel()
        this.yStackViewModel != null -> this.yStackViewModel?.items?.findNavViewModel()
        this.navViewModel != null -> this
        this.linkViewModel != null -> this.linkViewModel?.content?.findNavViewModel()

        else -> {
            null
        }
    }
}

/**
 * Only the first element is searched, and an empty list gives null.
 */
fun List<ComponentViewModel>.findNavViewModel():ComponentViewModel?{
    return this.firstOrNull()?.findNavViewModel()
}


private fun ComponentViewModel.getNavItem():ComponentViewModel? {
    val navComponent = findNavViewModel()
    // selectedId is matched against item titles, not ids.
    val navItemTitle = navComponent?.navViewModel?.selectedId
    return navComponent?.navViewModel?.items?.findNavViewItem(navItemTitle)
}

fun ComponentViewModel.findNavContent(): ComponentViewModel? {
    return this.getNavItem()?.navItemViewModel?.content
}

fun ComponentViewModel.findDeeplinkNavContent(): ComponentViewModel? {
    return this.getNavItem()?.navItemViewModel?.deeplink
}

fun ComponentViewModel.hasBottomNavigation():Boolean = this.findNavViewModel() != null

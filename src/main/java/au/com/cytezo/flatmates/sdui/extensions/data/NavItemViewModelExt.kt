/*
 * Lets tree walks and target lookups descend into both a nav item's content and its deeplink, and
 * picks a nav item out of a list by title.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import protobufs.ComponentViewModel
import protobufs.NavItemViewModel
import protobufs.TargetModel

internal fun NavItemViewModel.eachComponentViewModel(iteratee: (ComponentViewModel) -> Unit) {
    content?.eachComponentViewModel(iteratee)
    deeplink?.eachComponentViewModel(iteratee)
}

internal fun NavItemViewModel.targetExists(target: TargetModel):Boolean = content?.targetExists(target) == true ||  deeplink?.targetExists(target) == true

/**
 * Returns the first component carrying a nav item whose title equals the given one, or null if
 * none does.
 */
internal fun List<ComponentViewModel>.findNavViewItem(title:String?):ComponentViewModel? {
    return  this.find { item -> item.navItemViewModel !=null && item.navItemViewModel?.title == title}
}

/*
 * Visits the components in a toolbar's left, center and right content in that order, skipping any
 * slot that is null.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import protobufs.ComponentViewModel
import protobufs.ToolbarViewModel

fun ToolbarViewModel.eachComponentViewModel(
    iteratee: ComponentViewModel.() -> Unit
) {
    leftContent?.eachComponentViewModel(iteratee)
    centerContent?.eachComponentViewModel(iteratee)
    rightContent?.eachComponentViewModel(iteratee)
}

/*
 * Lets tree walks and target lookups reach a scroll view's stack. A null stack means nothing is
 * visited and the lookup gives false.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import protobufs.ComponentViewModel
import protobufs.ScrollViewModel
import protobufs.TargetModel

internal fun ScrollViewModel.eachComponentViewModel(iteratee: (ComponentViewModel) -> Unit) {
    stack?.eachComponentViewModel(iteratee)
}

internal fun ScrollViewModel.targetExists(target: TargetModel): Boolean = this.stack?.targetExists(target) == true

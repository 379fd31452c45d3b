/*
 * Walks a link view model's content and then its destination. A target exists if either part holds
 * it, and absent parts are skipped.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import protobufs.ComponentViewModel
import protobufs.LinkViewModel
import protobufs.TargetModel

internal fun LinkViewModel.eachComponentViewModel(iteratee: (ComponentViewModel) -> Unit) {
    this.content?.eachComponentViewModel(iteratee)
    this.destination?.eachComponentViewModel(iteratee)
}

internal fun LinkViewModel.targetExists(target: TargetModel): Boolean {
    return content?.targetExists(target) == true || destination?.targetExists(target) == true
}

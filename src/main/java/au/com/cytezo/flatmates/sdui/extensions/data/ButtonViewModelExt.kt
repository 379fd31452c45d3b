/*
 * Lets traversal and target search pass through a button to its one optional child. A button with
 * no child visits nothing and reports false.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import protobufs.ButtonViewModel
import protobufs.ComponentViewModel
import protobufs.TargetModel

fun ButtonViewModel.eachComponentViewModel(iteratee: (viewModel: ComponentViewModel) -> Unit) {
    child?.eachComponentViewModel(iteratee)
}

fun ButtonViewModel.targetExists(target: TargetModel): Boolean = child?.targetExists(target) == true

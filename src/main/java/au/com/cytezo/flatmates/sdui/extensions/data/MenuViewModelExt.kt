/*
 * Visits the component view models in a menu's content; a menu without content visits nothing.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import protobufs.ComponentViewModel
import protobufs.MenuViewModel

internal fun MenuViewModel.eachComponentViewModel(iteratee: (ComponentViewModel) -> Unit) {
    this.content?.eachComponentViewModel(iteratee)
}

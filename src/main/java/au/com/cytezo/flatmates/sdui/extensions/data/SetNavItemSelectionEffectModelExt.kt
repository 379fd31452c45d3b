/*
 * Sets the selectedId of every nav component in a tree to the effect's selectionId. The effect has
 * no target, so each nav component met in the walk is updated.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import protobufs.ComponentViewModel
import protobufs.SetNavItemSelectionEffectModel

internal fun SetNavItemSelectionEffectModel.dispatch(componentViewModel: ComponentViewModel) {
    componentViewModel.eachComponentViewModel { handleEffect(it) }
}

internal fun SetNavItemSelectionEffectModel.handleEffect(componentViewModel: ComponentViewModel) {
    if(componentViewModel.navViewModel!=null) {
        componentViewModel.navViewModel?.selectedId = this.selectionId
    }
}

/*
 * Applies an active-state effect to each component in a tree whose id equals the effect's
 * targetId, setting the flag on a link or a menu.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEffect
import protobufs.ComponentViewModel
import protobufs.SetActiveStateEffectModel

fun SetActiveStateEffectModel.dispatch(componentViewModel: ComponentViewModel,
                                       onEffect: (SDUIEffect) -> Unit) {
    componentViewModel.eachComponentViewModel { handleEffect(it,onEffect) }
}

fun SetActiveStateEffectModel.handleEffect(
  componentViewModel: ComponentViewModel,
  onEffect: (SDUIEffect) -> Unit
) {
    // An empty targetId matches nothing, so components with empty ids are never changed.
    if(targetId.isNotEmpty() && componentViewModel.id == targetId) {
        if(componentViewModel.linkViewModel != null) {
          componentViewModel.linkViewModel?.destinationActive = isActive
            // The callback receives the inverse of isActive, so activating a link sends false.
            // Menus trigger no callback.
            onEffect(SDUIEffect.OnSetActiveStateEffect(!isActive))
        } else if (componentViewModel.menuViewModel != null) {
          componentViewModel.menuViewModel?.menuActive = isActive
        }
    }
}

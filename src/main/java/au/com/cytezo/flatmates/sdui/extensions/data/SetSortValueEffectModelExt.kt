/*
 * Records the effect's sort key and value on each component in a tree that the effect's target
 * selects. The walk is skipped when no target is present.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import protobufs.ComponentViewModel
import protobufs.SetSortValueEffectModel

internal fun SetSortValueEffectModel.dispatch(componentViewModel: ComponentViewModel) {
   if(this.target?.isTargetPresent() == true) {
       componentViewModel.eachComponentViewModel { handleEffect(it) }
   }
}

internal fun SetSortValueEffectModel.handleEffect(componentViewModel: ComponentViewModel) {
    if(this.target?.targets(componentViewModel) == true) {
        componentViewModel.sort = componentViewModel.sort + (sortKey to sortValue)
   }
}

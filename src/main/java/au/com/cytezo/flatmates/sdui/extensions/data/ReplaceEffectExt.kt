/*
 * Replaces each component in a tree that the effect's target selects with the effect's content.
 * dispatch skips the walk when no target is present. handleEffect does nothing when content is
 * null.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import protobufs.ComponentViewModel
import protobufs.ReplaceEffectModel

internal fun ReplaceEffectModel.dispatch(componentViewModel: ComponentViewModel) {
  if(this.target?.isTargetPresent() == true) {
      componentViewModel.eachComponentViewModel { handleEffect(it)
      }
  }
}


internal fun ReplaceEffectModel.handleEffect(componentViewModel: ComponentViewModel) {
    if(this.target?.targets(componentViewModel) == true) {
        this.content?.let { newComponent ->
            componentViewModel.replace(newComponent)
        }
    }
}

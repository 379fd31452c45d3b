/*
 * Flips the visibility of every component in the tree that the effect's target matches. dispatch
 * walks the tree only when the target string is non-empty, and handleEffect toggles each matched
 * component.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import enums.VisibilityModel
import protobufs.ComponentViewModel
import protobufs.ModifierModel
import protobufs.ToggleVisibilityEffectModel

fun ToggleVisibilityEffectModel.dispatch(
    componentViewModel: ComponentViewModel
) {
    if (target?.target?.isNotEmpty() == true) {
        componentViewModel.eachComponentViewModel {
            handleEffect(it)
        }
    }
}

fun ToggleVisibilityEffectModel.handleEffect(
    componentViewModel: ComponentViewModel
) {
    target
        ?.takeIf { it.targets(componentViewModel) }
        ?.also {
            // A component that isVisible becomes HIDDEN, and any other becomes VISIBLE.
            val visibility =
                if (componentViewModel.isVisible()) VisibilityModel.HIDDEN else VisibilityModel.VISIBLE
            componentViewModel.apply {
                when (modifiers) {
                    // A missing modifiers object is created with only the new visibility; an
                    // existing one keeps its other settings.
                    null -> { modifiers = ModifierModel(visibility = visibility) }
                    else -> { modifiers!!.visibility = visibility }
                }
            }
        }
}

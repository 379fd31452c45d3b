/*
 * Sealed set of five UI events: three carry lists of protobuf effect models, and three name their
 * target by a string id.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation.model

import protobufs.ComponentViewModel
import protobufs.EffectModel

sealed class SDUIEvent {
    data class OnEffects(val effects: List<EffectModel>) : SDUIEvent()
    data class OnResetDestinationActive(val id: String) : SDUIEvent()
    /**
     * Bundles the sheet's component tree with its effects.
     */
    data class OnShowBottomSheet(
        val effects: List<EffectModel>,
        val viewModel: ComponentViewModel
    ) : SDUIEvent()

    data class OnCloseBottomSheet(val id: String) : SDUIEvent()
    data class OnSendMessage(val id: String, val message: String, val effects: List<EffectModel>) :
        SDUIEvent()
}

/*
 * Enumerates seven side-effect cases, most wrapping a protobuf effect model. Because the class is
 * sealed, an exhaustive when over it must handle every case or fall back to else.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation.model

import protobufs.AlertViewModel
import protobufs.FetchAndDispatchActionsEffectModel
import protobufs.LoadEffectModel
import protobufs.RequestEffectModel

sealed class SDUIEffect {
    /**
     * Tracking carries plain strings, not a protobuf model.
     */
    data class OnTrackEffect(val eventName: String, val params: Map<String, String>) : SDUIEffect()
    data class OnLoadEffect(val loadEffectModel: LoadEffectModel) : SDUIEffect()
    data class OnRequestEffect(val requestEffectModel: RequestEffectModel) : SDUIEffect()
    data class OnShowAlertDialogEffect(val dialog: AlertViewModel) : SDUIEffect()
    /**
     * A singleton, since hiding needs no data; match it by identity.
     */
    object OnHideAlertDialogEffect : SDUIEffect()
    data class OnFetchAndDispatchActionsEffect(
        val effect: FetchAndDispatchActionsEffectModel
    ) : SDUIEffect()

    data class OnSetActiveStateEffect(val needBack: Boolean) : SDUIEffect()
}

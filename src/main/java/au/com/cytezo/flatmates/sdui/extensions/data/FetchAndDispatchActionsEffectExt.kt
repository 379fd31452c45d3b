/*
 * Passes this fetch-and-dispatch-actions model to the host callback, wrapped as an SDUIEffect.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEffect
import protobufs.FetchAndDispatchActionsEffectModel

internal fun FetchAndDispatchActionsEffectModel.dispatch(
    onEffect: (effect: SDUIEffect) -> Unit
) {
    onEffect(SDUIEffect.OnFetchAndDispatchActionsEffect(this))
}

/*
 * Hands this load effect model, wrapped in an SDUIEffect, to the host callback to carry out.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEffect
import protobufs.LoadEffectModel

internal fun LoadEffectModel.dispatch(
    onEffect: (effect: SDUIEffect) -> Unit
) =
    onEffect(
        SDUIEffect.OnLoadEffect(
            this
        )
    )

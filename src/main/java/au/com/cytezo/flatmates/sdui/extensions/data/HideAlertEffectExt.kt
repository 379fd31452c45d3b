/*
 * Tells the host to hide the alert dialog by passing the fixed hide-alert SDUIEffect to the
 * callback.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEffect
import protobufs.HideAlertEffectModel

internal fun HideAlertEffectModel.dispatch(onEffect: (effect: SDUIEffect) -> Unit) =
    onEffect(
        SDUIEffect.OnHideAlertDialogEffect
    )

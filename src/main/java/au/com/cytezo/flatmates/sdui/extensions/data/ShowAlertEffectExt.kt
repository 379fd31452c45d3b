/*
 * Wraps an alert effect's alert in a dialog effect and passes it to onEffect; a null alert sends
 * nothing.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEffect
import protobufs.ShowAlertEffectModel

fun ShowAlertEffectModel.dispatch(onEffect: (SDUIEffect) -> Unit) {
    alert?.also {
        onEffect(SDUIEffect.OnShowAlertDialogEffect(it))
    }
}

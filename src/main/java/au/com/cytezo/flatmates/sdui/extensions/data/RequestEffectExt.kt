/*
 * Hands a request effect to the caller's handler, wrapped as an SDUIEffect, and then logs it.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEffect
import protobufs.RequestEffectModel
import timber.log.Timber

fun RequestEffectModel.dispatch(onEffect: (SDUIEffect) -> Unit) {
    onEffect(SDUIEffect.OnRequestEffect(this))
    Timber.d("Request Effect")
}

/*
 * Handles an open-URL effect by writing a debug log line.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import protobufs.ComponentViewModel
import protobufs.OpenUrlEffectModel
import timber.log.Timber

fun OpenUrlEffectModel.dispatch(componentViewModel: ComponentViewModel) {
    Timber.d("OpenUrl effect")
}

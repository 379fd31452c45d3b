/*
 * Lets a debug effect be dispatched against a component view model, which it returns as given.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import protobufs.ComponentViewModel
import protobufs.DebugEffectModel

internal fun DebugEffectModel.dispatch(componentViewModel: ComponentViewModel): ComponentViewModel {
    return componentViewModel
}

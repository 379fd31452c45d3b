/*
 * Routes one effect model to the handler for whichever effect field is set. Handlers that change
 * the component tree receive the component view model. Handlers that need the host to act receive
 * the onEffect callback and pass it an SDUIEffect. The if-else effect receives both, so its nested
 * effects can come back through this router.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEffect
import protobufs.ComponentViewModel
import protobufs.EffectModel
import timber.log.Timber

internal fun EffectModel.action(componentViewModel: ComponentViewModel, onEffect: (SDUIEffect) -> Unit) {
    Timber.d("Dispatching effect.")

    // Only the first non-null field in this order is dispatched. A model carrying both a debug and
    // a load effect would run only the debug one, and a model with no field set does nothing.
    when {
        debugEffect != null -> debugEffect?.dispatch(componentViewModel)
        toggleVisibilityEffect != null -> toggleVisibilityEffect?.dispatch(componentViewModel)
        setActiveStateEffect != null -> setActiveStateEffect?.dispatch(componentViewModel, onEffect)
        loadEffect != null -> loadEffect?.dispatch(onEffect)
        replaceEffect != null -> replaceEffect?.dispatch(componentViewModel)
        setNavItemSelectionEffect != null -> setNavItemSelectionEffect?.dispatch(componentViewModel)
        sortItemsEffect != null -> sortItemsEffect?.dispatch(componentViewModel)
        insertItemEffect != null -> insertItemEffect?.dispatch(componentViewModel)
        upsertItemEffect != null -> upsertItemEffect?.dispatch(componentViewModel)
        setSortValueEffect != null -> setSortValueEffect?.dispatch(componentViewModel)
        ifElseEffect != null -> ifElseEffect?.dispatch(componentViewModel, onEffect)
        fetchAndDispatchActionsEffect != null -> fetchAndDispatchActionsEffect?.dispatch(onEffect)
        showAlertEffect != null -> showAlertEffect?.dispatch(onEffect)
        hideAlertEffect != null -> hideAlertEffect?.dispatch(onEffect)
        openUrlEffect != null -> openUrlEffect?.dispatch(componentViewModel)
        paymentEffect != null -> throw NotImplementedError()
        trackEffect != null -> trackEffect?.dispatch(onEffect)
        requestEffect != null -> requestEffect?.dispatch(onEffect)
        else -> {}
    }
}

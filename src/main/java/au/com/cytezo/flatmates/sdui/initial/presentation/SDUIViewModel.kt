/*
 * Runs a server-driven screen. It loads its first content from a URL built from a conversation
 * link, then turns view events, socket pushes and deep links into lists of effect models. Those
 * lists go to the action dispatcher together with the current content. Effects the dispatcher
 * reports back through its callback reach onEffects, which starts repository calls; their results
 * become further effects, alerts, a failure state or navigation. Bottom sheet content and a
 * navigate-up flag are published as separate state flows. Pushes arrive only after connectToPusher
 * is called, and onCleared disconnects the socket.
 */
package au.com.cytezo.flatmates.sdui.initial.presentation

import android.net.Uri
import androidx.lifecycle.viewModelScope
import au.com.cytezo.flatmates.data.DataResponse
import au.com.cytezo.flatmates.framework.FMPrefStore
import au.com.cytezo.flatmates.sdui.foundation.presentation.ActionDispatcher
import au.com.cytezo.flatmates.sdui.foundation.presentation.ActionDispatcherImpl
import au.com.cytezo.flatmates.sdui.foundation.presentation.BaseViewModel
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIAction
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIContent
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEffect
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEvent
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.ViewState
import au.com.cytezo.flatmates.sdui.initial.data.SocketService
import java.net.URL
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import protobufs.AlertViewModel
import protobufs.ComponentViewModel
import protobufs.EffectModel
import protobufs.FetchAndDispatchActionsEffectModel
import protobufs.LoadEffectModel
import protobufs.ReplaceEffectModel
import protobufs.RequestEffectModel
import protobufs.SetActiveStateEffectModel
import timber.log.Timber

class SDUIViewModel(
    private val socketService: SocketService,
    private val prefStoreManager: FMPrefStore,
    private val url: String?,
    private val actionDispatcher: ActionDispatcher = ActionDispatcherImpl(),
) : BaseViewModel<SDUIContent, SDUIEvent, SDUIAction>() {

    /**
     * Holds the bottom sheet content; an empty ComponentViewModel is both the initial value and
     * the value closeBottomSheet restores.
     */
    private val _modalStatePublisher: MutableStateFlow<ComponentViewModel> = MutableStateFlow(ComponentViewModel())
    val modalStatePublisher: StateFlow<ComponentViewModel> = _modalStatePublisher

    /**
     * StateFlow skips a value equal to the current one, so two true values in a row reach
     * collectors only once.
     */
    private val _shouldNavigateUpPublisher: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val shouldNavigateUpPublisher: StateFlow<Boolean> = _shouldNavigateUpPublisher

    /**
     * The channel name is "member-" followed by the stored member id. Each pushed URL goes through
     * dispatchEffectsOnUrl, so every push becomes a fetch-and-dispatch effect.
     */
    fun connectToPusher() {
        socketService.connect("member-${prefStoreManager.getString("member_id")}")
        socketService.subscribeToPusher(::dispatchEffectsOnUrl)
    }

    /**
     * Lazy, so the URL is parsed once on first use. For a url ending in "/conversations/42" this
     * gives "api/sdui/conversations/42"; when there is no last path segment, "lite" takes its
     * place.
     */
    private val initURL by lazy {
        val conversationId = Uri.parse(url).lastPathSegment
        "api/sdui/conversations/${conversationId ?: "lite"}"
    }

    override fun loadContent() {
        setContent(
            SDUIContent(
                sduiRepository.getInitialState(initURL),
            ),
        )
    }

    /**
     * Disconnecting here stops pushes from reaching a view model that is being destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        socketService.disconnect()
    }

    override fun onViewEvent(event: SDUIEvent) {
        when (event) {
            is SDUIEvent.OnEffects -> {
                dispatchEffects(event.effects)
            }
            is SDUIEvent.OnResetDestinationActive -> {
                resetDestinationActive(event.id)
            }
            is SDUIEvent.OnShowBottomSheet -> {
                openBottomSheet(event.effects, event.viewModel)
            }
            is SDUIEvent.OnSendMessage -> {
                sendMessage(event.id, event.message, event.effects)
            }
            is SDUIEvent.OnCloseBottomSheet -> {
                closeBottomSheet(event.id)
            }
        }
    }

    /**
     * Receives effects from the dispatcher callback in dispatchEffects. Fetch, load, request and
     * set-active handlers launch coroutines, and several of their results dispatch more effects,
     * so one effect can start a chain of later rounds.
     */
    internal fun onEffects(effect: SDUIEffect) {
        when (effect) {
            is SDUIEffect.OnFetchAndDispatchActionsEffect -> handleFetchAndDispatchActionsEffect(effect.effect)
            SDUIEffect.OnHideAlertDialogEffect -> hideAlert()
            is SDUIEffect.OnLoadEffect -> handleLoadEffect(effect.loadEffectModel)
            is SDUIEffect.OnRequestEffect -> {
                handleRequestEffect(effect.requestEffectModel)
            }
            is SDUIEffect.OnShowAlertDialogEffect -> showAlert(effect.dialog)
            is SDUIEffect.OnTrackEffect -> {
                analytics.track(effect.eventName, effect.params)
            }
            is SDUIEffect.OnSetActiveStateEffect -> {
                handleSetActiveStateEffect(effect.needBack)
            }
        }
    }

    /**
     * Emits needBack unchanged, so a false value clears the flag.
     */
    private fun handleSetActiveStateEffect(needBack: Boolean) {
        viewModelScope.launch {
            _shouldNavigateUpPublisher.emit(needBack)
        }
    }

    /**
     * The target is reset before the sheet is cleared, inside one coroutine, so that order is
     * kept.
     */
    private fun closeBottomSheet(id: String) {
        viewModelScope.launch {
            resetDestinationActive(id)
            _modalStatePublisher.emit(ComponentViewModel())
        }
    }

    /**
     * Builds the path api/sdui/actions/deeplinks, with the deep link's path passed as the encoded
     * link_path query parameter, then fetches the actions at that address.
     */
    fun handleDeepLink(deepLinkUrl: URL) {
        Timber.d("Handle deeplink for path '$deepLinkUrl'.")
        val uri = Uri.Builder()
            .appendPath("api")
            .appendPath("sdui")
            .appendPath("actions")
            .appendPath("deeplinks")
            .appendQueryParameter("link_path", deepLinkUrl.path)
            .build()

        handleActions(uri.toString())
    }

    private fun handleFetchAndDispatchActionsEffect(
        effect: FetchAndDispatchActionsEffectModel,
    ) {
        Timber.d(
            "Handling FetchAndDispatchActionsEffect for url '${effect.url}'.",
        )
        handleActions(effect.url)
    }

    /**
     * The given effects are dispatched before the message is sent, so the screen reacts without
     * waiting for the network. A successful response is read as a fetch-and-dispatch model and its
     * url is fetched. Any other response is ignored.
     */
    private fun sendMessage(
        id: String,
        message: String,
        effects: List<EffectModel>,
    ) {
        dispatchEffects(effects)

        viewModelScope.launch {
            when (val response = sduiRepository.sendMessage(id, message)) {
                is DataResponse.Success -> handleFetchAndDispatchActionsEffect(response.data!!)
                else -> return@launch
            }
        }
    }

    /**
     * Only the response type matters here. Success runs the model's onSuccess effects, failure
     * runs its onFailure effects, and any other result does nothing.
     */
    private fun handleRequestEffect(requestEffectModel: RequestEffectModel) {
        viewModelScope.launch {
            when (val response = sduiRepository.request(requestEffectModel)) {
                is DataResponse.Success -> {
                    dispatchEffects(requestEffectModel.onSuccess)
                }
                is DataResponse.Failure -> {
                    dispatchEffects(requestEffectModel.onFailure)
                }
                else -> {
                    return@launch
                }
            }
        }
    }

    /**
     * On success, the loaded content is wrapped in a single replace effect aimed at effect.target.
     * On failure, the whole view state becomes a failure rather than just the target.
     */
    private fun handleLoadEffect(effect: LoadEffectModel) {
        Timber.d(
            "Handling LoadEffect for url '${effect.url}' and target '${effect.target}'",
        )

        viewModelScope.launch {
            when (val response = sduiRepository.getComponentViewModel(effect.url)) {
                is DataResponse.Success -> dispatchEffects(
                    mutableListOf(
                        EffectModel(
                            replaceEffect = ReplaceEffectModel(
                                target = effect.target,
                                content = response.data,
                            ),
                        ),
                    ),
                )

                is DataResponse.Failure -> setViewState(ViewState.Failure(response.message))
                else -> return@launch
            }
        }
    }

    private fun showAlert(alert: AlertViewModel) {
        Timber.d("Handling ShowAlertEffect")
        emitViewAction(SDUIAction.ShowAlertDialog(alert))
    }

    /**
     * Emitting a null action clears the alert shown by showAlert.
     */
    private fun hideAlert() {
        Timber.d("Handling ShowAlertEffect")
        emitViewAction(null)
    }

    /**
     * Shared by deep links, fetch-and-dispatch effects and sent messages. A failure replaces the
     * view state with its message.
     */
    private fun handleActions(url: String) {
        viewModelScope.launch {
            when (val response = sduiRepository.getActions(url)) {
                is DataResponse.Success -> {
                    dispatchEffects(response.data!!.effects)
                }
                is DataResponse.Failure -> setViewState(ViewState.Failure(response.message))
                else -> return@launch
            }
        }
    }

    /**
     * Goes through dispatchEffects, so the reset updates content by the same path as effects from
     * the server.
     */
    private fun resetDestinationActive(id: String) {
        val effectModel = EffectModel()
        // A reset always marks the target inactive.
        effectModel.setActiveStateEffect = SetActiveStateEffectModel(targetId = id, isActive = false)
        dispatchEffects(mutableListOf(effectModel))
    }

    private fun openBottomSheet(
        effects: List<EffectModel>,
        menuViewModel: ComponentViewModel,
    ) {
        dispatchEffects(effects)
        _modalStatePublisher.value = menuViewModel
    }

    /**
     * The content is read before updateContent runs, and the dispatcher's result becomes the new
     * content. When no content has loaded yet, the effects are dropped without notice.
     */
    private fun dispatchEffects(effects: List<EffectModel>) {
        val content = viewState.value?.content
        if (content != null) {
            updateContent {
                actionDispatcher.dispatch(effects, content) { onEffects(it) }
            }
        }
    }

    /**
     * A pushed URL is wrapped as a fetch-and-dispatch effect rather than passed straight to
     * handleActions. Because of this, pushes that arrive before content exists are dropped like
     * other effects.
     */
    private fun dispatchEffectsOnUrl(url: String) {
        dispatchEffects(
            mutableListOf(
                EffectModel(
                    fetchAndDispatchActionsEffect = FetchAndDispatchActionsEffectModel(url = url),
                ),
            ),
        )
    }
}

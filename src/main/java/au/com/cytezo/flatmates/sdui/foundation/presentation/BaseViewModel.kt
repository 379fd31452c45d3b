/*
 * Keeps a screen's view state and one-shot view actions in StateFlows that subclasses change only
 * through protected helpers, each of which emits from a coroutine in viewModelScope. Every such
 * coroutine is counted in a counter shared by all subclasses, which the companion exposes as a
 * JobWatcher. Content updates requested before any content exists are queued and replayed onto the
 * first content passed to setContent, while showLoading and showError wrap whatever content is
 * current.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.sdui.foundation.domain.AnalyticsWrapper
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.ViewState
import au.com.cytezo.flatmates.sdui.initial.domain.SDUIRepository
import au.com.cytezo.flatmates.sdui.initial.domain.SDUIRepositoryImpl
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<Content : Any, ViewEvent, ViewAction>(
    protected val sduiRepository: SDUIRepository = SDUIRepositoryImpl(
        services = ServiceLocator.webServicesSDUI,
        webServices = ServiceLocator.webServices
    )
) : ViewModel() {

    abstract fun loadContent()
    protected val analytics = AnalyticsWrapper(sduiRepository, viewModelScope)

    abstract fun onViewEvent(event: ViewEvent)

    private val pendingContentUpdates: Queue<((Content) -> Content)> = LinkedList()

    private val _viewState = MutableStateFlow<ViewState<Content>?>(ViewState.InProgress())
    val viewState: StateFlow<ViewState<Content>?> = _viewState

    // Starts as null because no action has been emitted yet
    private val _viewActions: MutableStateFlow<ViewAction?> = MutableStateFlow(null)
    val viewActions: StateFlow<ViewAction?> = _viewActions

    init {
        setViewState(ViewState.InProgress())
    }

    protected fun setViewState(viewState: ViewState<Content>) {
        // Emission runs in a counted coroutine rather than directly, so jobCount reflects it until
        // it completes.
        launch { _viewState.emit(viewState) }
    }

    protected fun emitViewAction(action: ViewAction?) {
        launch { _viewActions.emit(action) }
    }

    private fun updateViewState(updateBlock: (ViewState<Content>) -> ViewState<Content>) {
        launch {
            val oldValue = getViewState()
            val newValue = updateBlock(oldValue)
            // Equal states are not emitted; a block returning its input leaves the flow untouched.
            if (newValue != oldValue) _viewState.emit(newValue)
        }
    }

    protected fun getViewState(): ViewState<Content> {
        return checkNotNull(_viewState.value) {
            "Must set the initial view state before accessing the view state, " +
                    "setting the initial state should ideally be done from your init block"
        }
    }

    /**
     * The content is read now but updateBlock runs later inside the launched update, and the
     * result always replaces the state with Success, dropping InProgress or Failure.
     */
    protected fun updateContent(updateBlock: (Content) -> Content) {
        val content = getContent()
        if (content != null) {
            updateViewState {
                ViewState.Success(updateBlock(content))
            }
        } else {
            addPendingContentUpdate(updateBlock)
        }
    }

    private fun hasContent() = getViewState().content != null

    internal fun getContent() = getViewState().content

    protected fun requireContent(): Content {
        val content = getContent()
        check(content != null) { "Content is required but hasn't loaded yet" }
        return content
    }

    protected fun setContent(content: Content) {
        // Updates queued while there was no content are applied to it, in the order they came.
        var updated = content
        // For a queue holding f then g, setContent(c) shows g(f(c)) and leaves the queue empty.
        while (pendingContentUpdates.isNotEmpty()) updated = pendingContentUpdates.poll()!!(updated)
        setViewState(ViewState.Success(updated))
    }

    protected fun showLoading() {
        // Current content is kept so a loader can show over existing data; before any content it
        // is null.
        updateViewState { ViewState.InProgress(getContent()) }
    }

    protected fun showError(error: String) {
        updateViewState { ViewState.Failure(error, getContent()) }
    }

    private fun addPendingContentUpdate(updateBlock: (Content) -> Content) {
        pendingContentUpdates.offer(updateBlock)
    }

    private fun launch(block: suspend () -> Unit): Job {
        // The count rises before the job starts and falls in invokeOnCompletion, which runs on
        // normal completion, failure or cancellation.
        jobCount.incrementAndGet()
        return viewModelScope.launch { block() }.apply {
            invokeOnCompletion { jobCount.decrementAndGet() }
        }
    }

    /**
     * Being in the companion, the counter is shared by every subclass instance, not kept per view
     * model.
     */
    companion object: JobWatcher {
        /**
         * Number of jobs launched by view models that haven't completed yet.
         */
        private val jobCount = AtomicInteger()

        override fun areAnyJobsActive(): Boolean {
            return jobCount.get() > 0
        }
    }
}

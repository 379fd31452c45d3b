/*
 * Base for fragments driven by a BaseViewModel. Subclasses supply the view model, send UI events
 * through onEvent, and override PerformAction to react to actions. ObserveViewActions collects the
 * view model's action stream as Compose state and hands each non-null value to PerformAction.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import au.com.cytezo.flatmates.sdui.initial.presentation.ErrorScreen
import au.com.cytezo.flatmates.sdui.initial.presentation.LoadingScreen
import au.com.cytezo.flatmates.ui.BaseFragment

abstract class SDUIBaseFragment<Content : Any, ViewEvent : Any, ViewAction : Any> : BaseFragment() {

  protected abstract val viewModel: BaseViewModel<Content, ViewEvent, ViewAction>

  @Composable
  fun ObserveViewActions() {
    val action by viewModel.viewActions.collectAsState()
    // A null action is skipped, and the default PerformAction does nothing.
    action?.let { PerformAction(it) }
  }

  fun onEvent(event: ViewEvent) {
    viewModel.onViewEvent(event)
  }

  @Composable
  open fun PerformAction(action: ViewAction) {
  }

  @Composable
  fun ShowLoading() {
    LoadingScreen()
  }

  @Composable
  fun ShowError(error: String) {
    ErrorScreen(error)
  }
}

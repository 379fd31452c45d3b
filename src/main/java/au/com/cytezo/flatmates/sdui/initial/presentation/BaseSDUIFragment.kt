/*
 * Hosts a server-driven screen in a Compose view inside a fragment. The fragment-scoped
 * SDUIViewModel exposes a view state, and the composition collects it and maps it to a drawer
 * screen, an error or a loading indicator. Once the view exists, onViewCreated calls
 * connectToPusher and loadContent on the model, and the screen redraws as the state changes. User
 * events go back through onEvent, and PerformAction renders the base class's actions as alert
 * dialogs. Each start of the fragment cancels the app's shown notifications.
 */
package au.com.cytezo.flatmates.sdui.initial.presentation

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.compose.rememberNavController
import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.sdui.foundation.presentation.AlertDialogItem
import au.com.cytezo.flatmates.sdui.foundation.presentation.SDUIBaseFragment
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIAction
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIContent
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEvent
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.ViewState
import au.com.cytezo.flatmates.sdui.theming.FlatmatesTheme
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ViewWindowInsetObserver

abstract class BaseSDUIFragment : SDUIBaseFragment<SDUIContent, SDUIEvent, SDUIAction>() {
    /**
     * Created lazily on first access and kept for the fragment's lifetime, surviving configuration
     * changes. The factory supplies the socket service and preference store from the service
     * locator.
     */
    override val viewModel: SDUIViewModel by viewModels {
        SDUIViewModelProvider(
            socketService = ServiceLocator.socketService,
            prefStoreManager = ServiceLocator.prefStoreManager
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Tracks this view's window insets, including while inset animations run. The result
            // reaches composables through LocalWindowInsets below.
            val windowInsets = ViewWindowInsetObserver(this)
                .start(windowInsetsAnimationsEnabled = true)

            setContent {
                CompositionLocalProvider(
                    LocalBackPressedDispatcher provides requireActivity().onBackPressedDispatcher,
                    LocalWindowInsets provides windowInsets
                ) {
                    FlatmatesTheme {
                        ObserveViewActions()
                        Surface(color = MaterialTheme.colors.background) {
                            // collectAsState recomposes on each new state. A Success whose content
                            // or contents is null draws nothing, and any state other than the
                            // three handled leaves an empty surface.
                            when (val state = viewModel.viewState.collectAsState().value) {
                                is ViewState.Success -> {
                                    state.content?.contents?.let { contents ->
                                        FMDrawerScreen(
                                            rememberNavController(),
                                            contents,
                                            viewModel,
                                            ::onEvent
                                        )
                                    }
                                }
                                is ViewState.Failure -> ShowError(error = state.message)
                                is ViewState.InProgress -> ShowLoading()
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The composition reads viewState, so whatever these two calls emit is rendered as it
        // arrives.
        viewModel.connectToPusher()
        viewModel.loadContent()
    }


    @Composable
    override fun PerformAction(action: SDUIAction) {
        when (action) {
            is SDUIAction.ShowAlertDialog -> AlertDialogItem(
                alert = action.dialog,
                onDismiss = { effects ->
                    onEvent(SDUIEvent.OnEffects(effects))
                }
            )
        }
    }

    /**
     * Runs on every start, including a return from the background, so notifications are cleared
     * whenever the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        clearAllMessageNotifications()
    }

    private fun clearAllMessageNotifications() {
        // cancelAll removes every notification this app has posted. If no context is attached, or
        // the service is not a NotificationManager, nothing happens.
        context?.getSystemService(Context.NOTIFICATION_SERVICE)?.let { service ->
            (service as? NotificationManager)?.cancelAll()
        }
    }
}

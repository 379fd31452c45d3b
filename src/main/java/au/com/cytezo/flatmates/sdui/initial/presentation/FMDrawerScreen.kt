package au.com.cytezo.flatmates.sdui.initial.presentation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController

import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEvent

import kotlinx.coroutines.launch

import protobufs.ComponentViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun FMDrawerScreen(
    navController: NavHostController,
    content: ComponentViewModel,
    viewModel: SDUIViewModel,
    onEvent: (SDUIEvent) -> Unit
) {

    val modalState by viewModel.modalStatePublisher.collectAsState()
    val shouldNavigateUp by viewModel.shouldNavigateUpPublisher.collectAsState()
    val scope = rememberCoroutineScope()
    // Remembered per menu: the lambda keys the sheet state, so a new one each recomposition would
    // make a new, hidden sheet each time.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden, confirmValueChange = remember(modalState) { {
            // A transition to Hidden while a menu is open, such as a swipe or a scrim tap, reports
            // the close event; hiding the sheet when no menu is open reports nothing. Returning true
            // means no state change is ever vetoed.
            if (it == ModalBottomSheetValue.Hidden && modalState.menuViewModel?.menuActive == true) {
                onEvent(SDUIEvent.OnCloseBottomSheet(modalState.id))
            }
            true
        } }
    )

    // Keep the bottom sheet in sync with the menu's active flag: driven once each time the flag
    // or the sheet changes, not on every recomposition.
    val menuActive = modalState.menuViewModel?.menuActive == true
    LaunchedEffect(sheetState, menuActive) {
        if (menuActive) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }
    ModalBottomSheetLayout(
        sheetContent = {
            ModalContent(sheetState, modalState, onEvent) {
                // The explicit close path reports the event before animating the sheet away.
                onEvent(SDUIEvent.OnCloseBottomSheet(modalState.id))
                scope.launch { sheetState.hide() }
            }
        },
        sheetState = sheetState,
    ) {
        MainScreen(navController, content, onEvent)
    }
    // Navigates up once when the flag turns true, not on each recomposition while it stays true.
    LaunchedEffect(shouldNavigateUp) {
        if (shouldNavigateUp) {
            navController.navigateUp()
        }
    }
}

/*
 * Draws a tappable box for a server-driven bottom sheet, rendering the menu content through the
 * caller's render lambda and reporting taps upward as events.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import au.com.cytezo.flatmates.sdui.extensions.presentation.applyClickActions
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEvent
import protobufs.ComponentViewModel

@Composable
fun BottomSheetViewItem(
    viewModel: ComponentViewModel,
    render: @Composable (ComponentViewModel) -> Unit,
    onEvent: (SDUIEvent) -> Unit
) {
    // The effects handed to onTapped travel together with the full view model inside
    // OnShowBottomSheet, so the event receiver gets both.
    val modifier = Modifier.applyClickActions(actions = viewModel.actions, onTapped = {
        onEvent(SDUIEvent.OnShowBottomSheet(viewModel = viewModel, effects = it))
    })
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val drawerViewModel = viewModel.menuViewModel
        // If menuViewModel or its content is null, the Box is drawn empty but still carries the
        // click modifier.
        drawerViewModel?.content?.let { render(it) }
    }
}

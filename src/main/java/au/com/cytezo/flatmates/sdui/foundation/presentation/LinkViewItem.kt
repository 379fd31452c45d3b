/*
 * Renders a link component: its content goes through the caller's render callback inside a
 * top-start box, and when the link is flagged active it first stores the destination as a
 * navigation argument and navigates to its details route.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import au.com.cytezo.flatmates.sdui.extensions.presentation.putArgument
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEvent
import protobufs.ComponentViewModel

@Composable
internal fun LinkViewItem(
    viewModel: ComponentViewModel,
    modifier: Modifier,
    onAppeared: (MutableState<Boolean>) -> Unit,
    render: @Composable (ComponentViewModel) -> Unit,
    navController: NavHostController,
    onEvent: (SDUIEvent) -> Unit,
) {
    val isPresented = remember { mutableStateOf(false) }
    onAppeared(isPresented)

    // Without a link view model nothing is drawn.
    viewModel.linkViewModel?.let { linkViewModel ->

        if (linkViewModel.destinationActive) {
            // Navigation needs a destination id; the destination is passed as a Parcelable
            // argument under that id, so id 42 routes to details/42.
            linkViewModel.destination?.id?.let { id ->
                navController.putArgument(id, linkViewModel.destination as Parcelable?)
                navController.navigate(route = "details/$id")
            }
            // one-shot activation: reset so the navigation is not repeated on recomposition
            linkViewModel.destinationActive = false
        }

        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            // Content is optional; a missing one leaves the box empty.
            linkViewModel.content?.let { render(it) }
        }
    }
}

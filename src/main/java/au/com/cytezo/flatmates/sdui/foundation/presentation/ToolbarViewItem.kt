package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import au.com.cytezo.flatmates.sdui.initial.presentation.LocalBackPressedDispatcher

import protobufs.ComponentViewModel

@Composable
fun ToolbarViewItem(viewModel: ComponentViewModel, render: @Composable (ComponentViewModel) -> Unit, navController: NavHostController) {
    val toolbarViewModel = viewModel.toolbarViewModel
    // A missing toolbar model means no back button. Left and centre content both render in the
    // left slot, left first. Back leaves the screen itself when there is nothing to go up to here,
    // as on a conversation opened on its own (SDUIMessageDetailsFragment).
    val backDispatcher = LocalBackPressedDispatcher.current
    FlatmatesAppBar(
        showBackButton = toolbarViewModel?.showBackButton ?: false,
        onBackPress = { if (!navController.navigateUp()) backDispatcher.onBackPressed() },
        leftContent = {
            viewModel.toolbarViewModel?.leftContent?.let { render(it) }
            viewModel.toolbarViewModel?.centerContent?.let { render(it) }
        },
        content = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Right content goes into the bar's main content slot, inside 16dp padding,
                // aligned top-start.
                viewModel.toolbarViewModel?.rightContent?.let { render(it) }
            }
        }
    )
}

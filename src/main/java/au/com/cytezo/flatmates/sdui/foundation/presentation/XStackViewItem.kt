/*
 * Lays out a component's x-stack children side by side in a full-width Row, drawing each one
 * through the caller's render callback. The model's main-axis alignment sets the horizontal
 * arrangement and its cross-axis alignment sets the vertical alignment. Before layout, a
 * remembered boolean state is handed to onAppeared.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import au.com.cytezo.flatmates.sdui.extensions.data.toVerticalAlignment
import au.com.cytezo.flatmates.sdui.extensions.data.toHorizontalArrangement

import protobufs.ComponentViewModel

@Composable
fun XStackViewItem(
    viewModel: ComponentViewModel,
    modifier: Modifier,
    onAppeared: (MutableState<Boolean>) -> Unit,
    render: @Composable ((ComponentViewModel) -> Unit)
) {
    val appearedState = remember { mutableStateOf(false) }
    // This runs on every recomposition, always passing the same remembered state, which starts
    // false and is not changed here.
    onAppeared(appearedState)
    val xStackViewModel = viewModel.xStackViewModel
    // With no x-stack model nothing is drawn, though onAppeared has already run.
    if (xStackViewModel != null) {
        Row(
            modifier = modifier.then(Modifier.fillMaxWidth()),
            horizontalArrangement = xStackViewModel.mainAxisAlignment.toHorizontalArrangement(),
            verticalAlignment = xStackViewModel.crossAxisAlignment.toVerticalAlignment()
        ) {
            // Children go from start to end in list order; an empty list gives an empty row.
            xStackViewModel.items.forEach { model ->
                render(model)
            }
        }
    }
}

/*
 * Stacks a component's y-stack children vertically in a Column, drawing each one through the
 * caller's render callback. The main-axis alignment sets the vertical arrangement and the
 * cross-axis alignment sets the horizontal alignment. As in the x-stack, a remembered boolean
 * state reaches onAppeared first.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import au.com.cytezo.flatmates.sdui.extensions.data.toHorizontalAlignment
import au.com.cytezo.flatmates.sdui.extensions.data.toVerticalArrangement

import protobufs.ComponentViewModel

@Composable
fun YStackViewItem(
    viewModel: ComponentViewModel,
    modifier: Modifier,
    onAppeared: (MutableState<Boolean>) -> Unit,
    render: @Composable ((ComponentViewModel) -> Unit)
) {
    val appearedState = remember { mutableStateOf(false) }
    // The state stays the same object across recompositions and starts false.
    onAppeared(appearedState)
    val yStackViewModel = viewModel.yStackViewModel
    if (yStackViewModel != null) {
        // The caller's modifier comes first, then wrapContentHeight, so the column takes its
        // children's height.
        Column(
            modifier = modifier.then(Modifier.wrapContentHeight()),
            verticalArrangement = yStackViewModel.mainAxisAlignment.toVerticalArrangement(),
            horizontalAlignment = yStackViewModel.crossAxisAlignment.toHorizontalAlignment()
        ) {
            // Children go from top to bottom in list order; an empty list draws nothing inside the
            // column.
            yStackViewModel.items.forEach { model ->
                render(model)
            }
        }
    }
}

/*
 * Wraps server-driven button content in a Material Button, drawing the buttonViewModel child
 * through the caller's render lambda.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import protobufs.ComponentViewModel

/**
 * Hands a remembered disabled-state holder to [onAppeared] on every composition.
 */
@Composable
fun ButtonViewItem(
    viewModel: ComponentViewModel,
    modifier: Modifier,
    onAppeared: (MutableState<Boolean>) -> Unit,
    render: @Composable (ComponentViewModel) -> Unit
) {
    // remember keeps one holder across recompositions, starting at false, so each repeated
    // onAppeared call receives the same instance.
    val disable = remember { mutableStateOf(false) }
    onAppeared(disable)

    // The Button shows no content when buttonViewModel or its child is null.
    Button(
        onClick = {
            // nothing
        },
        modifier = modifier,
        content = {
            viewModel.buttonViewModel?.child?.let { render(it) }
        }
    )
}

/*
 * Renders a server-supplied TextViewModel as a Compose Text, converting its colour, style,
 * alignment and line limit through extension helpers, and hands the caller a remembered impression
 * flag.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import au.com.cytezo.flatmates.sdui.extensions.data.toMaxLines
import au.com.cytezo.flatmates.sdui.extensions.data.toTextAlignment
import au.com.cytezo.flatmates.sdui.extensions.data.toTextStyle
import au.com.cytezo.flatmates.sdui.extensions.presentation.toColor

import protobufs.TextViewModel

@Composable
fun TextViewItem(viewModel: TextViewModel, modifier: Modifier, onAppeared: (MutableState<Boolean>) -> Unit) {
    // remember keeps one flag across recompositions, so a true set by the caller stays rather than
    // resetting to false.
    val impressionEvent = remember { mutableStateOf(false) }
    // Runs on every recomposition, always passing that same state object.
    onAppeared(impressionEvent)

    val text = viewModel.text
    val color = viewModel.color.toColor()
    val style = viewModel.toTextStyle()
    val textAlignment = viewModel.toTextAlignment()
    val maxLines = viewModel.toMaxLines()

    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlignment,
        maxLines = maxLines,
        style = style
    )
}

/*
 * Renders a server-driven scroll component as a lazy list. It becomes a LazyColumn when the
 * scroll's stack holds a vertical stack, otherwise a LazyRow when it holds a horizontal one, and
 * nothing at all when neither is present. Padding comes from the component's modifiers, and each
 * child is handed to the caller's render lambda to draw. Before any layout, onAppeared receives a
 * remembered boolean state that the caller controls. The column's direction follows the scroll
 * position, while the row is always laid out forward.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import au.com.cytezo.flatmates.sdui.extensions.data.toPadding
import enums.ScrollPositionModel
import protobufs.ComponentViewModel
import protobufs.ScrollViewModel

@Composable
fun ScrollViewItem(
    viewModel: ComponentViewModel,
    modifier: Modifier,
    onAppeared: (MutableState<Boolean>) -> Unit,
    render: @Composable (ComponentViewModel) -> Unit
) {
    // remember keeps one state instance across recompositions, and onAppeared is called with that
    // same instance on every composition.
    val shouldRunEffects = remember { mutableStateOf(false) }
    onAppeared(shouldRunEffects)
    val scrollViewModel = viewModel.scrollViewModel
    val yStackViewModel = scrollViewModel?.stack?.yStackViewModel
    // When both stacks are set, the vertical one wins and the horizontal one is ignored.
    if (yStackViewModel != null) {
        LazyColumn(
            modifier = modifier,
            contentPadding = viewModel.modifiers?.padding?.toPadding() ?: PaddingValues(),
            reverseLayout = viewModel.scrollViewModel?.shouldReverseLayout() ?: false,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A reversed layout starts from the bottom, so the items are reversed to keep their visual order.
            val items = viewModel.scrollViewModel?.stack?.yStackViewModel.let {
                // With items A, B, C and position END, the list becomes C, B, A, and reverseLayout
                // puts C at the bottom. The screen still reads A, B, C from top to bottom,
                // anchored at the bottom.
                if (viewModel.scrollViewModel?.shouldReverseLayout() == true) {
                    it?.items?.asReversed()
                } else {
                    it?.items
                }
            }
            // A vertical stack with null items produces an empty column.
            items?.let {
                // The lazy list composes only visible indices, looking each one up in the list.
                items(
                    count = it.size,
                ) { itemIndex ->
                    val item = it[itemIndex]
                    render(item)
                }
            }
        }
    } else {
        val xStackViewModel = viewModel.scrollViewModel?.stack?.xStackViewModel
        if (xStackViewModel != null) {
            // The row ignores the scroll position.
            LazyRow(
                modifier = modifier,
                contentPadding = viewModel.modifiers?.padding?.toPadding() ?: PaddingValues(),
                reverseLayout = false,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                viewModel.scrollViewModel?.stack?.xStackViewModel?.items?.let {
                    items(
                        count = it.size,
                    ) { itemIndex ->
                        val item = it[itemIndex]
                        render(item)
                    }
                }
            }
        }
    }
}

/**
 * Only END reverses the layout. The when must cover every ScrollPositionModel value.
 */
fun ScrollViewModel.shouldReverseLayout(): Boolean {
    return when (this.position) {
        ScrollPositionModel.START -> false
        ScrollPositionModel.END -> true
    }
}

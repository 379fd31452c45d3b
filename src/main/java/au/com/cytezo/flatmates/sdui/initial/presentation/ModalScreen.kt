/*
 * Renders the body of a modal bottom sheet from the menu part of a server-driven view model. When
 * a menu is present, it installs a back handler and, if the menu has items, shows a header
 * followed by one tappable row per item. A tap closes the sheet through the caller's dismiss
 * callback, then passes that item's effects on as an SDUIEvent.OnEffects event. Without a menu,
 * only an empty Text is composed.
 */
package au.com.cytezo.flatmates.sdui.initial.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEvent

import protobufs.ComponentViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalContent(
    sheetState: ModalBottomSheetState,
    viewModel: ComponentViewModel,
    onEvent: (SDUIEvent) -> Unit,
    dismiss: () -> Unit
) {
    // The elvis branch runs only when menuViewModel is null: the let block ends in an if with no
    // else, so it yields Unit rather than null.
    viewModel.menuViewModel?.let {
        // Back press dismisses the sheet only while it is visible
        BackPressHandler(onBack = {
            if (sheetState.isVisible) {
                dismiss()
            }
        })

        // A menu with zero items draws nothing at all, not even its title or message, though the
        // back handler is still installed.
        if (it.items.isNotEmpty()) {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // Title, message and divider share one lazy item, so they scroll together as the
                // first row of the list.
                item {
                    Text(
                        text = it.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                top = 16.dp,
                                end = 16.dp,
                            ),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        ),
                        color = MaterialTheme.colors.primary
                    )

                    Text(
                        text = it.message,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                top = 4.dp,
                                end = 16.dp,
                                bottom = 16.dp
                            ),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Light
                        ),
                        color = MaterialTheme.colors.primary
                    )

                    TabRowDefaults.Divider(
                        thickness = 1.dp,
                        color = MaterialTheme.colors.primary
                    )
                }

                // Rows are built by index, and inside the click lambda `it` is still the menu from
                // the outer let, so index 2 reads the third item's title and effects.
                items(it.items.size) { index ->
                    Text(
                        text = it.items[index].title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .clickable {
                                // The sheet is dismissed before the effects are sent, so event
                                // handlers run with dismissal already requested.
                                dismiss()
                                onEvent(SDUIEvent.OnEffects(it.items[index].effects))
                            },
                        color = MaterialTheme.colors.primary
                    )
                }
            }
        }
    } ?: run {
        Text(
            text = ""
        )
    }

}

/*
 * Shows a server-driven component with an optional message field under it. The component is drawn
 * through ViewDispatcher and fills the column's spare height. The send field is added only when
 * the content's keys include the message-input marker.
 */
package au.com.cytezo.flatmates.sdui.initial.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import au.com.cytezo.flatmates.sdui.foundation.presentation.SendMessageFieldItem
import au.com.cytezo.flatmates.sdui.foundation.presentation.ViewDispatcher
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEvent

import protobufs.ComponentViewModel

@Composable
fun ContentScreen(
  navController: NavHostController,
  content: ComponentViewModel,
  onEvent: (event: SDUIEvent) -> Unit,
) {
  Column(verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start) {
    // weight(1f) gives this box all the height the message field leaves, which keeps the field
    // pinned to the bottom.
    Box(
      modifier = Modifier.weight(1f),
      contentAlignment = Alignment.TopStart
    ) {
      content.ViewDispatcher(navController, onEvent)
    }
    if (content.keys.contains("android-message-input")) {
      // Passes the id's text after its last hyphen, so "chat-42" gives "42"; an id with no hyphen
      // is passed whole.
      SendMessageFieldItem(content.id.substringAfterLast('-'), onEvent)
    }
  }
}

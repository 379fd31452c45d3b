package au.com.cytezo.flatmates.sdui.initial.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import au.com.cytezo.flatmates.sdui.extensions.presentation.getArgument
import au.com.cytezo.flatmates.sdui.foundation.presentation.SendMessageFieldItem
import au.com.cytezo.flatmates.sdui.foundation.presentation.ViewDispatcher
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEvent

import protobufs.ComponentViewModel

@Composable
fun DetailsScreen(
  navController: NavHostController,
  targetId: String?,
  onEvent: (event: SDUIEvent) -> Unit,
) {
  Column(verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start) {
    // A null targetId, or no argument stored under it, leaves content null, so the screen draws
    // nothing. Read once, while this is the current entry: as it is popped, the entry below it is
    // no longer the previous one, yet it is drawn until its exit animation ends.
    val content = remember { targetId?.let { navController.getArgument<ComponentViewModel>(it) } }

    Box(
      modifier = Modifier.weight(1f),
      contentAlignment = Alignment.TopStart
    ) {
      content?.let {
        it.ViewDispatcher(navController, onEvent)
      }
    }

    // content is only non-null when targetId is non-null, so the !! below cannot throw. The "==
    // true" treats null content as no message field.
    if (content?.keys?.contains("android-message-input") == true) {
      SendMessageFieldItem(targetId!!.substringAfterLast('-'), onEvent)
    }
  }
}

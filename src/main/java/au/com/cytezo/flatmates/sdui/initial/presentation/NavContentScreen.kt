/*
 * Renders the navigation parts of a server-driven view model by finding the regular and deeplink
 * nav contents and drawing each one that exists.
 */
package au.com.cytezo.flatmates.sdui.initial.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import au.com.cytezo.flatmates.sdui.extensions.data.findDeeplinkNavContent
import au.com.cytezo.flatmates.sdui.extensions.data.findNavContent
import au.com.cytezo.flatmates.sdui.foundation.presentation.ViewDispatcher
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEvent

import protobufs.ComponentViewModel

@Composable
fun NavContentScreen(
    navController: NavHostController,
    content: ComponentViewModel,
    onEvent: (SDUIEvent) -> Unit
) {
    content.findNavContent()?.let {
        it.ViewDispatcher(
            navController = navController,
            onEvent = onEvent
        )
    }

    // Both lookups are independent, so a model may render both, either or neither.
    content.findDeeplinkNavContent()?.let {
        it.ViewDispatcher(navController = navController, onEvent = onEvent)
    }
}

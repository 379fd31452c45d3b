/*
 * Renders a navigation item by dispatching its content view, then its deeplink view, through
 * ViewDispatcher with the same controller and event callback; each part is skipped when it or the
 * nav item model is null.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEvent
import protobufs.ComponentViewModel

@Composable
internal fun NavContentItem(
    content: ComponentViewModel,
    navController: NavHostController,
    onEvent: (SDUIEvent) -> Unit,
) {
    content.navItemViewModel?.content?.let { contentView ->
        contentView.ViewDispatcher(
            navController = navController,
            onEvent = onEvent,
        )
    }

    content.navItemViewModel?.deeplink?.let { deeplink ->
        deeplink.ViewDispatcher(
            navController = navController,
            onEvent = onEvent
        )
    }

}

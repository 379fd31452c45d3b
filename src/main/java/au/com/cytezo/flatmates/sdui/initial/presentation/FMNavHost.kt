package au.com.cytezo.flatmates.sdui.initial.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import au.com.cytezo.flatmates.sdui.extensions.data.findNavViewModel
import au.com.cytezo.flatmates.sdui.foundation.domain.updateStateTree
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEvent

import protobufs.ComponentViewModel

/**
 * Route of a tree without a nav view: the whole tree on one screen.
 */
private const val CONTENT_ROUTE = "content"

/**
 * Route a link opens as "details/<id>"; <id> names the argument the link stored its destination
 * under.
 */
private const val DETAILS_ROUTE = "details/{id}"

/**
 * Each nav item's title is its route. A tree with a nav view starts on the selected item, or on
 * the first one when no title matches the selection; any other tree starts on [CONTENT_ROUTE].
 */
@Composable
fun FMNavHost(
    navController: NavHostController,
    content: ComponentViewModel,
    onEvent: (SDUIEvent) -> Unit,
) {
    val navViewModel = content.findNavViewModel()?.navViewModel
    val titles = navViewModel?.items?.mapNotNull { it.navItemViewModel?.title }.orEmpty()
    // Kept while the titles stay the same, so a later change of selection does not swap the start
    // destination, which would reset the back stack.
    val startRoute = remember(titles) {
        navViewModel?.selectedId?.takeIf { it in titles } ?: titles.firstOrNull() ?: CONTENT_ROUTE
    }

    NavHost(navController = navController, startDestination = startRoute) {
        composable(CONTENT_ROUTE) {
            ContentScreen(navController, content, onEvent)
        }
        titles.forEach { title ->
            composable(title) {
                // The shown route is the selected item, also after going back to it.
                updateStateTree(title, content)
                NavContentScreen(navController, content, onEvent)
            }
        }
        composable(DETAILS_ROUTE) { backStackEntry ->
            DetailsScreen(navController, backStackEntry.arguments?.getString("id"), onEvent)
        }
    }
}

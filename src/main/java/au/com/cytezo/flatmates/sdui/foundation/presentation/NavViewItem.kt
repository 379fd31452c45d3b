/*
 * Draws a bottom navigation bar from a server-supplied component model, with one item for each
 * entry in its nav view model's items list. Each item's title is also used as its navigation
 * route, so an item is selected when its title equals the route of the current back stack entry. A
 * click navigates to that title and then passes the title and the whole content to
 * updateStateTree. Icons come from a fixed name-to-icon table that falls back to Search.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import au.com.cytezo.flatmates.sdui.extensions.presentation.applyModifiers
import au.com.cytezo.flatmates.sdui.foundation.domain.updateStateTree
import protobufs.ComponentViewModel

@Composable
fun NavViewItem(
  content: ComponentViewModel,
  navController: NavHostController,
) {

  BottomNavigation {

    // Read once per bar, so every item compares against the same route; when there is no back
    // stack entry it is null, and no item is selected because titles are never null.
    val currentRoute = currentRoute(controller = navController)
    content
      .navViewModel
      ?.items
      ?.forEach { navViewItem ->

        val title = navViewItem.navItemViewModel?.title ?: ""
        // A missing icon name becomes "magnifyingglass", which maps to Search, the same icon an
        // unknown name gets.
        val navIcon = getIcon(
          name = navViewItem.navItemViewModel?.icon ?: "magnifyingglass"
        )

        BottomNavigationItem(
          selected = title == currentRoute,
          onClick = {
            navController.navigate(title) {
              // Popping back to the start destination stops repeated tab switches from stacking
              // destinations on the back stack.
              popUpTo(navController.graph.startDestinationId)
              // Tapping the tab that is already showing reuses the top destination instead of
              // pushing a second copy.
              launchSingleTop = true
            }
            updateStateTree(
              title,
              content
            )
          },
          icon = {
            Icon(
              imageVector = navIcon,
              contentDescription = title,
              modifier = Modifier.applyModifiers(navViewItem.modifiers)
            )
          },
          label = { Text(title) }
        )
      }
  }
}

/**
 * Example: "star" gives Icons.Filled.Star, while "home" hits the else branch and gives
 * Icons.Filled.Search.
 */
private fun getIcon(name: String): ImageVector {
  return when (name) {
    "magnifyingglass" -> Icons.Filled.Search
    "person" -> Icons.Filled.Face
    "star" -> Icons.Filled.Star
    "message" -> Icons.Filled.Email
    else -> Icons.Filled.Search
  }
}

@Composable
private fun currentRoute(
  controller: NavHostController,
): String? {
  // Observed as Compose state, so the bar recomposes and moves the selection whenever the
  // destination changes.
  val navBackStackEntry by controller.currentBackStackEntryAsState()
  return navBackStackEntry
    ?.destination
    ?.route
}

/*
 * Picks the outer frame for the content: if the content model reports bottom navigation, a
 * Scaffold hosts FMNavHost with NavViewItem as its bottom bar; otherwise FMNavHost sits in a plain
 * Surface.
 */
package au.com.cytezo.flatmates.sdui.initial.presentation

import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import au.com.cytezo.flatmates.sdui.extensions.data.hasBottomNavigation
import au.com.cytezo.flatmates.sdui.foundation.presentation.NavViewItem
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEvent

import protobufs.ComponentViewModel

@Composable
fun MainScreen(navController: NavHostController, content: ComponentViewModel, onEvent: (SDUIEvent) -> Unit) {

    // Read on each recomposition, so a new content value can switch between the two layouts.
    val isBottomNavEnabled = content.hasBottomNavigation()

    if (isBottomNavEnabled) {
        // The bar and the host receive the same navController instance.
        Scaffold(
            bottomBar = {
                NavViewItem(content = content, navController = navController)
            }
        ) {
            FMNavHost(navController = navController, content = content, onEvent = onEvent)
        }
    } else {
        Surface(content = {
            FMNavHost(navController = navController, content = content, onEvent = onEvent)
        })
    }
}

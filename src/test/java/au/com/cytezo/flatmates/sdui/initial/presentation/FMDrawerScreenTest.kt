/*
 * Composes FMDrawerScreen with two nav tabs and a view model, then opens a details route from the
 * second tab. It checks that a link deactivation asking to go back, followed by a later
 * recomposition, leaves the navigation on that tab. The two rules are ordered. The first registers
 * ComponentActivity with Robolectric's package manager, so the compose rule, second in order, can
 * launch it.
 */
package au.com.cytezo.flatmates.sdui.initial.presentation

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.sdui.extensions.presentation.putArgument
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEffect
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEvent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import protobufs.ComponentViewModel
import protobufs.NavItemViewModel
import protobufs.NavViewModel

@RunWith(RobolectricTestRunner::class)
class FMDrawerScreenTest {

    /** Registers the activity the compose rule starts, as ui-test-manifest's manifest does on a device. */
    @get:Rule(order = 0)
    val hostActivity = TestRule { base, _ ->
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        base
    }

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun goingBackFromDetailsOpenedInASecondTabReturnsToThatTab() {
        val viewModel = SDUIViewModel(ServiceLocator.socketService, ServiceLocator.prefStoreManager, null)
        // Tab titles double as route names, which navigate("Archive") below relies on.
        val tabs = listOf("Inbox", "Archive").map { ComponentViewModel(navItemViewModel = NavItemViewModel(title = it, icon = "message")) }
        val content = ComponentViewModel(navViewModel = NavViewModel(items = tabs.toMutableList()))
        lateinit var navController: NavHostController
        compose.setContent {
            navController = rememberNavController()
            FMDrawerScreen(navController, content, viewModel, viewModel::onViewEvent)
        }
        compose.runOnIdle {
            navController.navigate("Archive")
            // As a link does: its destination goes under its id, then the details route opens it.
            navController.putArgument("conversation", ComponentViewModel(id = "conversation"))
            navController.navigate("details/conversation")
        }

        // A link's destination turned inactive asks to go back; a menu opening later recomposes the screen.
        compose.runOnIdle { viewModel.onEffects(SDUIEffect.OnSetActiveStateEffect(needBack = true)) }
        // Waiting here lets the back navigation finish before the menu event, so the recomposition
        // that follows sees the popped stack.
        compose.waitForIdle()
        compose.runOnIdle { viewModel.onViewEvent(SDUIEvent.OnShowBottomSheet(listOf(), ComponentViewModel(id = "menu"))) }
        compose.waitForIdle()
        // Details is popped back to Archive, and the later recomposition leaves it there rather
        // than moving to the first tab.
        assertEquals("Archive", navController.currentDestination?.route)
    }
}

package au.com.cytezo.flatmates.sdui.initial.presentation

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The hosting activity's back-press dispatcher, provided by BaseSDUIFragment. Reading it where
 * nothing provides it throws.
 */
val LocalBackPressedDispatcher: ProvidableCompositionLocal<OnBackPressedDispatcher> =
    staticCompositionLocalOf { error("No OnBackPressedDispatcher provided") }

/**
 * While in composition, every back press calls the latest [onBack] instead of the callbacks added
 * before it (such as the nav host's); the callback is removed when this leaves composition.
 */
@Composable
fun BackPressHandler(onBack: () -> Unit) {
    val currentOnBack by rememberUpdatedState(onBack)
    val callback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBack()
            }
        }
    }
    val dispatcher = LocalBackPressedDispatcher.current
    DisposableEffect(dispatcher) {
        dispatcher.addCallback(callback)
        onDispose { callback.remove() }
    }
}

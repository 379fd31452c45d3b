package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared composable lambda instances used by the app bar and its previews,
 * each registered under a fixed key.
 */
@Suppress("UNCHECKED_CAST", "ObjectPropertyName")
internal object `ComposableSingletons$FlatmatesAppBarKt` {
    /**
     * Empty row content that renders nothing.
     */
    val `lambda-1`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -985533021, false, rowContent { }
    ).asRowContent()

    val `lambda-2`: @Composable () -> Unit = composableLambdaInstance(
        -985532171, false, content {
            Icon(Icons.Filled.ArrowBack, "Back Button", tint = MaterialTheme.colors.primary)
        }
    ) as @Composable () -> Unit

    val `lambda-3`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -985531833, false, rowContent {
            Text("Preview!")
        }
    ).asRowContent()

    /**
     * Reads `lambda-3` while initialising, so it must stay declared after it: object properties
     * initialise top to bottom, and moving it earlier would pass null as actions.
     */
    val `lambda-4`: @Composable () -> Unit = composableLambdaInstance(
        -985531407, false, content {
            FlatmatesAppBar(
                showBackButton = true,
                onBackPress = {

                },
                content = `lambda-3`
            )
        }
    ) as @Composable () -> Unit

    val `lambda-5`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -985531069, false, rowContent {
            Text("Preview!")
        }
    ).asRowContent()

    /**
     * Same rule as `lambda-4`: `lambda-5` must be declared above this property.
     */
    val `lambda-6`: @Composable () -> Unit = composableLambdaInstance(
        -985531667, false, content {
            FlatmatesAppBar(
                showBackButton = true,
                onBackPress = {

                },
                content = `lambda-5`
            )
        }
    ) as @Composable () -> Unit

    /**
     * Returns the block as Any, so each property casts it back to its exact composable type;
     * rowContent only adds the RowScope receiver.
     */
    private fun content(block: @Composable () -> Unit): Any = block

    private fun rowContent(block: @Composable RowScope.() -> Unit): Any = block

    /**
     * An unchecked cast back to row content. A ComposableLambda is a Function3 too, but an `as` to
     * a function type checks the arity Kotlin reads off its first FunctionN interface (2) and throws.
     */
    private fun <T> Any.asRowContent(): T = this as T
}

@file:JvmName("FlatmatesAppBarKt")

package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Top bar: a back button calling [onBackPress] when [showBackButton] is set, then [leftContent] in
 * the title slot, and [content] at the end of the bar. Both slots default to the empty row
 * content. The back icon and that empty content are the shared lambdas in
 * ComposableSingletons$FlatmatesAppBarKt, which is why this file is not named FlatmatesAppBar.kt:
 * the Compose compiler would emit a second class of that name for it.
 */
@Composable
fun FlatmatesAppBar(
    showBackButton: Boolean,
    onBackPress: () -> Unit,
    leftContent: @Composable RowScope.() -> Unit = `ComposableSingletons$FlatmatesAppBarKt`.`lambda-1`,
    content: @Composable RowScope.() -> Unit = `ComposableSingletons$FlatmatesAppBarKt`.`lambda-1`,
) {
    // The bar uses the background colour, since the back icon is tinted with the primary colour
    // that TopAppBar would otherwise use as its background.
    TopAppBar(
        title = { Row(verticalAlignment = Alignment.CenterVertically, content = leftContent) },
        navigationIcon = if (showBackButton) {
            { IconButton(onClick = onBackPress, content = `ComposableSingletons$FlatmatesAppBarKt`.`lambda-2`) }
        } else {
            null
        },
        actions = content,
        backgroundColor = MaterialTheme.colors.background,
    )
}

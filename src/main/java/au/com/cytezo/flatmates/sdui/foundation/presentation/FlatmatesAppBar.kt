package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Top bar: a back button calling [onBackPress] when [showBackButton] is set, then [leftContent] in
 * the title slot, and [content] at the end of the bar. Both slots default to empty row content.
 */
@Composable
fun FlatmatesAppBar(
    showBackButton: Boolean,
    onBackPress: () -> Unit,
    leftContent: @Composable RowScope.() -> Unit = { },
    content: @Composable RowScope.() -> Unit = { },
) {
    // The bar uses the background colour, since the back icon is tinted with the primary colour
    // that TopAppBar would otherwise use as its background.
    TopAppBar(
        title = { Row(verticalAlignment = Alignment.CenterVertically, content = leftContent) },
        navigationIcon = if (showBackButton) {
            {
                IconButton(onClick = onBackPress) {
                    Icon(Icons.Filled.ArrowBack, "Back Button", tint = MaterialTheme.colors.primary)
                }
            }
        } else {
            null
        },
        actions = content,
        backgroundColor = MaterialTheme.colors.background,
    )
}

@Composable
private fun FlatmatesAppBarPreview() {
    FlatmatesAppBar(
        showBackButton = true,
        onBackPress = {

        },
        content = {
            Text("Preview!")
        }
    )
}

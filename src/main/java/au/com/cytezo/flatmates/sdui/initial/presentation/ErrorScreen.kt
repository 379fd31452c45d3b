/*
 * Renders an error state from a ready-made message string, with no state, retry action or
 * callbacks of its own.
 */
package au.com.cytezo.flatmates.sdui.initial.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Fills the whole available space and shows the error message centred in it, as LoadingScreen
 * does with its spinner.
 */
@Composable
fun ErrorScreen(error: String) {
    // Padding comes after the fill modifiers, so it sits inside the full-size bounds and long
    // messages wrap 16dp short of the edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TextAlign.Center centres each wrapped line. The Column's alignment only centres the text
        // block, so multi-line messages would otherwise sit left-aligned within it.
        Text(text = error, color = MaterialTheme.colors.error, textAlign = TextAlign.Center)
    }
}

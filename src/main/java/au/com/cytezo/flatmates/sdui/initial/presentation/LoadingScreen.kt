/*
 * Fills all the width and height it is given and centres an indeterminate circular progress
 * indicator in it, both vertically and horizontally.
 */
package au.com.cytezo.flatmates.sdui.initial.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun LoadingScreen() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no progress value passed, the indicator keeps spinning until the caller stops
        // showing this screen.
        CircularProgressIndicator()
    }
}

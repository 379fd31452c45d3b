package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsWithImePadding

/**
 * Message field with a send button. Sending passes the typed text to [onMessage] and clears the
 * field; the button is disabled while the text is blank. The row keeps clear of the navigation bar
 * and the keyboard through the window insets the hosting fragment provides.
 */
@Composable
fun UserInput(
    onMessage: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    var text by remember { mutableStateOf("") }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsWithImePadding()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.weight(1f),
            placeholder = { Text("Message") }
        )
        IconButton(
            onClick = {
                onMessage(text)
                text = ""
            },
            enabled = text.isNotBlank()
        ) {
            Icon(Icons.Filled.Send, contentDescription = "Send", tint = MaterialTheme.colors.primary)
        }
    }
}

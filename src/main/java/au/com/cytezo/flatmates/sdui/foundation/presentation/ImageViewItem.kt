/*
 * Shows a server-described image: Coil loads its URL with a crossfade and a placeholder drawable,
 * and the painter is drawn inside the caller's modifier, scaled to fit.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import au.com.cytezo.flatmates.R
import coil.compose.rememberImagePainter
import protobufs.ImageViewModel

@Composable
internal fun ImageViewItem(
    viewModel: ImageViewModel,
    modifier: Modifier,
    onAppeared: (MutableState<Boolean>) -> Unit,
) {
    val isPresented = remember { mutableStateOf(false) }
    // Runs on every composition, but remember hands the caller the same state object each time.
    onAppeared(isPresented)
    val painter = rememberImagePainter(
        data = viewModel.url,
        builder = {
            crossfade(true)
            placeholder(R.drawable.ic_placeholder)
        }
    )
    Image(painter = painter, contentDescription = null, modifier = modifier, contentScale = ContentScale.Fit)
}

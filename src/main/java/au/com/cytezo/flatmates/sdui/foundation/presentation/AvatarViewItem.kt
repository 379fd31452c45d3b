/*
 * Shows an avatar image that Coil loads from the view model's URL, fading in over a placeholder
 * drawable and scaled with ContentScale.Fit. A remembered boolean state is passed to onAppeared so
 * the caller can set or observe it.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import au.com.cytezo.flatmates.R
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import protobufs.AvatarViewModel

@Composable
fun AvatarViewItem(
    viewModel: AvatarViewModel,
    modifier: Modifier,
    onAppeared: (MutableState<Boolean>) -> Unit
) {
    val avatarAppeared = remember { mutableStateOf(false) }
    // onAppeared runs on every recomposition, and each call receives the same remembered state
    // instance.
    onAppeared(avatarAppeared)
    val url = viewModel.url
    // The loader comes from the composition local, so whichever loader is provided higher in the
    // tree is used.
    val imageLoader = LocalImageLoader.current
    val painter =
        rememberImagePainter(
            request =
            ImageRequest.Builder(LocalContext.current)
                .data(url)
                .crossfade(true)
                .placeholder(R.drawable.ic_placeholder)
                .build(), imageLoader
        )


    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}

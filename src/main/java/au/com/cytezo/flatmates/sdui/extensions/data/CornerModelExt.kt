/*
 * Turns a corner model into a Compose rounded shape. A set all value fills every corner and
 * overrides the per-corner values. Otherwise each corner takes its own value, or 0 dp when it is
 * absent.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import protobufs.CornerModel

fun CornerModel.toCornerRadius(): RoundedCornerShape {
    // Initialize all corners to zero
    var topLeft = 0.dp
    var topRight = 0.dp
    var bottomLeft = 0.dp
    var bottomRight = 0.dp

    if (this.all != null) {
        this.all?.let {
            topLeft = it.cornerDp()
            topRight = it.cornerDp()
            bottomLeft = it.cornerDp()
            bottomRight = it.cornerDp()
        }
    } else {
        topLeft = this.topLeft?.cornerDp() ?: 0.dp
        topRight = this.topRight?.cornerDp() ?: 0.dp
        bottomLeft = this.bottomLeft?.cornerDp() ?: 0.dp
        bottomRight = this.bottomRight?.cornerDp() ?: 0.dp
    }

    // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart, hence bottomRight before
    // bottomLeft. As start and end sizes, they mirror in right-to-left layouts.
    return RoundedCornerShape(
        topLeft,
        topRight,
        bottomRight,
        bottomLeft
    )
}

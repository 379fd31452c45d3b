/*
 * Converts a frame model into Compose padding, with left and right becoming start and end.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import protobufs.FrameModel

internal fun FrameModel.toPadding() : PaddingValues {
    var left = 0.dp
    var right = 0.dp
    var top = 0.dp
    var bottom = 0.dp

    // Only one branch applies. all wins over leftRight, which wins over topBottom, and the four
    // single sides are read only when none of those is set. So a frame with both all and left set
    // ignores left, and any side a branch leaves out stays at 0.dp.
    when {
        all != null -> all?.let {
            left = it.paddingDp()
            right = it.paddingDp()
            top = it.paddingDp()
            bottom = it.paddingDp()
        }

        leftRight != null -> leftRight?.let {
            left = it.paddingDp()
            right = it.paddingDp()
        }

        topBottom != null -> topBottom?.let {
            top = it.paddingDp()
            bottom = it.paddingDp()
        }

        else -> {
            this.left?.let { left = it.paddingDp() }
            this.right?.let { right = it.paddingDp() }
            this.top?.let { top = it.paddingDp() }
            this.bottom?.let { bottom = it.paddingDp() }
        }
    }

    return PaddingValues(
        start = left,
        top = top,
        end = right,
        bottom = bottom
    )
}

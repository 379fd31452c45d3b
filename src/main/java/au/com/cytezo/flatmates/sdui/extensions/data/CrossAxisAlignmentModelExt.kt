/*
 * Maps the cross-axis alignment enum to Compose alignments for both axes: START means top or
 * start, and END means bottom or end. The horizontal Start and End follow layout direction, so
 * they swap in right-to-left layouts.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import androidx.compose.ui.Alignment
import enums.crossAxisAlignment.CrossAxisAlignmentModel

fun CrossAxisAlignmentModel.toVerticalAlignment(): Alignment.Vertical {
    return when (this) {
        CrossAxisAlignmentModel.CENTER -> Alignment.CenterVertically
        CrossAxisAlignmentModel.START -> Alignment.Top
        CrossAxisAlignmentModel.END -> Alignment.Bottom
    }
}

fun CrossAxisAlignmentModel.toHorizontalAlignment(): Alignment.Horizontal {
    return when (this) {
        CrossAxisAlignmentModel.CENTER -> Alignment.CenterHorizontally
        CrossAxisAlignmentModel.START -> Alignment.Start
        CrossAxisAlignmentModel.END -> Alignment.End
    }
}

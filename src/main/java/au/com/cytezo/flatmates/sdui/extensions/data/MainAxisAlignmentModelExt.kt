/*
 * Maps a main-axis alignment enum to a Compose arrangement, in a horizontal form for rows and a
 * vertical form for columns.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import androidx.compose.foundation.layout.Arrangement
import enums.mainAxisAlignment.MainAxisAlignmentModel

internal fun MainAxisAlignmentModel.toHorizontalArrangement(): Arrangement.Horizontal {
    return when (this) {
        MainAxisAlignmentModel.SPACE_BETWEEN -> Arrangement.SpaceBetween
        MainAxisAlignmentModel.SPACE_EVENLY -> Arrangement.SpaceEvenly
        MainAxisAlignmentModel.START -> Arrangement.Start
        MainAxisAlignmentModel.END -> Arrangement.End
        MainAxisAlignmentModel.CENTER -> Arrangement.Center
    }
}

/**
 * START and END become Top and Bottom here, since vertical arrangements have no layout direction.
 * The spacing and centre values match the horizontal ones.
 */
internal fun MainAxisAlignmentModel.toVerticalArrangement(): Arrangement.Vertical {
    return when (this) {
        MainAxisAlignmentModel.START -> Arrangement.Top
        MainAxisAlignmentModel.END -> Arrangement.Bottom
        MainAxisAlignmentModel.CENTER -> Arrangement.Center
        MainAxisAlignmentModel.SPACE_BETWEEN -> Arrangement.SpaceBetween
        MainAxisAlignmentModel.SPACE_EVENLY -> Arrangement.SpaceEvenly
    }
}

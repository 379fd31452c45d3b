/*
 * Maps the six font weight enum values to Compose FontWeight constants, with REGULAR becoming
 * FontWeight.Normal. The exhaustive when makes any new enum value a compile error until it is
 * mapped.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import androidx.compose.ui.text.font.FontWeight
import enums.FontWeightModel

internal fun FontWeightModel.toFontWeight(): FontWeight {
    return when (this) {
        FontWeightModel.BOLD -> FontWeight.Bold
        FontWeightModel.EXTRA_BOLD -> FontWeight.ExtraBold
        FontWeightModel.LIGHT -> FontWeight.Light
        FontWeightModel.EXTRA_LIGHT -> FontWeight.ExtraLight
        FontWeightModel.SEMI_BOLD -> FontWeight.SemiBold
        FontWeightModel.REGULAR -> FontWeight.Normal
    }
}

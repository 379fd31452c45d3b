/*
 * Typography for the Material theme: only body1 is set, at 16sp and normal weight in the default
 * font family. Every other text style keeps the Material defaults.
 */
package au.com.cytezo.flatmates.sdui.theming

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val typography: Typography = Typography(
    body1 = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    )
)

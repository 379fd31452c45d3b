/*
 * Maps each SizeModel step to a Compose unit in three separate tables: corner radius, padding and
 * font size. Each when covers every enum value without an else branch, so a new SizeModel value
 * will not compile until all three tables list it.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import enums.SizeModel

fun SizeModel.cornerDp() = when (this) {
    SizeModel.TWO_EXTRA_SMALL -> 2.dp
    SizeModel.EXTRA_SMALL -> 4.dp
    SizeModel.SMALL -> 6.dp
    SizeModel.MEDIUM -> 8.dp
    SizeModel.LARGE -> 12.dp
    SizeModel.EXTRA_LARGE -> 16.dp
    SizeModel.TWO_EXTRA_LARGE -> 24.dp
    SizeModel.THREE_EXTRA_LARGE -> 48.dp
}

/**
 * Padding doubles at every step, from 2.dp at TWO_EXTRA_SMALL to 256.dp at THREE_EXTRA_LARGE.
 */
fun SizeModel.paddingDp() = when (this) {
    SizeModel.TWO_EXTRA_SMALL -> 2.dp
    SizeModel.EXTRA_SMALL -> 4.dp
    SizeModel.SMALL -> 8.dp
    SizeModel.MEDIUM -> 16.dp
    SizeModel.LARGE -> 32.dp
    SizeModel.EXTRA_LARGE -> 64.dp
    SizeModel.TWO_EXTRA_LARGE -> 128.dp
    SizeModel.THREE_EXTRA_LARGE -> 256.dp
}

/**
 * Font sizes rise by 4sp per step up to EXTRA_LARGE (24.sp), then jump to 32.sp and 48.sp.
 */
fun SizeModel.toFontSize(): TextUnit {
    return when (this) {
        SizeModel.TWO_EXTRA_SMALL -> 4.sp
        SizeModel.EXTRA_SMALL -> 8.sp
        SizeModel.SMALL -> 12.sp
        SizeModel.MEDIUM -> 16.sp
        SizeModel.LARGE -> 20.sp
        SizeModel.EXTRA_LARGE -> 24.sp
        SizeModel.TWO_EXTRA_LARGE -> 32.sp
        SizeModel.THREE_EXTRA_LARGE -> 48.sp
    }
}

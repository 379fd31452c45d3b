/*
 * Converts a text view model into Compose text settings: a TextStyle built from italics, weight
 * and a size from the SizeModel font table, plus a line limit and an alignment.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import enums.TextAlignmentModel
import protobufs.TextViewModel

fun TextViewModel.toTextStyle(): TextStyle {
    return TextStyle(
        fontStyle = if (italic) FontStyle.Italic else FontStyle.Normal,
        fontWeight = fontWeight.toFontWeight(),
        fontSize = fontSize.toFontSize()
    )
}

fun TextViewModel.toMaxLines(): Int {
    // A null maxLines means no limit, expressed as Int.MAX_VALUE.
    return maxLines ?: Int.MAX_VALUE
}

fun TextViewModel.toTextAlignment(): TextAlign {
    return when (alignment) {
        TextAlignmentModel.LEFT -> TextAlign.Left
        TextAlignmentModel.CENTER -> TextAlign.Center
        TextAlignmentModel.RIGHT -> TextAlign.Right
    }
}

/*
 * Builds a fixed component tree that shows the receiver string as a rounded message bubble aligned
 * to the end of a row. The text component sits inside a vertical stack, and that stack is the
 * single item of a horizontal stack. Each level carries its own margin and alignment.
 */
package au.com.cytezo.flatmates.sdui.foundation.domain

import enums.ColorTokenModel
import enums.FontWeightModel
import enums.SizeModel
import enums.VisibilityModel
import enums.crossAxisAlignment.CrossAxisAlignmentModel
import enums.mainAxisAlignment.MainAxisAlignmentModel

import protobufs.ComponentViewModel
import protobufs.CornerModel
import protobufs.FrameModel
import protobufs.ModifierModel
import protobufs.TextViewModel
import protobufs.XStackViewModel
import protobufs.YStackViewModel

fun String.createMessage(): ComponentViewModel {
    // Innermost text node, with large corners, a BACKGROUND_3 fill and medium top padding inside
    // it.
    val serverComponent = ComponentViewModel(
        modifiers = ModifierModel(
            cornerRadius = CornerModel(
                all = SizeModel.LARGE
            ),
            padding = FrameModel(
                top = SizeModel.MEDIUM
            ),
            visibility = VisibilityModel.VISIBLE,
            backgroundColor = ColorTokenModel.BACKGROUND_3
        ),
        textViewModel = TextViewModel(
            text = this@createMessage,
            fontSize = SizeModel.MEDIUM,
            color = ColorTokenModel.TEXT_3,
            fontWeight = FontWeightModel.REGULAR
        )
    )

    // The outer row aligns its content to the end. A large left margin is set again on the child,
    // so the bubble is inset twice.
    return ComponentViewModel(
        modifiers = ModifierModel(
            margin = FrameModel(
                left = SizeModel.LARGE
            ),
            visibility = VisibilityModel.VISIBLE
        ),
        xStackViewModel = XStackViewModel(
            mainAxisAlignment = MainAxisAlignmentModel.END,
            crossAxisAlignment = CrossAxisAlignmentModel.START
        ).also {
            // items is appended to after construction, so each stack holds exactly one child.
            it.items += ComponentViewModel(
                modifiers = ModifierModel(
                    margin = FrameModel(
                        left = SizeModel.LARGE,
                    )
                ),
                yStackViewModel = YStackViewModel(
                    mainAxisAlignment = MainAxisAlignmentModel.CENTER,
                    crossAxisAlignment = CrossAxisAlignmentModel.END
                ).also {
                    it.items += serverComponent
                }
            )
        }
    )
}

/*
 * Turns server-sent modifier and action models into Compose Modifier chains. applyModifiers is the
 * entry point: it applies outer spacing, fixed size, size tokens, clipping, background and inner
 * spacing in a fixed order, and each step returns the receiver unchanged when its model is null.
 * applyClickActions separately attaches a click handler that passes the chosen action's effects to
 * a caller-supplied callback.
 */
package au.com.cytezo.flatmates.sdui.extensions.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import au.com.cytezo.flatmates.sdui.extensions.data.toCornerRadius
import au.com.cytezo.flatmates.sdui.extensions.data.toPadding

import enums.ColorTokenModel
import enums.DimensionTokenModel
import enums.TriggerModel

import protobufs.ActionModel
import protobufs.CornerModel
import protobufs.DimensionModel
import protobufs.EffectModel
import protobufs.FrameModel
import protobufs.ModifierModel

fun Modifier.applyClickActions(
    actions: List<ActionModel>,
    onTapped: (List<EffectModel>) -> Unit
): Modifier {
    var clickAction: (() -> Unit)? = null
    // Only the last action decides: a non-press trigger clears any earlier press action
    actions.map { action ->
        when (action.trigger) {
            // For example, triggers [ON_PRESS, other] leave no click handler, while [other,
            // ON_PRESS] attach the second action's effects.
            TriggerModel.ON_PRESS -> {
                clickAction = { onTapped(action.effects) }
            }
            else -> {
                clickAction = null
            }
        }
    }
    // A var written inside a lambda cannot be smart-cast, so the null check works on this local
    // copy.
    val action = clickAction
    return if (action == null) {
        this
    } else {
        clickable(onClick = action)
    }
}

fun Modifier.applyBackground(
    backgroundColor: ColorTokenModel?,
): Modifier = composed {
    // Inside composed, this block runs during composition for each element the modifier is applied
    // to.
    if (backgroundColor == null) this else background(backgroundColor.toColor())
}

fun Modifier.applySize(
    dimensionModel: DimensionModel?
): Modifier {
    // Both values must be present: widthValue 40 with no heightValue gives no fixed size at all,
    // not a 40.dp width.
    val width = dimensionModel?.widthValue?.dp
    val height = dimensionModel?.heightValue?.dp
    return if (width == null || height == null) this else {
        then(Modifier.width(width)).then(Modifier.height(height))
    }
}

fun Modifier.applyModifiers(
    modifiers: ModifierModel?,
): Modifier {
    if (modifiers == null) return this

    // Order matters in Compose: the first padding sits outside the clip and background and acts as
    // a margin, while the last padding lies inside them. Clipping comes before the background so
    // the fill follows the rounded shape. Fixed sizes are applied before the FIT_CONTENT and
    // FILL_AVAILABLE tokens.
    return applyMargin(modifiers.margin)
        .applySize(modifiers.dimension)
        .applyDimension(modifiers.dimension)
        .applyCornerRadius(modifiers.cornerRadius)
        .applyBackground(modifiers.backgroundColor)
        .applyMargin(modifiers.padding)
}

private fun Modifier.applyMargin(
    margin: FrameModel?,
): Modifier {
    return if (margin != null) {
        then(Modifier.padding(margin.toPadding()))
    } else {
        this
    }
}

private fun Modifier.applyCornerRadius(
    cornerRadius: CornerModel?,
): Modifier {
    return if (cornerRadius != null) {
        then(Modifier.clip(cornerRadius.toCornerRadius()))
    } else {
        this
    }
}

private fun Modifier.applyDimension(
    dimensionModel: DimensionModel?,
): Modifier {
    return if (dimensionModel != null) {
        heightToken(dimensionModel.heightToken)
            .widthToken(dimensionModel.widthToken)
    } else {
        this
    }
}

/**
 * The when is exhaustive over the nullable enum, so a new DimensionTokenModel constant will not
 * compile until it is handled here and in heightToken.
 */
private fun Modifier.widthToken(dimensionTokenModel: DimensionTokenModel?): Modifier = when (dimensionTokenModel) {
    null -> this
    DimensionTokenModel.FIT_CONTENT -> then(Modifier.wrapContentWidth())
    DimensionTokenModel.FILL_AVAILABLE -> then(Modifier.fillMaxWidth())
}

private fun Modifier.heightToken(dimensionTokenModel: DimensionTokenModel?): Modifier = when (dimensionTokenModel) {
    null -> this
    DimensionTokenModel.FIT_CONTENT -> then(Modifier.wrapContentHeight())
    DimensionTokenModel.FILL_AVAILABLE -> then(Modifier.fillMaxHeight())
}

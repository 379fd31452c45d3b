/*
 * Resolves a ColorTokenModel to a Compose Color during composition. Each token takes its value by
 * one of two routes. Some read a slot of MaterialTheme.colors, so they follow the palette of the
 * enclosing MaterialTheme. The rest choose between a paired _dark and _light constant from the
 * theming package, using the answer from isSystemInDarkTheme. Because the function is @Composable,
 * only other composable code can call it.
 */
package au.com.cytezo.flatmates.sdui.extensions.presentation

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import au.com.cytezo.flatmates.sdui.theming.accent1_dark
import au.com.cytezo.flatmates.sdui.theming.accent1_light
import au.com.cytezo.flatmates.sdui.theming.accent2_dark
import au.com.cytezo.flatmates.sdui.theming.accent2_light
import au.com.cytezo.flatmates.sdui.theming.accent3_dark
import au.com.cytezo.flatmates.sdui.theming.accent3_light
import au.com.cytezo.flatmates.sdui.theming.accent4_dark
import au.com.cytezo.flatmates.sdui.theming.accent4_light
import au.com.cytezo.flatmates.sdui.theming.accent5_dark
import au.com.cytezo.flatmates.sdui.theming.accent5_light
import au.com.cytezo.flatmates.sdui.theming.background3_dark
import au.com.cytezo.flatmates.sdui.theming.background3_light
import au.com.cytezo.flatmates.sdui.theming.background5_dark
import au.com.cytezo.flatmates.sdui.theming.background5_light
import au.com.cytezo.flatmates.sdui.theming.disabled1_dark
import au.com.cytezo.flatmates.sdui.theming.disabled1_light
import au.com.cytezo.flatmates.sdui.theming.disabled2_dark
import au.com.cytezo.flatmates.sdui.theming.disabled2_light
import au.com.cytezo.flatmates.sdui.theming.focus1_dark
import au.com.cytezo.flatmates.sdui.theming.focus1_light
import au.com.cytezo.flatmates.sdui.theming.focus2_dark
import au.com.cytezo.flatmates.sdui.theming.focus2_light
import au.com.cytezo.flatmates.sdui.theming.focus3_dark
import au.com.cytezo.flatmates.sdui.theming.focus3_light
import au.com.cytezo.flatmates.sdui.theming.hover1_dark
import au.com.cytezo.flatmates.sdui.theming.hover1_light
import au.com.cytezo.flatmates.sdui.theming.hover2_dark
import au.com.cytezo.flatmates.sdui.theming.hover2_light
import au.com.cytezo.flatmates.sdui.theming.hover3_dark
import au.com.cytezo.flatmates.sdui.theming.hover3_light
import au.com.cytezo.flatmates.sdui.theming.hover4_dark
import au.com.cytezo.flatmates.sdui.theming.hover4_light
import au.com.cytezo.flatmates.sdui.theming.hover5_dark
import au.com.cytezo.flatmates.sdui.theming.hover5_light
import au.com.cytezo.flatmates.sdui.theming.interactive1_dark
import au.com.cytezo.flatmates.sdui.theming.interactive1_light
import au.com.cytezo.flatmates.sdui.theming.interactive2_dark
import au.com.cytezo.flatmates.sdui.theming.interactive2_light
import au.com.cytezo.flatmates.sdui.theming.interactive3_dark
import au.com.cytezo.flatmates.sdui.theming.interactive3_light
import au.com.cytezo.flatmates.sdui.theming.isSystemInDarkTheme
import au.com.cytezo.flatmates.sdui.theming.link1_dark
import au.com.cytezo.flatmates.sdui.theming.link1_light
import au.com.cytezo.flatmates.sdui.theming.link2_dark
import au.com.cytezo.flatmates.sdui.theming.link2_light
import au.com.cytezo.flatmates.sdui.theming.selected1_dark
import au.com.cytezo.flatmates.sdui.theming.selected1_light
import au.com.cytezo.flatmates.sdui.theming.selected_disabled1_dark
import au.com.cytezo.flatmates.sdui.theming.selected_disabled1_light
import au.com.cytezo.flatmates.sdui.theming.text4_dark
import au.com.cytezo.flatmates.sdui.theming.text4_light
import au.com.cytezo.flatmates.sdui.theming.text5_dark
import au.com.cytezo.flatmates.sdui.theming.text5_light
import au.com.cytezo.flatmates.sdui.theming.ui1_dark
import au.com.cytezo.flatmates.sdui.theming.ui1_light
import au.com.cytezo.flatmates.sdui.theming.ui2_dark
import au.com.cytezo.flatmates.sdui.theming.ui2_light
import au.com.cytezo.flatmates.sdui.theming.ui3_dark
import au.com.cytezo.flatmates.sdui.theming.ui3_light
import au.com.cytezo.flatmates.sdui.theming.ui4_dark
import au.com.cytezo.flatmates.sdui.theming.ui4_light
import enums.ColorTokenModel

/**
 * The when is an expression with no else branch, so every ColorTokenModel constant needs its own
 * arm, and a token added to the enum without an arm here stops this from compiling. Only arms for
 * constant pairs call isSystemInDarkTheme, each at most once.
 */
@Composable
fun ColorTokenModel.toColor(): Color = when (this) {

    // TEXT_1 to TEXT_3 reuse the primary, primaryVariant and onPrimary slots, so a caller that
    // wraps content in a different MaterialTheme recolors these three text tokens along with the
    // primary colors.
    ColorTokenModel.TEXT_1 -> MaterialTheme.colors.primary
    ColorTokenModel.TEXT_2 -> MaterialTheme.colors.primaryVariant
    ColorTokenModel.TEXT_3 -> MaterialTheme.colors.onPrimary
    // From TEXT_4 on, pairs are picked by isSystemInDarkTheme alone: true yields the _dark
    // constant and false the _light one. A MaterialTheme override above this call leaves them
    // unchanged.
    ColorTokenModel.TEXT_4 -> if (isSystemInDarkTheme()) text4_dark else text4_light
    ColorTokenModel.TEXT_5 -> if (isSystemInDarkTheme()) text5_dark else text5_light

    // BACKGROUND_1 and BACKGROUND_2 follow the palette, while BACKGROUND_3 and BACKGROUND_5 use
    // constant pairs.
    ColorTokenModel.BACKGROUND_1 -> MaterialTheme.colors.background
    ColorTokenModel.BACKGROUND_2 -> MaterialTheme.colors.surface
    ColorTokenModel.BACKGROUND_3 -> if (isSystemInDarkTheme()) background3_dark else background3_light
    // BACKGROUND_4 and BACKGROUND_6 read onSurface and onBackground, so any edit to those palette
    // slots moves these background tokens with it.
    ColorTokenModel.BACKGROUND_4 -> MaterialTheme.colors.onSurface
    ColorTokenModel.BACKGROUND_5 -> if (isSystemInDarkTheme()) background5_dark else background5_light
    ColorTokenModel.BACKGROUND_6 -> MaterialTheme.colors.onBackground

    // Every interactive, UI and link token below is a fixed dark/light pair and does not follow
    // MaterialTheme.
    ColorTokenModel.INTERACTIVE_1 -> if (isSystemInDarkTheme()) interactive1_dark else interactive1_light
    ColorTokenModel.INTERACTIVE_2 -> if (isSystemInDarkTheme()) interactive2_dark else interactive2_light
    ColorTokenModel.INTERACTIVE_3 -> if (isSystemInDarkTheme()) interactive3_dark else interactive3_light

    ColorTokenModel.UI_1 -> if (isSystemInDarkTheme()) ui1_dark else ui1_light
    ColorTokenModel.UI_2 -> if (isSystemInDarkTheme()) ui2_dark else ui2_light
    ColorTokenModel.UI_3 -> if (isSystemInDarkTheme()) ui3_dark else ui3_light
    ColorTokenModel.UI_4 -> if (isSystemInDarkTheme()) ui4_dark else ui4_light

    ColorTokenModel.LINK_1 -> if (isSystemInDarkTheme()) link1_dark else link1_light
    ColorTokenModel.LINK_2 -> if (isSystemInDarkTheme()) link2_dark else link2_light

    // INFORMATION_1 and SUCCESS_1 both map to the secondary slot, so they always render
    // identically, and changing secondary changes both.
    ColorTokenModel.INFORMATION_1 -> MaterialTheme.colors.secondary
    ColorTokenModel.SUCCESS_1 -> MaterialTheme.colors.secondary
    // ERROR_1 takes onError rather than the error slot.
    ColorTokenModel.ERROR_1 -> MaterialTheme.colors.onError

    // Accent, hover, focus, selected and disabled tokens all return constant pairs named to match
    // the enum suffix; for example, HOVER_3 in dark mode gives hover3_dark.
    ColorTokenModel.ACCENT_1 -> if (isSystemInDarkTheme()) accent1_dark else accent1_light
    ColorTokenModel.ACCENT_2 -> if (isSystemInDarkTheme()) accent2_dark else accent2_light
    ColorTokenModel.ACCENT_3 -> if (isSystemInDarkTheme()) accent3_dark else accent3_light
    ColorTokenModel.ACCENT_4 -> if (isSystemInDarkTheme()) accent4_dark else accent4_light
    ColorTokenModel.ACCENT_5 -> if (isSystemInDarkTheme()) accent5_dark else accent5_light

    ColorTokenModel.HOVER_1 -> if (isSystemInDarkTheme()) hover1_dark else hover1_light
    ColorTokenModel.HOVER_2 -> if (isSystemInDarkTheme()) hover2_dark else hover2_light
    ColorTokenModel.HOVER_3 -> if (isSystemInDarkTheme()) hover3_dark else hover3_light
    ColorTokenModel.HOVER_4 -> if (isSystemInDarkTheme()) hover4_dark else hover4_light
    ColorTokenModel.HOVER_5 -> if (isSystemInDarkTheme()) hover5_dark else hover5_light

    ColorTokenModel.FOCUS_1 -> if (isSystemInDarkTheme()) focus1_dark else focus1_light
    ColorTokenModel.FOCUS_2 -> if (isSystemInDarkTheme()) focus2_dark else focus2_light
    ColorTokenModel.FOCUS_3 -> if (isSystemInDarkTheme()) focus3_dark else focus3_light

    ColorTokenModel.SELECTED_1 -> if (isSystemInDarkTheme()) selected1_dark else selected1_light
    ColorTokenModel.SELECTED_DISABLED_1 -> if (isSystemInDarkTheme()) selected_disabled1_dark else selected_disabled1_light

    // DISABLED_1 and DISABLED_2, like SELECTED_DISABLED_1, depend only on the dark-mode answer, so
    // disabled styling does not shift when a screen supplies its own MaterialTheme.
    ColorTokenModel.DISABLED_1 -> if (isSystemInDarkTheme()) disabled1_dark else disabled1_light
    ColorTokenModel.DISABLED_2 -> if (isSystemInDarkTheme()) disabled2_dark else disabled2_light
}

/*
 * Defines the app's colour constants as Compose Color values. A few are single brand colours; the
 * rest are design tokens in light and dark pairs, which Theme.kt chooses between when it builds
 * its two Material palettes. A Colors extension at the end returns the surface colour shaded for
 * elevation. Every value is a top-level immutable val, so nothing here holds state.
 */
package au.com.cytezo.flatmates.sdui.theming

import androidx.compose.material.Colors
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Color(Long) reads the literal as 0xAARRGGBB, and every literal in this file begins with FF, so
 * all these colours are fully opaque. These six have no _light/_dark partner, so they look the
 * same whichever palette is active.
 */
val teal200: Color = Color(0xFF03DAC5)

val pebble: Color = Color(0xFFF7F8F9)

val obsidian: Color = Color(0xFF11161A)

val bluestone: Color = Color(0xFF333F48)

val pebble15: Color = Color(0xFFE9EBED)

val white: Color = Color(0xFFFFFFFF)

/**
 * Tokens come in _light and _dark pairs. Theme.kt reads text1, text2, text3, background1,
 * background2, background4, background6 and error1, so renaming any of those breaks the palettes
 * there.
 */
val text1_light: Color = Color(0xFF2F3A4A)
val text1_dark: Color = Color(0xFFFFFFFF)
val text2_light: Color = Color(0xFF6D7580)
val text2_dark: Color = Color(0xFF828992)
/**
 * When a pair holds the same value in both halves, as text3 does, the token looks the same in
 * light and dark themes. Changing only one half makes the two themes differ.
 */
val text3_light: Color = Color(0xFFFFFFFF)
val text3_dark: Color = Color(0xFFFFFFFF)
val background1_light: Color = Color(0xFFFFFFFF)
val background1_dark: Color = Color(0xFF171D25)
val background4_light: Color = Color(0xFFEAEBEC)
val background4_dark: Color = Color(0xFF2F3A4A)
/**
 * background6 supplies onBackground in both palettes, and its halves are equal, so that colour
 * does not change with isDarkTheme.
 */
val background6_light: Color = Color(0xFF2F3A4A)
val background6_dark: Color = Color(0xFF2F3A4A)
val interactive1_light: Color = Color(0xFF006977)
val interactive1_dark: Color = Color(0xFF006977)
val interactive2_light: Color = Color(0xFFFFFFFF)
val interactive2_dark: Color = Color(0xFF2F3A4A)
val interactive3_light: Color = Color(0xFF005CE6)
val interactive3_dark: Color = Color(0xFF59616E)
/**
 * background2 becomes the Material surface colour, which elevatedSurface below then passes through
 * the elevation overlay when one is provided.
 */
val background2_light: Color = Color(0xFFF4F5F5)
val background2_dark: Color = Color(0xFF2F3A4A)
val background3_light: Color = Color(0xFF006977)
val background3_dark: Color = Color(0xFF006977)
val background5_light: Color = Color(0xFF59616E)
val background5_dark: Color = Color(0xFF6D7580)
val ui1_light: Color = Color(0xFFABB0B6)
val ui1_dark: Color = Color(0xFF6D7580)
val ui2_light: Color = Color(0xFFD5D7DB)
val ui2_dark: Color = Color(0xFF828992)
val ui3_light: Color = Color(0xFFEAEBEC)
val ui3_dark: Color = Color(0xFF59616E)
val ui4_light: Color = Color(0xFFF4F5F5)
val ui4_dark: Color = Color(0xFF828992)
val text4_light: Color = Color(0xFFFFFFFF)
val text4_dark: Color = Color(0xFF2F3A4A)
val text5_light: Color = Color(0xFFABB0B6)
val text5_dark: Color = Color(0xFF828992)
val link1_light: Color = Color(0xFF005CE6)
val link1_dark: Color = Color(0xFF7FB3FF)
val link2_light: Color = Color(0xFF6D7580)
val link2_dark: Color = Color(0xFFABB0B6)
val information1_light: Color = Color(0xFF004FC5)
val information1_dark: Color = Color(0xFF7FB3FF)
val success1_light: Color = Color(0xFF13D0AB)
val success1_dark: Color = Color(0xFF13D0AB)
/**
 * error1 supplies onError only; the palettes leave the Material error colour itself at the
 * darkColors/lightColors default.
 */
val error1_light: Color = Color(0xFFA90035)
val error1_dark: Color = Color(0xFFFF5389)
val accent1_light: Color = Color(0xFF17D3ED)
val accent1_dark: Color = Color(0xFF17D3ED)
val accent2_light: Color = Color(0xFFE62763)
val accent2_dark: Color = Color(0xFFE62763)
val accent3_light: Color = Color(0xFF6600D1)
val accent3_dark: Color = Color(0xFFB065FF)
val accent4_light: Color = Color(0xFF2F3A4A)
val accent4_dark: Color = Color(0xFFFFFFFF)
val accent5_light: Color = Color(0xFFFFFFFF)
val accent5_dark: Color = Color(0xFFFFFFFF)
/**
 * All five hover pairs have equal light and dark values, so hover colours do not follow the theme.
 */
val hover1_light: Color = Color(0xFF058A8A)
val hover1_dark: Color = Color(0xFF058A8A)
val hover2_light: Color = Color(0xFFF4F5F5)
val hover2_dark: Color = Color(0xFFF4F5F5)
val hover3_light: Color = Color(0xFF59616E)
val hover3_dark: Color = Color(0xFF59616E)
val hover4_light: Color = Color(0xFFDCEAFF)
val hover4_dark: Color = Color(0xFFDCEAFF)
val hover5_light: Color = Color(0xFF3B83ED)
val hover5_dark: Color = Color(0xFF3B83ED)
val focus1_light: Color = Color(0xFF2F3A4A)
val focus1_dark: Color = Color(0xFFFFFFFF)
val focus2_light: Color = Color(0xFFF4F5F5)
val focus2_dark: Color = Color(0xFF59616E)
val focus3_light: Color = Color(0xFFEAEBEC)
val focus3_dark: Color = Color(0xFFFFFFFF)
val selected1_light: Color = Color(0xFF2F3A4A)
val selected1_dark: Color = Color(0xFFFFFFFF)
val selected_disabled1_light: Color = Color(0xFFEAEBEC)
val selected_disabled1_dark: Color = Color(0xFF59616E)
val disabled1_light: Color = Color(0xFFEAEBEC)
val disabled1_dark: Color = Color(0xFF2F3A4A)
val disabled2_light: Color = Color(0xFFD5D7DB)
val disabled2_dark: Color = Color(0xFF6D7580)

// Surface colour with the current elevation overlay applied, or the plain surface if there is none
@Composable
fun Colors.elevatedSurface(elevation: Dp): Color =
    LocalElevationOverlay.current?.apply(surface, elevation)
        ?: surface

/*
 * Builds the app's Material theme. FlatmatesTheme picks the dark or light palette, each built from
 * the matching _dark or _light tokens in Color.kt. It then wraps the given content in
 * MaterialTheme with the typography from Type.kt and the shapes from Shape.kt.
 */
package au.com.cytezo.flatmates.sdui.theming

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Colours not named here, such as secondary and error, keep the darkColors defaults.
 */
private val DarkColorPalette = darkColors(
    primary = text1_dark,
    primaryVariant = text2_dark,
    background = background1_dark,
    surface = background2_dark,
    onPrimary = text3_dark,
    onSurface = background4_dark,
    onBackground = background6_dark,
    onError = error1_dark
)

/**
 * Sets the same Material slots as the dark palette, so switching themes changes only their values.
 */
private val LightColorPalette = lightColors(
    primary = text1_light,
    primaryVariant = text2_light,
    background = background1_light,
    surface = background2_light,
    onPrimary = text3_light,
    onSurface = background4_light,
    onBackground = background6_light,
    onError = error1_light
)

/**
 * The isDarkTheme default calls this package's isSystemInDarkTheme below, not the Compose
 * foundation function of the same name, which is not imported.
 */
@Composable
fun FlatmatesTheme(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) = MaterialTheme(
    colors = if (isDarkTheme) DarkColorPalette else LightColorPalette,
    typography = typography,
    shapes = shapes,
    content = content
)

// Dark theme is not followed from the system; the light palette is always the default
@Composable
fun isSystemInDarkTheme(): Boolean = false

/*
 * Picks transition options by source and destination. From search, create listing and filter slide
 * vertically and every other destination slides horizontally. From profile the slide is always
 * horizontal, and any other origin gets null.
 */
package au.com.cytezo.flatmates.ui.components.webviews

import androidx.navigation.NavOptions
import au.com.cytezo.flatmates.R

object NavOptionsRegistry {
    fun getNavOptions(from: Int, to: Int): NavOptions? =
        when (from) {
            R.id.searchFragment -> {
                when (to) {
                    R.id.createListingFragment,
                    R.id.searchFilterFragment ->
                        verticalSlideAnimNavOption
                    else -> horizontalSlideAnimNavOption
                }
            }
            R.id.profileFragment -> horizontalSlideAnimNavOption
            else -> null
        }
}

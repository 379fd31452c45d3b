package au.com.cytezo.flatmates.ui.components.webviews

import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import au.com.cytezo.flatmates.R

/**
 * The new screen slides in from the right over the old one leaving to the left; back reverses it.
 */
val horizontalSlideAnimNavOption: NavOptions = navOptions {
    anim {
        enter = R.anim.slide_in_right
        exit = R.anim.slide_out_left
        popEnter = R.anim.slide_in_left
        popExit = R.anim.slide_out_right
    }
}

/**
 * The new screen slides up from the bottom while the old one stays; back slides it down again.
 */
val verticalSlideAnimNavOption: NavOptions = navOptions {
    anim {
        enter = R.anim.slide_in_bottom
        exit = R.anim.stay
        popEnter = R.anim.stay
        popExit = R.anim.slide_out_bottom
    }
}

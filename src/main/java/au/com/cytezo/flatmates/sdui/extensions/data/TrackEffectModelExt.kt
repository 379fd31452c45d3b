package au.com.cytezo.flatmates.sdui.extensions.data

import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEffect
import protobufs.TrackEffectModel

/**
 * Support for tracking:
 * 1. Format category_action
 * 2. Format with no spaces, replace spaces and hyphens with underscore
 */
fun TrackEffectModel.dispatch(
    onEffect: (SDUIEffect) -> Unit
) {
    if (metadata.containsKey("category") && metadata.containsKey("action")) {
        // Example: category "Search Page" and action "tap-filter" give "Search_Page_tap_filter".
        // Only the name changes; metadata passes through as is.
        val name = (metadata["category"] as String?)
            .plus("_${metadata["action"]}")
            .replace("\\s+|-".toRegex(), "_")
        onEffect(SDUIEffect.OnTrackEffect(name, metadata))
    }
}

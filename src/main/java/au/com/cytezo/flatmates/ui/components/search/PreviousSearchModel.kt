/*
 * Tile content; equality over all four fields drives the adapter's change check.
 */
package au.com.cytezo.flatmates.ui.components.search

data class PreviousSearchModel(
        val heading: String,
        val subHeading: String,
        val url: String,
        val savedSearch: Boolean = false
)

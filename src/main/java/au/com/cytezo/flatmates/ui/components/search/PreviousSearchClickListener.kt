/*
 * Callback for a tapped previous-search tile; receives that item's url.
 */
package au.com.cytezo.flatmates.ui.components.search

interface PreviousSearchClickListener {
    fun onClick(urlString: String)
}

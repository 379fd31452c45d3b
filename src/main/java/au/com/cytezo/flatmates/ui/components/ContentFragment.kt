package au.com.cytezo.flatmates.ui.components

/**
 * Key for the selected item; changing the string orphans values stored under the old one.
 */
private const val KEY_SELECTED_ITEM = "selected_item"

package au.com.cytezo.flatmates.ui.components.listing

/**
 * Query parameter holding the path to open after the plan-upgrade page.
 */
internal const val NEXT_QUERY = "next"

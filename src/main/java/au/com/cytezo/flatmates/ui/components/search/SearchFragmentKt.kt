@file:JvmName("SearchFragmentKt")

package au.com.cytezo.flatmates.ui.components.search

/**
 * The search button in SearchFragment opens this same path.
 */
private const val SEARCH_FILTER_PATH = "/webviews/search-filters"

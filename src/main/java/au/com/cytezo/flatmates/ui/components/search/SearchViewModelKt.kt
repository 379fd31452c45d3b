@file:JvmName("SearchViewModelKt")

package au.com.cytezo.flatmates.ui.components.search

import au.com.cytezo.flatmates.data.PreviousSearchDataModel

/**
 * Flag true marks the saved search.
 * Example: one saved and two recent searches give three items, only the first flagged
 * true.
 */
fun PreviousSearchDataModel.toPreviousSearchModel(): List<PreviousSearchModel> {
    val previousSearchUIList = arrayListOf<PreviousSearchModel>()
    val savedSearch = this.savedSearch?.let {
        PreviousSearchModel(it.heading, it.subHeading, it.url, true)
    }

    val recentSearch = ArrayList(
        this.recentSearches.map { previousSearch ->
            PreviousSearchModel(
                previousSearch.heading,
                previousSearch.subHeading,
                previousSearch.url,
                false
            )
        }
    )

    // The saved search, if any, comes before the recent searches
    savedSearch?.let { previousSearchUIList.add(it) }
    previousSearchUIList.addAll(recentSearch)
    return previousSearchUIList
}

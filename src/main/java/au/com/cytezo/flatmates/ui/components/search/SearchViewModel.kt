/*
 * Fetches previous searches from the repository inside viewModelScope, maps them into display
 * items and publishes the outcome as a SearchUiState. Observers read previousSearches, and each
 * call to getPreviousSearches posts one new value.
 */
package au.com.cytezo.flatmates.ui.components.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.cytezo.flatmates.data.DataResponse
import au.com.cytezo.flatmates.data.PreviousSearchDataModel
import au.com.cytezo.flatmates.data.SearchRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchViewModel(private val searchRepository: SearchRepository) : ViewModel() {

    /**
     * Only this view model writes the state, and the public property exposes it read-only.
     */
    private val previousSearchData = MutableLiveData<SearchUiState>()

    val previousSearches: LiveData<SearchUiState> get() = previousSearchData

    /**
     * Returns the Job so a caller can wait on it or cancel it. Each call starts a separate
     * request, so of two overlapping calls the one that finishes last sets the value.
     */
    fun getPreviousSearches(): Job =
        viewModelScope.launch {
            when (val response = searchRepository.getPreviousSearches()) {
                is DataResponse.Success -> {
                    // The success payload is cast to PreviousSearchDataModel, so the repository
                    // must return that type for this call.
                    val result = (response.data as PreviousSearchDataModel).toPreviousSearchModel()
                    // Setting value directly works here because viewModelScope runs on the main
                    // thread.
                    previousSearchData.value = SearchUiState.Success(data = result)
                }
                is DataResponse.Failure -> {
                    // The repository's failure detail is dropped and a fixed message is shown
                    // instead.
                    previousSearchData.value = SearchUiState.Failure("Unable to fetch the data")
                }
            }
        }
}

/**
 * Flag true marks the saved search.
 * Example: one saved and two recent searches give three items, only the first flagged
 * true.
 */
fun PreviousSearchDataModel.toPreviousSearchModel(): List<PreviousSearchModel> {
    val previousSearchUIList = arrayListOf<PreviousSearchModel>()
    // A null savedSearch gives null, so no saved item is added.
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
    // With no saved search and no recent searches the list is empty.
    return previousSearchUIList
}

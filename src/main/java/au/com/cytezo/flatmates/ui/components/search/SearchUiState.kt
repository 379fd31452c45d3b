/*
 * The outcome of loading previous searches: a list of items or a message.
 */
package au.com.cytezo.flatmates.ui.components.search

sealed class SearchUiState {
    data class Success(val data: List<PreviousSearchModel>) : SearchUiState()
    data class Failure(val message: String) : SearchUiState()
}

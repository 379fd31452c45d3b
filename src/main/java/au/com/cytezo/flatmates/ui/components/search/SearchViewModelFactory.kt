package au.com.cytezo.flatmates.ui.components.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.com.cytezo.flatmates.data.SearchRepositoryImpl
import au.com.cytezo.flatmates.di.ServiceLocator

/**
 * modelClass is ignored: every call builds a SearchViewModel on a repository over the app's web services.
 */
class SearchViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SearchViewModel(SearchRepositoryImpl(ServiceLocator.webServices)) as T
}

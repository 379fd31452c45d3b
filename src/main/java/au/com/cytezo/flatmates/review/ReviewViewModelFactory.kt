package au.com.cytezo.flatmates.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import au.com.cytezo.flatmates.di.ServiceLocator

class ReviewViewModelFactory : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and a ReviewViewModel is always built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ReviewViewModel(ServiceLocator.reviewManager) as T
}

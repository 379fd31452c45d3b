/*
 * Creates ProfileViewModel with a new ProfileRepositoryImpl over the shared web services and other
 * dependencies from ServiceLocator, leaving the conversations manager at its default.
 */
package au.com.cytezo.flatmates.ui.components.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import au.com.cytezo.flatmates.data.ProfileRepositoryImpl
import au.com.cytezo.flatmates.di.ServiceLocator

class ProfileViewModelFactory : ViewModelProvider.Factory {
    /**
     * modelClass is not checked, so the unchecked cast holds only when ProfileViewModel is
     * requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ProfileViewModel(
            ProfileRepositoryImpl(ServiceLocator.webServices),
            ServiceLocator.loginStatusManager,
            ServiceLocator.analyticsManager,
            ServiceLocator.prefStoreManager
        ) as T
    }
}

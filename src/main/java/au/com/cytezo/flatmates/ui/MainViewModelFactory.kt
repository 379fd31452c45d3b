/*
 * Builds MainViewModel from the application. Each create call makes a new pref store, billing
 * client and purchase repository, and the repository is given the shared web services and the IO
 * dispatcher. The billing objects therefore live exactly as long as the view model that receives
 * them.
 */
package au.com.cytezo.flatmates.ui

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.domain.billing.FMBillingClient
import au.com.cytezo.flatmates.domain.billing.FMBillingClientImpl
import au.com.cytezo.flatmates.domain.billing.PurchaseRepository
import au.com.cytezo.flatmates.domain.billing.PurchaseRepositoryImpl
import au.com.cytezo.flatmates.framework.FMPrefStore
import au.com.cytezo.flatmates.framework.FMPrefStoreImpl

import kotlinx.coroutines.Dispatchers

class MainViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and a MainViewModel is always returned, so the cast holds only when
     * MainViewModel is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MainViewModel(
            FMPrefStoreImpl(application) as FMPrefStore,
            FMBillingClientImpl(application) as FMBillingClient,
            PurchaseRepositoryImpl(
                ServiceLocator.webServices,
                Dispatchers.IO
            ) as PurchaseRepository
        ) as T

}

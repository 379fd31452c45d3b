/*
 * Factory that builds the SDUI view model from a socket service, a preference store and an initial
 * path, so that fragments can supply these dependencies through viewModels.
 */
package au.com.cytezo.flatmates.sdui.initial.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.com.cytezo.flatmates.framework.FMPrefStore
import au.com.cytezo.flatmates.sdui.initial.data.SocketService

class SDUIViewModelProvider(
    private val socketService: SocketService,
    private val prefStoreManager: FMPrefStore,
    private val initURL: String? = "api/sdui/conversations/lite"
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // Matches only when modelClass is SDUIViewModel or one of its supertypes; any other
            // class throws IllegalArgumentException.
            modelClass.isAssignableFrom(SDUIViewModel::class.java) -> SDUIViewModel(
                socketService,
                prefStoreManager,
                initURL
            ) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
}

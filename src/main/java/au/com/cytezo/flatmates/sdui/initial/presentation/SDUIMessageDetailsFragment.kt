/*
 * Hosts server-driven UI whose view model starts from the "url" fragment argument instead of the
 * provider's default path.
 */
package au.com.cytezo.flatmates.sdui.initial.presentation

import androidx.fragment.app.viewModels
import au.com.cytezo.flatmates.di.ServiceLocator

class SDUIMessageDetailsFragment : BaseSDUIFragment() {
    override val viewModel: SDUIViewModel by viewModels {
        // A missing argument passes null here, not the default.
        SDUIViewModelProvider(
            socketService = ServiceLocator.socketService,
            prefStoreManager = ServiceLocator.prefStoreManager,
            initURL = this.arguments?.getString("url")
        )
    }
}

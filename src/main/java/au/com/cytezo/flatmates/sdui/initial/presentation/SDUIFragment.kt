/*
 * Hosts server-driven UI through a view model built with the provider's default initial path. When
 * the view is created, it opens the deep link from the "url" argument if one is present.
 */
package au.com.cytezo.flatmates.sdui.initial.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import au.com.cytezo.flatmates.di.ServiceLocator
import java.net.URL

class SDUIFragment : BaseSDUIFragment() {

    private val deeplinkUrl: String? by lazy {
        arguments?.getString("url")
    }

    override val viewModel: SDUIViewModel by viewModels {
        SDUIViewModelProvider(
            socketService = ServiceLocator.socketService,
            prefStoreManager = ServiceLocator.prefStoreManager
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a "url" argument, loadContent runs instead.
        deeplinkUrl?.let {
            viewModel.handleDeepLink(deepLinkUrl = URL(it))
        } ?: run {
            viewModel.loadContent()
        }
    }
}

package au.com.cytezo.flatmates.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.routing.Route
import au.com.cytezo.flatmates.routing.Router
import au.com.cytezo.flatmates.ui.components.webviews.WebViewConfigRegistry
import au.com.cytezo.flatmates.ui.components.webviews.WebViewFragment
import au.com.cytezo.flatmates.utils.DeepLinkRegistry
import au.com.cytezo.flatmates.utils.navigateToExternalBrowser
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.URL

/**
 * Key for the selected item; changing the string orphans values stored under the old one.
 */
private const val KEY_SELECTED_ITEM = "selected_item"

private const val KEY_START_DESTINATION = "start_destination"

/**
 * Bottom navigation items, in tab index order: search (0), shortlist (1), messages (2), profile (3).
 * DeepLinkRegistry returns these indices.
 */
private val TAB_ITEMS = intArrayOf(R.id.tab_search, R.id.tab_shortlist, R.id.tab_messages, R.id.tab_profile)

/**
 * The screen each tab starts on, in the same order as TAB_ITEMS.
 */
private val TAB_DESTINATIONS =
    intArrayOf(R.id.searchFragment, R.id.shortlistFragment, R.id.messagesFragment, R.id.profileFragment)

/**
 * The logged-in screen: one navigation host per tab, under a bottom navigation bar. A tab's host is
 * created the first time the tab is selected and is then only hidden, so each tab keeps its own
 * back stack. The selected tab's host is the primary navigation fragment, so back presses pop its
 * stack.
 */
class ContentFragment : Fragment() {

    private var selectedItem = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedItem = savedInstanceState?.getInt(KEY_SELECTED_ITEM) ?: 0
        selectTab(selectedItem)
        view.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.apply {
            selectedItemId = TAB_ITEMS[selectedItem]
            setOnItemSelectedListener { item ->
                selectTab(TAB_ITEMS.indexOf(item.itemId))
                true
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SELECTED_ITEM, selectedItem)
    }

    /**
     * Opens a link on the tab that hosts its destination; a link that routes outside the app opens
     * in the browser. Links to a destination DeepLinkRegistry maps to no tab are ignored.
     */
    fun openDeepLink(url: URL) {
        val route = Router.getRoute(url)
        if (route is Route.External) return navigateToExternalBrowser(url.toString())
        if (route !is Route.Internal) return
        val index = DeepLinkRegistry.getTabIndex(route.destination) ?: return
        requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = TAB_ITEMS[index]
        val host = selectTab(index)
        host.navController.navigate(
            route.destination,
            WebViewFragment.bundle(route.url.toString(), route.title, WebViewConfigRegistry.getConfig(route.destination))
        )
    }

    /**
     * Shows the tab's host, adding it on first use, and hides the others. Runs at once, so the
     * returned host already has its NavController.
     */
    private fun selectTab(index: Int): NavHostFragment {
        selectedItem = index
        val tag = "tab_$index"
        val host = childFragmentManager.findFragmentByTag(tag) as? NavHostFragment
            ?: TabNavHostFragment().apply { arguments = bundleOf(KEY_START_DESTINATION to startDestination(index)) }
        childFragmentManager.beginTransaction().apply {
            childFragmentManager.fragments.filter { it !== host }.forEach { hide(it) }
            if (host.isAdded) show(host) else add(R.id.tab_container, host, tag)
            setPrimaryNavigationFragment(host)
        }.commitNow()
        return host
    }
}

/**
 * The screen the tab starts on; the messages tab shows the conversations screen while the SDUI
 * conversations are on, as /messages links do.
 */
private fun startDestination(index: Int): Int = TAB_DESTINATIONS[index].let {
    if (it == R.id.messagesFragment && ServiceLocator.sduiConversationsManager.shouldShowSDUIConversations()) R.id.conversationsFragment else it
}

/**
 * A tab's navigation host: the content graph, started at the destination passed under
 * KEY_START_DESTINATION. The graph is set after super.onCreate, which has already restored any
 * saved back stack, so a recreated tab comes back on the screen it showed.
 */
class TabNavHostFragment : NavHostFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController.graph = navController.navInflater.inflate(R.navigation.content).apply {
            setStartDestination(requireArguments().getInt(KEY_START_DESTINATION))
        }
    }
}

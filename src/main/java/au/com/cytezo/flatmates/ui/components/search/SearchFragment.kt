/*
 * Shows the search screen: a button that opens the search-filter web view, and a list of previous
 * searches loaded through SearchViewModel. onViewCreated wires the button, subscribes to the view
 * model, requests the searches and attaches the adapter. Each Success result then updates the
 * list, and a url handed back by the filter screen is followed through handleConnectingUrl.
 */
package au.com.cytezo.flatmates.ui.components.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.ui.BaseFragment
import au.com.cytezo.flatmates.utils.navigateToWebView
import au.com.cytezo.flatmates.utils.setVisibility
import timber.log.Timber

/**
 * The search button opens this path.
 */
private const val SEARCH_FILTER_PATH = "/webviews/search-filters"

class SearchFragment : BaseFragment() {

    private val viewModel: SearchViewModel by viewModels { SearchViewModelFactory() }
    /**
     * Shared by every tile through the adapter; opens the tapped search's url with
     * navigateToWebView.
     */
    private val previousSearchListener = object : PreviousSearchClickListener {
        override fun onClick(urlString: String) {
            this@SearchFragment.navigateToWebView(urlString)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<View>(R.id.search_button)!!.setOnClickListener {
            navigateToWebView(SEARCH_FILTER_PATH)
        }
        // Observing before the adapter is attached works because LiveData delivers only once the
        // view lifecycle is started, after onViewCreated returns, so the cast in subscribeToData
        // finds the adapter.
        subscribeToData()
        viewModel.getPreviousSearches()

        requireView().findViewById<RecyclerView>(R.id.previous_search_list)!!.adapter =
                PreviousSearchAdapter(
                        previousSearchListener
                )
        // Passes no NavHelper to the navigate call for urls returned by the filter screen.
        handleConnectingUrl(null)
    }

    private fun subscribeToData() {
        viewModel.previousSearches.observe(viewLifecycleOwner) {
            when (it) {
                is SearchUiState.Success -> {
                    // The whole previous-search container is shown only when the list has at least
                    // one item.
                    requireView().findViewById<View>(R.id.previous_search_container)!!.setVisibility(
                            it.data.isNotEmpty()
                    )
                    val adapter =
                            requireView().findViewById<RecyclerView>(R.id.previous_search_list)!!.adapter
                    (adapter as PreviousSearchAdapter).setData(it.data)
                }
                is SearchUiState.Failure -> {
                    // Only logs; the list and container keep whatever the last Success set.
                    Timber.e("Error: Unable to retrieve data from network for recent searches.")
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        requireActivity().window.apply {
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.green600)
            // Reapplied on every start; zero clears all system UI visibility flags on the decor
            // view.
            decorView.systemUiVisibility = 0
        }
    }
}

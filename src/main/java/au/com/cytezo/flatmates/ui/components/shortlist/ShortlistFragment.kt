/*
 * Shows the shortlists web page in the shared web view screen, with a string-resource title, its
 * own loading drawable and no navigation icon.
 */
package au.com.cytezo.flatmates.ui.components.shortlist

import android.os.Bundle
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.domain.EndpointConfig
import au.com.cytezo.flatmates.ui.components.webviews.LoadingStateConfig
import au.com.cytezo.flatmates.ui.components.webviews.NavIcon
import au.com.cytezo.flatmates.ui.components.webviews.WebViewFragment
import au.com.cytezo.flatmates.ui.components.webviews.defaultWebViewConfig
import au.com.cytezo.flatmates.utils.Either

class ShortlistFragment : WebViewFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The path is appended to EndpointConfig.baseUrl, so the page follows whichever endpoint
        // the app is configured for.
        val url = "${EndpointConfig.baseUrl}/webviews/shortlists"
        val titleSource = Either.Left(R.string.shortlist_title)
        val config = defaultWebViewConfig(
            loadingConfig = LoadingStateConfig(drawable = R.drawable.shortlist_loading),
            navIcon = NavIcon.NONE,
            shouldRefreshOnViewCreated = true
        )
        // Address, title and config are bundled together before being handed to initData.
        initData(bundle(url, titleSource, config))
    }
}

/*
 * Shows the messages web view and clears the app's notifications. onCreate builds a config with
 * the messages loading drawable and no nav icon. It then passes the messages path under the
 * endpoint base URL, the title string resource and that config to initData. onStart cancels
 * notifications every time the fragment starts.
 */
package au.com.cytezo.flatmates.ui.components.messages

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.domain.EndpointConfig
import au.com.cytezo.flatmates.ui.components.webviews.LoadingStateConfig
import au.com.cytezo.flatmates.ui.components.webviews.NavIcon
import au.com.cytezo.flatmates.ui.components.webviews.WebViewFragment
import au.com.cytezo.flatmates.ui.components.webviews.defaultWebViewConfig
import au.com.cytezo.flatmates.utils.Either

class MessagesFragment : WebViewFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val loadingData = LoadingStateConfig(
            drawable = R.drawable.messages_loading
        )

        val config = defaultWebViewConfig(
            loadingConfig = loadingData,
            navIcon = NavIcon.NONE,
        )

        val path = "${EndpointConfig.baseUrl}/webviews/messages"

        initData(bundle(path, Either.Left(R.string.messages_title), config))
    }

    override fun onStart() {
        super.onStart()
        clearAllMessageNotifications()
    }

    private fun clearAllMessageNotifications() {
        // The safe cast yields null when the fragment has no context, and then nothing is
        // cancelled.
        val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        manager?.cancelAll()
    }

}

package au.com.cytezo.flatmates.ui.components.profile

import au.com.cytezo.flatmates.ui.components.webviews.WebViewFragment

class PaymentHistoryFragment : WebViewFragment() {

    /**
     * Payments page should be refreshed every time that user goes to it.
     */
    override fun onStart() {
        super.onStart()
        // This runs on every start, including a return from the background, not just the first
        // creation.
        refresh()
    }
}

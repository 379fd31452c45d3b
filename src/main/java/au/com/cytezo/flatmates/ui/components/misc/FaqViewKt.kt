package au.com.cytezo.flatmates.ui.components.misc

/**
 * Paths with no host, passed to navigateToWebView by FaqView.
 */
const val FAQ_PROTECT_PATH = "/info/how-to-protect-yourself-app"
const val FAQ_TIPS_PATH = "/info/tips-for-finding-accommodation-app"
const val FAQ_WORKS_PATH = "/info/how-does-it-work-app"

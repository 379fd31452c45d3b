/*
 * Vertical list of three FAQ rows. init inflates the layout and binds each row to its relative
 * info path. Tapping a row opens that path in a web view.
 */
package au.com.cytezo.flatmates.ui.components.misc

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.utils.inflateToSelf
import au.com.cytezo.flatmates.utils.navigateToWebView

/**
 * These relative paths are passed to navigateToWebView unchanged.
 */
const val FAQ_PROTECT_PATH = "/info/how-to-protect-yourself-app"
const val FAQ_TIPS_PATH = "/info/tips-for-finding-accommodation-app"
const val FAQ_WORKS_PATH = "/info/how-does-it-work-app"

class FaqView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        inflateToSelf(R.layout.faq)
        findViewById<TextView>(R.id.faq_works)!!.setClickListener(FAQ_WORKS_PATH)
        findViewById<TextView>(R.id.faq_tips)!!.setClickListener(FAQ_TIPS_PATH)
        findViewById<TextView>(R.id.faq_protect)!!.setClickListener(FAQ_PROTECT_PATH)
    }

    /**
     * This is a private extension, so each row's handler captures only its own path.
     */
    private fun View.setClickListener(path: String) {
        setOnClickListener {
            navigateToWebView(path)
        }
    }

}

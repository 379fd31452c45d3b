/*
 * Vertical, centred error layout whose retry button forwards taps to an optional listener.
 */
package au.com.cytezo.flatmates.ui.components.misc

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.utils.inflateToSelf

class ErrorView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    interface Listener {
        fun onRetryClick()
    }

    var listener: Listener? = null

    /**
     * The lookup is lazy so it runs after init has inflated the layout.
     */
    private val retryButton by lazy { findViewById<Button>(R.id.error_action)!! }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        inflateToSelf(R.layout.error_view)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is read at click time, so it can be set or replaced later; with none set, a
        // tap does nothing.
        retryButton.setOnClickListener { listener?.onRetryClick() }
    }

}

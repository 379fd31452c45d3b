/*
 * Shows and hides the error view found under the attached view, and connects its retry button to
 * an action the caller supplies.
 */
package au.com.cytezo.flatmates.ui.components.profile

import android.view.View
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.ui.BasePresenter
import au.com.cytezo.flatmates.ui.components.misc.ErrorView
import au.com.cytezo.flatmates.utils.hide
import au.com.cytezo.flatmates.utils.show

class ErrorStatePresenter : BasePresenter() {

    // ErrorView

    private var errorView: ErrorView? = null

    // BasePresenter

    override fun onAttach(view: View) {
        super.onAttach(view)
        errorView = view.findViewById(R.id.error_view)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference after detach makes later show and hide calls do nothing.
        errorView = null
    }

    // Custom

    fun show(errorAction: () -> Unit) {
        errorView?.show()
        // Each call replaces the previous retry action, and hide clears it.
        errorView?.listener = object : ErrorView.Listener {
            override fun onRetryClick() {
                errorAction()
            }
        }
    }

    fun hide() {
        errorView?.hide()
        errorView?.listener = null
    }
}

/*
 * Keeps the attached view from onAttach until onDetach clears it, so subclasses see null
 * afterwards.
 */
package au.com.cytezo.flatmates.ui

import android.view.View

abstract class BasePresenter {

    protected var view: View? = null

    open fun onAttach(view: View) {
        this.view = view
    }

    open fun onDetach() {
        view = null
    }
}

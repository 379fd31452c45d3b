package au.com.cytezo.flatmates.ui

import androidx.fragment.app.Fragment

/**
 * Base of the app's screens. MainActivity hands a back press to the visible screen only when its
 * shouldHandleBackPress is true; otherwise the default back handling runs.
 */
abstract class BaseFragment : Fragment() {

    open val shouldHandleBackPress: Boolean = false

    /**
     * Called instead of the default back handling while shouldHandleBackPress is true.
     */
    open fun onBackPressed() {}
}

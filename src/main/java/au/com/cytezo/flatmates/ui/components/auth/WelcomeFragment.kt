/*
 * The first screen a logged-out user sees. Its two buttons open the login and join pages in a web
 * view. Each time the screen starts, the status bar is hidden.
 */
package au.com.cytezo.flatmates.ui.components.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.ui.BaseFragment
import au.com.cytezo.flatmates.utils.navigateToWebView

class WelcomeFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_welcome, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<View>(R.id.login_button)!!.setOnClickListener {
            navigateToWebView("/login")
        }
        requireView().findViewById<View>(R.id.create_account)!!.setOnClickListener {
            navigateToWebView("/join")
        }
    }

    /**
     * The fullscreen flag is set on the activity's window, so it applies to the whole activity and
     * not just this fragment.
     */
    override fun onStart() {
        super.onStart()

        // Hide the status bar
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}

/*
 * Hosts the profile screen: it inflates the layout, hands it to two presenters, fills the option
 * list, and renders the view model's UiState stream by toggling the progress bar, error state and
 * profile data. Profile data is requested on every resume, and the error state's retry makes the
 * same request. Option taps arrive through onClick and lead to web navigation, a logout dialog, a
 * support email or an activity launch. Presenters are attached in onViewCreated before observing
 * and are detached in onDestroyView.
 */
package au.com.cytezo.flatmates.ui.components.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.routing.NavHelper
import au.com.cytezo.flatmates.sdui.initial.presentation.SDUIFragmentActivity
import au.com.cytezo.flatmates.ui.BaseFragment
import au.com.cytezo.flatmates.utils.DialogConfig
import au.com.cytezo.flatmates.utils.hide
import au.com.cytezo.flatmates.utils.navigateToWebView
import au.com.cytezo.flatmates.utils.sendEmail
import au.com.cytezo.flatmates.utils.show
import au.com.cytezo.flatmates.utils.showDialog

private const val SUPPORT_EMAIL_ADDRESS = "support@mail.example"

/**
 * One shared config serves every logout prompt, with the platform's cancel label on the negative
 * button.
 */
private val logoutConfirmationConfig = DialogConfig(
    message = R.string.logout_confirmation_message,
    positiveButtonText = R.string.logout,
    negativeButtonText = android.R.string.cancel
)

// View look-ups by id in place of the removed Kotlin synthetic view properties.
private val ProfileFragment.progress_bar: View get() = requireView().findViewById<View>(R.id.progress_bar)!!
/**
 * These use requireView, so reading them before onCreateView returns or after the view is
 * destroyed throws.
 */
private val ProfileFragment.profile_option_list: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.profile_option_list)!!
private val ProfileFragment.app_version: TextView get() = requireView().findViewById<TextView>(R.id.app_version)!!

class ProfileFragment : BaseFragment(), ProfileOptionClickListener {

    /**
     * The provider is built lazily, on first use, with ProfileViewModelFactory creating the
     * instance it returns.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ProfileViewModelFactory()).get(ProfileViewModel::class.java)
    }
    private val profileDataPresenter = ProfileDataPresenter()
    private val errorStatePresenter = ErrorStatePresenter()

    /**
     * Gives navigateToWebView a way to open URLs in an external browser through this fragment.
     */
    private val navHelper: NavHelper by lazy { ProfileNavHelper(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onClick(action: Action) {
        // Navigate, Logout and Email are matched by type, and SDUIScreen is matched by equality.
        when (action) {
            is Action.Navigate -> navigateToWebView(action.path, navHelper)
            is Action.Logout -> displayLogoutConfirmation()
            is Action.Email -> sendEmail(SUPPORT_EMAIL_ADDRESS)
            Action.SDUIScreen -> openSDUITestScreen()
        }
    }

    private fun openSDUITestScreen() {
        // With no context, nothing is launched. The intent starts SDUIFragmentActivity from the
        // host activity.
        context?.run {
            val intent = Intent(activity, SDUIFragmentActivity::class.java)
            startActivity(intent)
        }
    }

    private fun displayLogoutConfirmation() {
        // No dialog appears when the fragment has no context. The lambda passed to showDialog is
        // the only place logout starts.
        context?.apply {
            showDialog(logoutConfirmationConfig) {
                viewModel.logoutUser()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The profile is refetched each time the fragment resumes, not only when its view is first
        // created.
        viewModel.getProfileDetail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaching comes first because observe can deliver the latest state at once, and the
        // presenters need the view by then.
        attachViewsToPresenters(view)
        // The option list is built once per view, using the view model's flag.
        profile_option_list.adapter =
            ProfileOptionAdapter(getOptions(viewModel.shouldShowSDUIConversations()), this)

        subscribeToData()
        displayAppVersion()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        detachViewsFromPresenters()
    }

    private fun displayAppVersion() {
        // The version is a fixed literal formatted into the app_version string resource.
        app_version.text = getString(R.string.app_version, "1.7.0")
    }

    private fun subscribeToData() =
        viewModel.states.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Success -> {
                    // On success, the error and spinner are hidden before the data presenter fills
                    // and shows the content.
                    errorStatePresenter.hide()
                    progress_bar.hide()
                    profileDataPresenter.show(state)
                }
                is UiState.Failure -> {
                    // On failure, the profile content is left as it is, which is already hidden if
                    // InProgress came before. Retry calls the same fetch as onResume.
                    progress_bar.hide()
                    errorStatePresenter.show { viewModel.getProfileDetail() }
                }
                is UiState.InProgress -> {
                    // Loading clears both the data and the error so only the spinner shows.
                    profileDataPresenter.hide()
                    errorStatePresenter.hide()
                    progress_bar.show()
                }
                is UiState.LoggingOut -> {
                    // Logging out only adds the spinner and leaves the current content on screen.
                    progress_bar.show()
                }
            }
        }

    private fun attachViewsToPresenters(view: View) {
        profileDataPresenter.onAttach(view)
        errorStatePresenter.onAttach(view)
    }

    /**
     * After this the presenters no longer hold the destroyed view.
     */
    private fun detachViewsFromPresenters() {
        profileDataPresenter.onDetach()
        errorStatePresenter.onDetach()
    }
}

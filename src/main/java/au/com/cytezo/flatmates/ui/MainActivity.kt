package au.com.cytezo.flatmates.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.domain.LoginStatus
import au.com.cytezo.flatmates.domain.billing.BillingManager
import au.com.cytezo.flatmates.review.ReviewViewModel
import au.com.cytezo.flatmates.ui.components.ContentFragment
import au.com.cytezo.flatmates.ui.components.profile.ProfileViewModel
import au.com.cytezo.flatmates.utils.DialogConfig
import au.com.cytezo.flatmates.utils.handleIntent
import au.com.cytezo.flatmates.utils.showDialog
import au.com.cytezo.flatmates.utils.toURL
import java.net.URL

private const val TAG_AUTH = "login"

/**
 * Private to this file, so only code here sees these tags.
 */
private const val TAG_CONTENT = "content"

/**
 * The app's only screen host. It shows the auth screens while logged out and the tabbed content
 * while logged in, switching whenever the login status changes.
 */
class MainActivity : AppCompatActivity() {

    private val viewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        mainViewModelStoreProducer(this),
        { MainViewModelFactory(application) }
    )

    private val reviewViewModel: ReviewViewModel by ViewModelLazy(
        ReviewViewModel::class,
        reviewViewModelStoreProducer(this),
        ReviewViewModelFactoryProvider
    )

    private val profileViewModel: ProfileViewModel by ViewModelLazy(
        ProfileViewModel::class,
        profileViewModelStoreProducer(this),
        ProfileViewModelFactoryProvider
    )

    /**
     * Shared by the screens that sell plans and boosts; it lives as long as MainViewModel.
     */
    val billingManager: BillingManager get() = viewModel.billingManager

    /**
     * A link the activity was opened with, kept until the content screen can open it.
     */
    private var deepLink: URL? = null

    /**
     * Gives a back press to the visible screen when it asks for it; otherwise passes the press on
     * to the next handler (a navigation host popping its stack, or finishing the activity).
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val fragment = visibleFragment()
            if (fragment is BaseFragment && fragment.shouldHandleBackPress) {
                fragment.onBackPressed()
            } else {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // A recreated activity has already fetched and already handled its link.
        if (savedInstanceState == null) {
            deepLink = intent?.data?.toURL()
            viewModel.fetchConfig()
            viewModel.fetchProductsAndCheckPendingPurchases()
        }

        // Navigation hosts add their own back callbacks when they are created; re-adding this one
        // each time a screen resumes keeps it on top, so it is asked first.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    backPressCallback.remove()
                    onBackPressedDispatcher.addCallback(backPressCallback)
                }
            },
            true
        )
        onBackPressedDispatcher.addCallback(backPressCallback)

        ServiceLocator.loginStatusManager.loginStatuses.observe(this) { status ->
            showScreen(status == LoginStatus.LOGGED_IN)
        }
        ServiceLocator.killSwitchManager.versionOutdated.observe(this) {
            showUpdateRequiredDialog()
        }
        reviewViewModel.reviewRequests.observe(this) {
            reviewViewModel.launchReview(this)
        }
    }

    /**
     * Purchases may complete while the app is in the background, so they are checked again on each
     * return to the foreground.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.checkForPendingPurchases()
    }

    /**
     * Replaces the current screen only when the status changed, so a recreated activity keeps the
     * screen (and back stacks) the fragment manager restored.
     */
    private fun showScreen(loggedIn: Boolean) {
        val tag = if (loggedIn) TAG_CONTENT else TAG_AUTH
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            val fragment = if (loggedIn) ContentFragmentFactory() else AuthNavHostFragmentFactory()
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_container, fragment, tag)
                .setPrimaryNavigationFragment(fragment)
                .commitNow()
            if (loggedIn) {
                // The welcome screen hides the status bar and leaves it hidden.
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // Loads the member's profile, which stores the member id and passes it to
                // analytics.
                profileViewModel.getProfileDetail()
            }
        }
        if (loggedIn) openDeepLink()
    }

    private fun openDeepLink() {
        val url = deepLink ?: return
        deepLink = null
        (supportFragmentManager.findFragmentByTag(TAG_CONTENT) as? ContentFragment)?.openDeepLink(url)
    }

    /**
     * The innermost primary navigation fragment: the screen a navigation host currently shows.
     */
    private fun visibleFragment(): Fragment? =
        generateSequence(supportFragmentManager.primaryNavigationFragment) {
            it.childFragmentManager.primaryNavigationFragment
        }.lastOrNull()

    /**
     * Cannot be dismissed; the button opens the app's store page and leaves the dialog up.
     */
    private fun showUpdateRequiredDialog() {
        val config = DialogConfig(
            title = R.string.update_required_title,
            message = R.string.update_required_message,
            positiveButtonText = R.string.update_required_button,
            cancellable = false
        )
        showDialog(config) {
            handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}

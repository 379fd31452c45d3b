/*
 * Hosts a WebView whose layout, view ids, toolbar icon, loading image and exit prompt all come
 * from a WebViewConfig in the fragment arguments. The WebView is held in a field and moved into
 * each newly inflated layout, so its page survives view recreation. Web client callbacks drive the
 * progress bar, loading view and error view through ViewAccessor, using two flags the fragment
 * keeps. File picks go through an upload sheet, whose choice comes back via the back stack entry's
 * saved state. The companion builds the argument bundle the fragment reads.
 */
package au.com.cytezo.flatmates.ui.components.webviews

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.domain.XFMHeader
import au.com.cytezo.flatmates.routing.Route
import au.com.cytezo.flatmates.ui.BaseFragment
import au.com.cytezo.flatmates.ui.components.misc.ErrorView
import au.com.cytezo.flatmates.ui.components.uploadimage.ImageUploadOption
import au.com.cytezo.flatmates.ui.components.uploadimage.KEY_UPLOAD_IMAGE
import au.com.cytezo.flatmates.utils.Either
import au.com.cytezo.flatmates.utils.hide
import au.com.cytezo.flatmates.utils.navigate
import au.com.cytezo.flatmates.utils.setVisibility
import au.com.cytezo.flatmates.utils.show
import au.com.cytezo.flatmates.utils.showDialog

const val KEY_URL = "url"
private const val KEY_TITLE_RES = "title_res"
private const val KEY_TITLE_TEXT = "title_text"
private const val KEY_CONFIG = "config"


@Suppress("TooManyFunctions")
open class WebViewFragment : BaseFragment(), WebClientListener {

    protected val navHelper: WebNavHelper by lazy { WebNavHelper(this) }

    private var cachedWebView: WebView? = null

    protected val initialUrl: String? by lazy { arguments?.getString(KEY_URL) }

    /**
     * This is lazy, so the config is fixed on first access. Arguments merged by initData after
     * that point are ignored. With no parcelable in the arguments, the default config is used.
     */
    private val config: WebViewConfig by lazy { arguments?.getParcelable(KEY_CONFIG) ?: defaultWebViewConfig() }

    private var viewAccessor: ViewAccessor? = null

    private val imageUploadHandler by lazy {
        ImageUploadHandler(this)
    }

    private val headers by lazy {
        XFMHeader.getHeaders()
    }

    /**
     * Set by onPageError and reset in onPageStarted. onPageVisible reads it to choose between the
     * web view and the error view.
     */
    private var hasError = false
    /**
     * Never reset, so after the first page start a recreated view skips initWebView and keeps the
     * loading view hidden.
     */
    private var hasPageStartedLoading = false

    override val shouldHandleBackPress get() = config.exitConfirmationConfig != null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(config.layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root of config.layoutId must be a ViewGroup, or this cast throws.
        view as ViewGroup
        val currentWebView = view.findViewById<WebView>(config.webViewId)

        // Swap the freshly inflated WebView for the cached one, keeping its position in the layout
        cachedWebView?.let {
            (it.parent as? ViewGroup)?.removeView(cachedWebView)
            // Takes the slot index before removal so the cached WebView lands where the inflated
            // one sat. It was detached from its old parent first because a view that still has a
            // parent cannot be added.
            val index = view.indexOfChild(currentWebView)
            view.removeView(currentWebView)
            view.addView(cachedWebView, index)
        } ?: run {
            // On the first creation, the inflated WebView becomes the one kept for later views.
            cachedWebView = currentWebView
        }
        viewAccessor = ViewAccessor(view, config)
        initView(view)
        if (config.shouldRefreshOnViewCreated) {
            initialUrl?.let { load(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Loading is stopped only while no page has reported a start.
        if (!hasPageStartedLoading) {
            cachedWebView?.stopLoading()
        }
        (cachedWebView?.parent as? ViewGroup)?.removeView(cachedWebView)
        viewAccessor = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUpNavigation()
    }

    fun load(url: String) {
        // The same header map goes with every load. This does nothing while there is no view.
        viewAccessor?.webView?.loadUrl(url, headers)
    }

    override fun onPageStarted() {
        viewAccessor?.apply {
            // Visibility is read before hasError is cleared. After an error, a retry keeps the web
            // view hidden until onPageVisible decides again.
            webView?.setVisibility(!hasError)
            progressBar?.show()
        }
        hasError = false
        hasPageStartedLoading = true
    }

    override fun onPageVisible() {
        viewAccessor?.apply {
            loadingView?.hide()
            progressBar?.hide()
            webView?.setVisibility(!hasError)
            errorView?.setVisibility(hasError)
        }
    }

    override fun onPageError(errorCode: Int?) {
        // A 401 logs the user out and does not flag an error, so the error view stays hidden.
        if (errorCode == 401) {
            ServiceLocator.loginStatusManager.logOut()
        } else {
            hasError = true
        }
    }

    override fun onProgressChanged(newProgress: Int) {
        viewAccessor?.progressBar?.progress = newProgress
    }

    override fun onPickingFile(filePathCallback: ValueCallback<Array<Uri>>) {
        // The observer is registered before the sheet opens so that the sheet's result is
        // received.
        observeImageUploadOptions()
        imageUploadHandler.setFilePathCallback(filePathCallback)
        findNavController().navigate(R.id.uploadImageSheet)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result is passed to the upload handler.
        imageUploadHandler.handlePhotoPickingResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() = showExitConfirmationIfNeeded()

    /**
     * Returns false for every URI here.
     */
    override fun shouldIntercept(uri: Uri) = false

    fun navigate(route: Route) = findNavController().navigate(route, navHelper)

    private fun observeImageUploadOptions() {
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        val liveData = savedStateHandle?.getLiveData<ImageUploadOption>(KEY_UPLOAD_IMAGE)
        val observer = object : Observer<ImageUploadOption> {
            override fun onChanged(option: ImageUploadOption) {
                imageUploadHandler.uploadImage(option)
                // Clearing the value and removing the observer make this a one-shot handler, so a
                // later observe does not get the old choice.
                savedStateHandle?.remove<ImageUploadOption>(KEY_UPLOAD_IMAGE)
                liveData?.removeObserver(this)
            }
        }
        // An observer left from an earlier pick whose sheet closed without a choice goes first, so
        // one choice uploads once.
        liveData?.removeObservers(viewLifecycleOwner)
        liveData?.observe(viewLifecycleOwner, observer)
    }

    protected fun initData(bundle: Bundle) {
        // Keys in the given bundle overwrite existing ones. This must run before initialUrl or
        // config is first read, since both are cached lazily.
        if (arguments == null) {
            arguments = bundle
        } else {
            arguments?.putAll(bundle)
        }
    }

    protected open fun initView(view: View) {
        // Without an initial URL, the web view, toolbar and loading view are left as inflated, but
        // retry still gets its listener.
        initialUrl?.apply {
            // A cached WebView that already started a page is not re-initialised, which avoids
            // reloading it.
            if (!hasPageStartedLoading) initWebView(this)
            initToolBar(view)
            initLoadingView()
        }
        viewAccessor?.errorView?.listener = createErrorViewListener()
    }

    protected fun refresh() = initialUrl?.let { load(it) }

    /**
     * This is the page currently shown, which can differ from initialUrl after in-page navigation.
     * It is null without a view.
     */
    protected val url: String? get() = viewAccessor?.webView?.url

    private fun initWebView(url: String) {
        viewAccessor?.webView?.apply {
            init(url, headers, this@WebViewFragment, findNavController(), navHelper)
        }
    }

    private fun initToolBar(view: View) {
        viewAccessor?.apply {
            toolbar?.apply {
                // A null drawable keeps the toolbar's existing icon.
                config.navIcon.drawable?.let {
                    setNavigationIcon(view.context.getDrawable(it))
                }
                show()
            }
        }
    }

    private fun initLoadingView() {
        config.loadingConfig?.let { loadingConfig ->
            viewAccessor?.loadingView?.apply {
                setImageResource(loadingConfig.drawable)
                // The loading image is shown only before the first page start.
                if (hasPageStartedLoading) this.hide() else this.show()
            }
        }
    }

    private val toolbarTitle: String? get() {
        arguments?.apply {
            // A title resource id wins over title text, and 0 counts as absent. This
            // getString(Int) resolves to the fragment's string-resource lookup, not a Bundle key.
            getInt(KEY_TITLE_RES, 0).takeIf { it != 0 }?.let { return getString(it) }
            return getString(KEY_TITLE_TEXT)
        }
        return null
    }

    /**
     * Runs from onActivityCreated, after onViewCreated has built viewAccessor, so the toolbar can
     * be found.
     */
    private fun setupUpNavigation() {
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            viewAccessor?.toolbar?.let {
                appCompatActivity.setSupportActionBar(it)
                appCompatActivity.supportActionBar?.run {
                    // The up arrow is shown for every nav icon except NONE.
                    setDisplayHomeAsUpEnabled(config.navIcon != NavIcon.NONE)
                    title = toolbarTitle
                }
                // The navigation click goes back as the back key does, asking first when an exit
                // confirmation is configured. Set on the toolbar itself, it still works after another
                // screen's toolbar has become the action bar.
                it.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            }
        }
    }

    private fun showExitConfirmationIfNeeded() {
        config.exitConfirmationConfig?.let { config ->
            context?.showDialog(config) { findNavController().popBackStack() }
        }
    }

    private fun createErrorViewListener() = object : ErrorView.Listener {
        override fun onRetryClick() {
            // Retry reloads initialUrl, not the page that failed.
            initialUrl?.let { load(it) }
        }
    }

    companion object {

        fun bundle(
            url: String,
            title: Either<Int, String>?,
            config: WebViewConfig?
        ): Bundle {

            // A null config is stored as null, so the fragment falls back to defaultWebViewConfig.
            val bundle = bundleOf(
                KEY_URL to url,
                KEY_CONFIG to config
            )
            // Left carries a string resource id and Right carries literal text. With null, neither
            // key is set and the title is null.
            when (title) {
                is Either.Left -> bundle.putInt(KEY_TITLE_RES, title.value)
                is Either.Right -> bundle.putString(KEY_TITLE_TEXT, title.value)
                null -> {}
            }
            return bundle
        }
    }
}

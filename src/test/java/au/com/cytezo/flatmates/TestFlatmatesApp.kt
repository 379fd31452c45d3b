package au.com.cytezo.flatmates

import android.app.Activity
import android.content.Intent
import android.webkit.WebViewFactory
import android.webkit.WebViewFactoryProvider
import au.com.cytezo.flatmates.di.ServiceLocator
import com.facebook.FacebookSdk
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * The app as Robolectric hosts it. On a device Facebook's init provider starts the SDK before
 * Application.onCreate; Robolectric starts providers only after it, so the host's part is done here.
 * The app runs against the stand-in server on this machine. Robolectric has no WebView provider (on
 * a device, Chromium's): its file chooser's result parsing is given one, as [webViewStatics].
 *
 * A device starts each run in a new process; Robolectric keeps one process for a test class, so the
 * services ServiceLocator made lazily for the last test are dropped, to be made anew for this one.
 */
class TestFlatmatesApp : FlatmatesApp() {
    override fun onCreate() {
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        stubServer
        ReflectionHelpers.setStaticField(WebViewFactory::class.java, "sProviderInstance", webViewProvider)
        resetServiceLocator()
        super.onCreate()
    }

    private companion object {
        /** Chromium's answer to a file chooser: no files when cancelled, else the picked content. */
        val webViewStatics = proxy<WebViewFactoryProvider.Statics> { method, args ->
            if (method.name != "parseFileChooserResult") null
            else (args[1] as Intent?)?.data?.takeIf { args[0] == Activity.RESULT_OK }?.let { arrayOf(it) }
        }
        val webViewProvider = proxy<WebViewFactoryProvider> { method, _ -> webViewStatics.takeIf { method.name == "getStatics" } }

        inline fun <reified T> proxy(crossinline answer: (Method, Array<Any?>) -> Any?): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
                answer(method, args ?: emptyArray())
            } as T

        val unset: Any = Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null)

        /** Each lazy service's initializer, read before its first use, by delegate field. */
        val initializers: Map<String, Any> by lazy {
            delegates().associate { (name, lazy) -> name to lazy.field("initializer").get(lazy) }
        }

        fun delegates() = ServiceLocator::class.java.declaredFields
            .filter { it.name.endsWith("\$delegate") }
            .map { field -> field.name to field.apply { isAccessible = true }.get(ServiceLocator) }

        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }

        fun resetServiceLocator() {
            val initializers = initializers
            delegates().forEach { (name, lazy) ->
                lazy.field("initializer").set(lazy, initializers.getValue(name))
                lazy.field("_value").set(lazy, unset)
            }
        }
    }
}

/*
 * Wraps the platform CookieManager singleton. clear posts the removal to the main looper; once
 * removal finishes, it flushes the store and only then calls the callback.
 */
package au.com.cytezo.flatmates.domain

import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import au.com.cytezo.flatmates.utils.getCookie
import java.net.URL

class FMCookieManagerImpl : FMCookieManager {
    private val androidCookieManager = CookieManager.getInstance()

    override fun flush() {
        androidCookieManager.flush()
    }

    override fun clear(onCookiesCleared: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            androidCookieManager.removeAllCookies {
                // The removal result is not used
                androidCookieManager.flush()
                // Runs after the flush, so the caller continues only once the cleared state has
                // been written out.
                onCookiesCleared()
            }
        }
    }

    override fun getCookie(url: URL): String {
        return androidCookieManager.getCookie(url)
    }

}

package au.com.cytezo.flatmates.utils

import android.webkit.CookieManager
import java.net.URL

/*
 *  Various helper functions around setting and getting Android's cookies.
 */

fun CookieManager.setCookie(url: URL, cookie: String) = setCookie(url.toString(), cookie)

// will return empty string if no cookie
fun CookieManager.getCookie(url: URL): String = getCookie(url.toString()) ?: ""

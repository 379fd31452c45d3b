package au.com.cytezo.flatmates.utils

import android.net.Uri
import java.net.MalformedURLException
import java.net.URL

fun Uri.toURL(): URL? {
    return try {
        URL(this.toString())
    } catch (e: MalformedURLException) {
        null
    }
}

/**
 * A repeated key keeps its last value; only "%2F" is decoded, to "/". A parameter with no "=" (or
 * an empty one, as after a trailing "&") maps to an empty value.
 */
val URL.queries: Map<String, String>
    get() = this.query
        ?.split("&")
        ?.map { it.split("=") }
        ?.map { it[0] to it.getOrElse(1) { "" }.replace("%2F", "/") }
        ?.toMap().orEmpty()

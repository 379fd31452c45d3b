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
 * A repeated key keeps its last value; only "%2F" is decoded, to "/".
 */
val URL.queries: Map<String, String>
    get() = this.query
        ?.split("&")
        ?.map { it.split("=") }
        ?.map { it[0] to it[1].replace("%2F", "/") }
        ?.toMap().orEmpty()

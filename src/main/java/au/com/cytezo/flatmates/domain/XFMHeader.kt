/*
 * Builds the two custom request headers. One is the user agent formatted from the shared
 * userAgentData; the other is the device's default ICU time-zone ID. A new map is built on every
 * call, so a changed default zone shows up on the next request.
 */
package au.com.cytezo.flatmates.domain

import android.icu.util.TimeZone

import au.com.cytezo.flatmates.di.userAgentData

private const val USER_AGENT = "XFM-USER-AGENT"
private const val TIME_ZONE = "XFM-TIME-ZONE"

class XFMHeader {
    companion object {

        fun getHeaders(): Map<String, String> {
            val headersMap = hashMapOf<String, String>()

            val userAgentHeader = userAgentData.asString()
            headersMap[USER_AGENT] = userAgentHeader

            val timeZoneId = TimeZone.getDefault().id
            headersMap[TIME_ZONE] = timeZoneId

            return headersMap
        }
    }
}

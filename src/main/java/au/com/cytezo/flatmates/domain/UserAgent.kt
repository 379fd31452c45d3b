/*
 * Formats UserAgentData as "Flatmates/<app>; Android/<os>; <manufacturer>/<model>" for the
 * user-agent header.
 */
package au.com.cytezo.flatmates.domain

fun UserAgentData.asString(): String {
    val appVersion = "Flatmates/$appVersion"
    val osVersion = "Android/$osVersion"
    val deviceInfo = "$deviceManufacturer/$deviceModel"
    return "$appVersion; $osVersion; $deviceInfo"
}

/*
 * Holds the four app and device strings that asString joins into one agent value.
 */
package au.com.cytezo.flatmates.domain

data class UserAgentData(
    val appVersion: String,
    val osVersion: String,
    val deviceManufacturer: String,
    val deviceModel: String
)

/*
 * The two states that LoginStatusManager publishes for the current user.
 */
package au.com.cytezo.flatmates.domain

enum class LoginStatus {
    LOGGED_IN, NOT_LOGGED_IN
}

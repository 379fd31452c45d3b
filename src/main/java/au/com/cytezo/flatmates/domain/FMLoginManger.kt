/*
 * Declares a single logout operation.
 */
package au.com.cytezo.flatmates.domain

interface FMLoginManger {
    fun logOut()
}

/*
 * Runs action on the receiver only when condition is true, then returns the receiver for chaining.
 */
package au.com.cytezo.flatmates.utils

inline fun <T> T.doIf(condition: Boolean, action: (T) -> Unit): T {
    if (condition) action(this)
    return this
}

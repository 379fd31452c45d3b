package au.com.cytezo.flatmates.logging

/**
 * Reports errors that the app caught and recovered from.
 */
interface ErrorLogger {
    fun logError(throwable: Throwable)
}

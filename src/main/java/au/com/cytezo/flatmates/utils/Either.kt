/*
 * Holds exactly one value: a Left of type A or a Right of type B.
 */
package au.com.cytezo.flatmates.utils

sealed class Either<out A, out B> {
    data class Left<out T>(val value: T) : Either<T, Nothing>()

    data class Right<out T>(val value: T) : Either<Nothing, T>()
}

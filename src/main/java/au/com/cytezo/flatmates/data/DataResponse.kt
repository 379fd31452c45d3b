/*
 * Result wrapper: Success may hold null data, Failure holds only a message.
 */
package au.com.cytezo.flatmates.data

sealed class DataResponse<out T> {
    data class Success<out T>(val data: T?) : DataResponse<T>()
    data class Failure(val message: String) : DataResponse<Nothing>()
}

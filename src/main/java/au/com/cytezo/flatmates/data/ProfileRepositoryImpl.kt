/*
 * Loads the user's profile and logs the user out through webServices, running each call on the
 * injected dispatcher (IO by default). Every outcome becomes a DataResponse, so network errors
 * come back as Failure values rather than being thrown to callers.
 */
package au.com.cytezo.flatmates.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ProfileRepositoryImpl(
    private val webServices: WebServices,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ProfileRepository {

    override suspend fun getDetail(): DataResponse<ProfileDataModel> = withContext(dispatcher) {
        try {
            // A null body gives the same Failure message as a thrown exception, so callers cannot
            // tell the two cases apart.
            val data = webServices.fetchProfile().body()
                ?: return@withContext DataResponse.Failure("Unable to retrieve data")
            DataResponse.Success(data)
        } catch (ex: Exception) {
            Timber.e("Error: $ex Unable to retrieve data from network.")
            DataResponse.Failure("Unable to retrieve data")
        }
    }

    override suspend fun logout(): DataResponse<Unit> = withContext(dispatcher) {
        try {
            val response = webServices.logout()
            // Only the success flag matters here: the response body is ignored, and a
            // non-successful status gives Failure without logging.
            if (response.isSuccessful) {
                return@withContext DataResponse.Success(Unit)
            }
            DataResponse.Failure("Unable to log user out successfully")
        } catch (ex: Exception) {
            Timber.e("Error: $ex Unable to log user out successfully")
            DataResponse.Failure("Unable to log user out successfully")
        }
    }
}

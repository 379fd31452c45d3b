/*
 * Fetches previous searches on the injected dispatcher and unwraps the reply's data field into a
 * DataResponse.
 */
package au.com.cytezo.flatmates.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class SearchRepositoryImpl(
    private val webServices: WebServices,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : SearchRepository {

    override suspend fun getPreviousSearches(): DataResponse<PreviousSearchDataModel> = withContext(dispatcher) {
        try {
            val response = webServices.fetchPreviousSearches().body()
                ?: return@withContext DataResponse.Failure("Unable to retrieve data")

            // Only the inner data is returned. A null body and any thrown exception both give the
            // same Failure message, and only the exception is logged.
            DataResponse.Success(response.data)
        } catch (ex: Exception) {
            Timber.e("Error: $ex Unable to retrieve data from network.")
            DataResponse.Failure("Unable to retrieve data")
        }
    }
}

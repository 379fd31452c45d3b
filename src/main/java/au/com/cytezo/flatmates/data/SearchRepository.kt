/*
 * Supplies previous searches wrapped in a DataResponse success or failure.
 */
package au.com.cytezo.flatmates.data

interface SearchRepository {
    suspend fun getPreviousSearches(): DataResponse<PreviousSearchDataModel>
}

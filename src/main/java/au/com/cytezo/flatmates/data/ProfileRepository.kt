/*
 * Declares suspending profile operations: fetching the profile details and logging out.
 */
package au.com.cytezo.flatmates.data

interface ProfileRepository {
    suspend fun getDetail(): DataResponse<ProfileDataModel>
    suspend fun logout(): DataResponse<Unit>
}

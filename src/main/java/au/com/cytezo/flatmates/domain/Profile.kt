/*
 * User profile; purchaseCta and plan may be null, and avatarUrl can be reassigned.
 */
package au.com.cytezo.flatmates.domain

data class Profile(
    val id: Int,
    val name: String,
    var avatarUrl: String,
    val purchaseCta: String?,
    val plan: Plan?
)

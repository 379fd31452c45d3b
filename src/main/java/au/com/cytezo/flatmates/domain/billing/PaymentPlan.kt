/*
 * Fixed two-way lookup between short plan names and store product ids, backed by a single map.
 */
package au.com.cytezo.flatmates.domain.billing

object PaymentPlan {

    private val plans = mapOf(
        "basic" to "com.cytezo.flatmates.basic",
        "full" to "com.cytezo.flatmates.full",
        "pro30" to "com.cytezo.flatmates.pro30",
        "pro" to "com.cytezo.flatmates.pro",
        "offer" to "com.cytezo.flatmates.offer",
        "property_boost" to "com.cytezo.flatmates.boost"
    )

    fun getPlanId(name: String) = plans[name]

    /**
     * Searches the keys linearly and returns null when no name maps to the given id.
     */
    fun getPlanName(id: String) = plans.keys.find { id == plans[it] }

    fun getIdentifiers() = plans.values.toList()
}

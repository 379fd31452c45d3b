package stubserver

import java.time.Instant

/**
 * The stand-in server's purchase endpoints: verifying a Google Play purchase, recording a failed
 * one and checking a member's offer. The plan options and offers are seeded from data.json
 * (`plan_options`, `offers`); verified purchases and reported failures are kept in memory.
 */
class PurchaseRoutes {

    /** The plan options by name (the app's `plan_option_id`), each with its id, message and the plan it gives. */
    val planOptions: Map<String, Map<String, Any?>>

    /** When each member's offer ends, by member id; a member without an entry has no offer. */
    val offerEnds: MutableMap<Int, Instant>

    /** The verified purchases, in order: member_id, plan_option_id, receipt, property_boost_id, tx_id. */
    val purchases = mutableListOf<Map<String, Any?>>()

    /** The reported failures, in order: the app's body with the member_id. */
    val failures = mutableListOf<Map<String, Any?>>()

    init {
        val seed = seedData()
        @Suppress("UNCHECKED_CAST")
        planOptions = (seed["plan_options"] as List<Map<String, Any?>>).associateBy { it["name"] as String }
        @Suppress("UNCHECKED_CAST")
        offerEnds = (seed["offers"] as List<Map<String, Any?>>).associate {
            (it["member_id"] as Double).toInt() to Instant.parse(it["ends_at"] as String)
        }.toMutableMap()
    }

    /** The status and body answering [route] ("METHOD /path") for [member]. */
    fun answer(route: String, member: StubServer.Member, body: Map<String, Any?>?): Pair<Int, Map<String, Any?>?> =
        when (route) {
            "POST /verify_google_purchase" -> verify(member, body.orEmpty())
            "POST /payments/failure" -> {
                failures += body.orEmpty() + ("member_id" to member.id)
                200 to null
            }
            else -> when {
                member.id !in offerEnds -> 404 to mapOf("error" to "No offer")
                offerEnds.getValue(member.id) > Instant.now() -> 204 to null
                else -> 412 to mapOf("error" to "Offer expired")
            }
        }

    /**
     * A known plan option and a receipt not verified before (a boost also needs its listing id)
     * are recorded for the member, whose profile plan becomes the one the option gives.
     */
    private fun verify(member: StubServer.Member, body: Map<String, Any?>): Pair<Int, Map<String, Any?>?> {
        val option = planOptions[body["plan_option_id"]] ?: return 422 to mapOf("error" to "Unknown plan option")
        val receipt = body["receipt"] as? String
        if (receipt.isNullOrBlank() || purchases.any { it["receipt"] == receipt }) {
            return 422 to mapOf("error" to "Invalid receipt")
        }
        val boostId = body["property_boost_id"]
        if ((option["name"] == "property_boost") != (boostId != null)) {
            return 422 to mapOf("error" to "A boost needs its listing, and only a boost")
        }
        val txId = purchases.size + 1
        purchases += mapOf(
            "member_id" to member.id, "plan_option_id" to option["name"], "receipt" to receipt,
            "property_boost_id" to boostId, "tx_id" to txId
        )
        @Suppress("UNCHECKED_CAST")
        (option["plan"] as Map<String, Any?>?)?.let {
            member.plan = it
            member.purchaseCta = null
        }
        val tx = mapOf("id" to txId, "plan_id" to (option["id"] as Double).toInt(), "success" to "true", "message" to option["message"])
        return 200 to mapOf("session" to mapOf("status" to "active"), "tx" to tx)
    }
}

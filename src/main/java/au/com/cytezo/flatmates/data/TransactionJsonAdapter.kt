/*
 * Converts Transaction to and from a JSON object with the keys id, plan_id, success and message.
 * All four keys are required and none may be null. Reading walks the object once, matching each
 * key against a prepared option list and decoding its value with a shared Int or String adapter
 * taken from the Moshi instance. The Transaction is built only after the object ends. Writing
 * emits the same four keys in a fixed order.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class TransactionJsonAdapter(moshi: Moshi) : JsonAdapter<Transaction>() {
    /**
     * selectName returns a key's position in this list, so the branch numbers in fromJson must
     * follow this order.
     */
    private val options = JsonReader.Options.of("id", "plan_id", "success", "message")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "success")
    override fun toString(): String {
        // The capacity 33 is the exact length of the result: 21 characters of prefix, 11 for the
        // type name and 1 for the closing parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("Transaction").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Transaction {
        var id: Int? = null
        var planId: Int? = null
        var success: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key seen twice keeps its last value, while an explicit JSON null throws at
                // once rather than counting as absent.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> planId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("planId", "plan_id", reader)
                2 -> success = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("success", "success", reader)
                3 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Transaction(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            planId = planId ?: throw Util.missingProperty("planId", "plan_id", reader),
            success = success ?: throw Util.missingProperty("success", "success", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Transaction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("plan_id")
        intAdapter.toJson(writer, value_.planId)
        writer.name("success")
        stringAdapter.toJson(writer, value_.success)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}

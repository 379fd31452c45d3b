/*
 * Moshi adapter that reads and writes PurchaseVerificationDataModel. It hands each field to the
 * Session or Transaction adapter taken from the same Moshi instance at construction.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PurchaseVerificationDataModelJsonAdapter(moshi: Moshi) :
  JsonAdapter<PurchaseVerificationDataModel>() {
  /**
   * The order of names fixes the indexes selectName returns: 0 for "session", 1 for "tx" and -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("session", "tx")

  private val nullableSessionAdapter: JsonAdapter<Session?> =
      moshi.adapter(Session::class.java, emptySet(), "session")

  private val nullableTransactionAdapter: JsonAdapter<Transaction?> =
      moshi.adapter(Transaction::class.java, emptySet(), "tx")

  /**
   * Capacity 51 is the exact length of "GeneratedJsonAdapter(PurchaseVerificationDataModel)", that
   * is 21 + 29 + 1 characters.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PurchaseVerificationDataModel").append(')') }

  override fun fromJson(reader: JsonReader): PurchaseVerificationDataModel {
    reader.beginObject()
    var session: Session? = null
    var tx: Transaction? = null
    // A repeated key overwrites the earlier value, and a key that never appears leaves its field
    // null, so an empty object yields both fields null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> session = nullableSessionAdapter.fromJson(reader)
        1 -> tx = nullableTransactionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchaseVerificationDataModel(
        session = session,
        tx = tx
    )
  }

  override fun toJson(writer: JsonWriter, value_: PurchaseVerificationDataModel?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    // A null model is rejected just above, while either part may be null; both keys are always
    // written.
    writer.beginObject()
    writer.name("session")
    nullableSessionAdapter.toJson(writer, value_.session)
    writer.name("tx")
    nullableTransactionAdapter.toJson(writer, value_.tx)
    writer.endObject()
  }
}

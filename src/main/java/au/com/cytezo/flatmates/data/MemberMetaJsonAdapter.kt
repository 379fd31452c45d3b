/*
 * Converts between JSON objects and MemberMeta using adapters fetched once from the Moshi instance
 * at construction. fromJson walks the keys, matches each against options by index and stores its
 * value in a nullable local, then builds MemberMeta after endObject. toJson writes the four keys
 * in the same order. Only purchaseCta may be absent or null; any other missing or null value makes
 * reading throw.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MemberMetaJsonAdapter(moshi: Moshi) : JsonAdapter<MemberMeta>() {
  /**
   * Indexes in this list are the when branches 0 to 3 in fromJson, so the order here must stay in
   * step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "avatar_url",
      "purchase_cta")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Nulls from this adapter are kept rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "purchaseCta")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("MemberMeta").append(')') }

  override fun fromJson(reader: JsonReader): MemberMeta {
    var id: Int? = null
    var name: String? = null
    var avatarUrl: String? = null
    var purchaseCta: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means an unknown key, so both its name and its value are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> avatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarUrl",
            "avatar_url", reader)
        3 -> purchaseCta = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A null local here means the key never appeared. For example, {"id":1,"name":"a"} fails on
    // avatarUrl. A repeated key keeps its last value.
    return MemberMeta(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        avatarUrl = avatarUrl ?: throw Util.missingProperty("avatarUrl", "avatar_url", reader),
        purchaseCta = purchaseCta
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemberMeta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("avatar_url")
    stringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("purchase_cta")
    nullableStringAdapter.toJson(writer, value_.purchaseCta)
    writer.endObject()
  }
}

/*
 * Reads and writes MemberPlan as a JSON object with the keys name, subtitle, days_left,
 * pause_allowed and currently_paused. fromJson scans the keys through the options table and fills
 * one nullable local per property. It builds MemberPlan only once the object is closed. toJson
 * emits the five keys in the same order. All five properties are required, and none may be JSON
 * null.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MemberPlanJsonAdapter(moshi: Moshi) : JsonAdapter<MemberPlan>() {
  /**
   * Index order here drives the when branches in fromJson. The JSON key name feeds the title
   * property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "subtitle", "days_left",
      "pause_allowed", "currently_paused")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "daysLeftOnPlan")

  /**
   * One Boolean adapter serves both pause_allowed and currently_paused.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "pauseAllowed")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("MemberPlan").append(')') }

  override fun fromJson(reader: JsonReader): MemberPlan {
    var title: String? = null
    var subtitle: String? = null
    var daysLeftOnPlan: Int? = null
    var pauseAllowed: Boolean? = null
    var currentlyPaused: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "name",
            reader)
        1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        // days_left must be readable as an Int. For example, 3 gives daysLeftOnPlan = 3, while
        // JSON null throws here, naming both daysLeftOnPlan and days_left.
        2 -> daysLeftOnPlan = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daysLeftOnPlan",
            "days_left", reader)
        3 -> pauseAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pauseAllowed",
            "pause_allowed", reader)
        4 -> currentlyPaused = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentlyPaused",
            "currently_paused", reader)
      }
    }
    reader.endObject()
    // This runs only after endObject, so a key absent from the object, rather than null, is
    // reported here.
    return MemberPlan(
        title = title ?: throw Util.missingProperty("title", "name", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        daysLeftOnPlan = daysLeftOnPlan ?: throw Util.missingProperty("daysLeftOnPlan",
            "days_left", reader),
        pauseAllowed = pauseAllowed ?: throw Util.missingProperty("pauseAllowed", "pause_allowed",
            reader),
        currentlyPaused = currentlyPaused ?: throw Util.missingProperty("currentlyPaused",
            "currently_paused", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemberPlan?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Written under the key name to mirror the read mapping, so a round trip restores title.
    writer.name("name")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("days_left")
    intAdapter.toJson(writer, value_.daysLeftOnPlan)
    writer.name("pause_allowed")
    booleanAdapter.toJson(writer, value_.pauseAllowed)
    writer.name("currently_paused")
    booleanAdapter.toJson(writer, value_.currentlyPaused)
    writer.endObject()
  }
}

/*
 * Moshi adapter for FacebookAccessTokenExchangeResult. fromJson walks the object, passes the
 * "data" value to a SessionData adapter obtained from Moshi and skips every other key. It throws
 * if "data" is JSON null or absent. toJson writes only the "data" field, through the same nested
 * adapter. The options table and the nested adapter are built once in each adapter instance and
 * reused by every call.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class FacebookAccessTokenExchangeResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FacebookAccessTokenExchangeResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")
  private val sessionDataAdapter: JsonAdapter<FacebookAccessTokenExchangeResult.SessionData> =
      moshi.adapter<FacebookAccessTokenExchangeResult.SessionData>(FacebookAccessTokenExchangeResult.SessionData::class.java,
      emptySet(), "data")

  override fun toString(): String =
      buildString(55) {
          append("GeneratedJsonAdapter(").append("FacebookAccessTokenExchangeResult").append(')')}

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): FacebookAccessTokenExchangeResult {
    var data: FacebookAccessTokenExchangeResult.SessionData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, so 0 means "data"; it returns -1 for any
      // name not listed.
      when (reader.selectName(options)) {
        0 -> {

            data = sessionDataAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("data_", "data", reader)
                 }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated "data" key keeps only its last value. A missing key is detected only here, after
    // the whole object has been read.
    return FacebookAccessTokenExchangeResult(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter,
      value_: FacebookAccessTokenExchangeResult?) {
    // Null is rejected instead of being written as JSON null. The error message points to nullSafe
    // for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    sessionDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}

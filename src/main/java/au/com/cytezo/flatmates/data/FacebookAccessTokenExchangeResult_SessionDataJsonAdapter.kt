/*
 * Moshi adapter for SessionData. It maps the JSON keys _session and _flatmates_session to session
 * and flatmatesSession through a single shared String adapter. fromJson gathers both into nullable
 * locals while looping over the object and skips unknown keys. It builds SessionData only after
 * endObject. toJson always writes both keys, in the same order as options.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class FacebookAccessTokenExchangeResult_SessionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FacebookAccessTokenExchangeResult.SessionData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_session", "_flatmates_session")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "session")

  override fun toString(): String =
      buildString(67) {
          append("GeneratedJsonAdapter(").append("FacebookAccessTokenExchangeResult.SessionData").append(')')}

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader):
      FacebookAccessTokenExchangeResult.SessionData {
    var session: String? = null
    var flatmatesSession: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes follow the order in options: 0 is _session and 1 is _flatmates_session.
      when (reader.selectName(options)) {
        0 -> {

            // An explicit JSON null throws at once, naming both the Kotlin property and the JSON
            // key.
            session = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("session", "_session", reader)
                 }
        1 -> {

            flatmatesSession = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("flatmatesSession", "_flatmates_session", reader)
                 }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for {"_session":"a"}, session becomes "a" and flatmatesSession stays null, so
    // missingProperty throws for _flatmates_session.
    return FacebookAccessTokenExchangeResult.SessionData(
        session = session ?: throw Util.missingProperty("session", "_session", reader),
        flatmatesSession = flatmatesSession ?: throw Util.missingProperty("flatmatesSession",
            "_flatmates_session", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter,
      value_: FacebookAccessTokenExchangeResult.SessionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_session")
    stringAdapter.toJson(writer, value_.session)
    writer.name("_flatmates_session")
    stringAdapter.toJson(writer, value_.flatmatesSession)
    writer.endObject()
  }
}

/*
 * Reads and writes an Event as a JSON object with one string field, url. fromJson walks the
 * object's names, matches "url" as index 0 of options, and skips any other name along with its
 * value. toJson writes that single field back out.
 */
package au.com.cytezo.flatmates.sdui.initial.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Event>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "url"
    )

    override fun toString(): kotlin.String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Event").append(')')
    }

    override fun fromJson(reader: JsonReader): Event {
        var url: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for url throws at once; if url appears more than once, the last
                // value wins.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url", "url", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no url key throws here, so a returned Event always has a non-null url.
        return Event(
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Event?) {
        // This adapter rejects null; nullable values need the nullSafe() wrapper.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}

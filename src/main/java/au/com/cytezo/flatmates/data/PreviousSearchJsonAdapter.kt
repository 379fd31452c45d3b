/*
 * Converts PreviousSearch to and from a flat JSON object of three strings: heading, subHeading and
 * url. One String adapter from Moshi serves all three fields. fromJson collects each value into a
 * nullable local as its key appears, in any order, and checks that every key was seen only after
 * endObject. toJson writes the three keys in a fixed order.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreviousSearchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreviousSearch>() {
    private val options: JsonReader.Options = JsonReader.Options.of("heading", "subHeading", "url")

    /**
     * This adapter is used for all three fields, even though it is requested under the heading
     * name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "heading")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PreviousSearch").append(')')
    }

    override fun fromJson(reader: JsonReader): PreviousSearch {
        reader.beginObject()
        var heading: String? = null
        var subHeading: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three keys throws at once through unexpectedNull.
                    // For example, {"heading": null} fails here, not at construction.
                    heading = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heading",
                            "heading", reader)
                }
                1 -> {
                    subHeading = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("subHeading", "subHeading", reader)
                }
                2 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported here, after the whole object has been read. With
        // {"heading":"a","url":"b"}, the subHeading check throws missingProperty.
        return PreviousSearch(
            heading = heading ?: throw Util.missingProperty("heading", "heading", reader),
            subHeading = subHeading ?: throw Util.missingProperty("subHeading", "subHeading",
                    reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreviousSearch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("heading")
        stringAdapter.toJson(writer, value_.heading)
        writer.name("subHeading")
        stringAdapter.toJson(writer, value_.subHeading)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}

/*
 * Reads and writes PreviousSearchDataModelData as a JSON object whose single key, data, holds a
 * PreviousSearchDataModel. The options table maps that key to index 0 for selectName, and a nested
 * adapter taken from the Moshi instance handles the inner value in both directions. Reading
 * requires the key to be present and non-null, and writing always emits exactly that one key.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreviousSearchDataModelDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreviousSearchDataModelData>() {
    /**
     * Index 0 in the when branches of fromJson refers to this single name, so any added or
     * reordered names must keep those branches in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val previousSearchDataModelAdapter: JsonAdapter<PreviousSearchDataModel> =
        moshi.adapter(PreviousSearchDataModel::class.java, emptySet(), "data")

    /**
     * The capacity of 49 is the 21-character prefix plus the 27-character class name plus the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PreviousSearchDataModelData").append(')')
    }

    override fun fromJson(reader: JsonReader): PreviousSearchDataModelData {
        reader.beginObject()
        var data_: PreviousSearchDataModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = previousSearchDataModelAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreviousSearchDataModelData(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreviousSearchDataModelData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        previousSearchDataModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}

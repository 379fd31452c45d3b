/*
 * Converts PreviousSearchDataModel to and from a JSON object with the keys recent_searches and
 * saved_search. fromJson walks the object key by key, sending recent_searches to a
 * List<PreviousSearch> adapter and saved_search to a nullable PreviousSearch adapter, both taken
 * from the shared Moshi instance. It builds the model only once the object closes. recent_searches
 * is required and may not be null, while saved_search may be null or absent. toJson writes both
 * keys in that order.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PreviousSearchDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreviousSearchDataModel>() {
    /**
     * Position in this table is the index that selectName returns: 0 for recent_searches and 1 for
     * saved_search, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recent_searches",
            "saved_search")

    private val listOfPreviousSearchAdapter: JsonAdapter<List<PreviousSearch>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PreviousSearch::class.java),
        emptySet(), "recentSearches")

    private val nullablePreviousSearchAdapter: JsonAdapter<PreviousSearch?> =
        moshi.adapter(PreviousSearch::class.java, emptySet(), "savedSearch")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PreviousSearchDataModel").append(')')
    }

    override fun fromJson(reader: JsonReader): PreviousSearchDataModel {
        reader.beginObject()
        var recentSearches: List<PreviousSearch>? = null
        var savedSearch: PreviousSearch? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    recentSearches = listOfPreviousSearchAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("recentSearches", "recent_searches", reader)
                }
                // A JSON null or a missing key both leave savedSearch null, and a repeated key
                // keeps the last value read.
                1 -> {
                    savedSearch = nullablePreviousSearchAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreviousSearchDataModel(
            recentSearches = recentSearches ?: throw Util.missingProperty("recentSearches",
                    "recent_searches", reader),
            savedSearch = savedSearch
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreviousSearchDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recent_searches")
        listOfPreviousSearchAdapter.toJson(writer, value_.recentSearches)
        writer.name("saved_search")
        nullablePreviousSearchAdapter.toJson(writer, value_.savedSearch)
        writer.endObject()
    }
}

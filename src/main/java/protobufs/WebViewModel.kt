/*
 * Holds a web page address, a placeholder image name and a reload flag as a proto3 message, and
 * moves it through the protobuf wire format using Wire. The companion ADAPTER sizes, writes, reads
 * and redacts the message. The constructor passes ADAPTER to AndroidMessage, and CREATOR builds on
 * it for Parcel transport. Unrecognised tags survive a decode and re-encode in unknownFields.
 */
package protobufs

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Defaults match proto3 identity values: empty strings and false. A field holding its default is
 * left out of the encoded bytes entirely.
 */
class WebViewModel(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var url: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var loadingPlaceholderImageName: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var reloadOnAppear: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<WebViewModel, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Throws if called. The builder type is Nothing, so callers use copy or assign the properties
     * directly.
     */
    @Suppress("UNUSED")
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Returns a fresh instance with the chosen values swapped in. It reuses the current
     * unknownFields unless other bytes are passed.
     */
    fun copy(
        url: String = this.url,
        loadingPlaceholderImageName: String = this.loadingPlaceholderImageName,
        reloadOnAppear: Boolean = this.reloadOnAppear,
        unknownFields: ByteString = this.unknownFields,
    ): WebViewModel =
        WebViewModel(
            url,
            loadingPlaceholderImageName,
            reloadOnAppear,
            unknownFields,
        )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebViewModel) return false
        // unknownFields is compared along with the three declared fields, so differing
        // unrecognised tags make two instances unequal.
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (loadingPlaceholderImageName != other.loadingPlaceholderImageName) return false
        if (reloadOnAppear != other.reloadOnAppear) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed on every call, not cached: the fields are vars and may change after hashing.
        var result = unknownFields.hashCode()
        result = result * 37 + url.hashCode()
        result = result * 37 + loadingPlaceholderImageName.hashCode()
        result = result * 37 + reloadOnAppear.hashCode()
        return result
    }

    /**
     * Only the two strings pass through sanitize; the boolean is printed as is.
     */
    override fun toString(): String =
        buildList {
            this += "url=${sanitize(url)}"
            this += "loadingPlaceholderImageName=${sanitize(loadingPlaceholderImageName)}"
            this += "reloadOnAppear=$reloadOnAppear"
        }.joinToString(
            prefix = "WebViewModel{",
            separator = ", ",
            postfix = "}",
        )

    companion object {
        private const val serialVersionUID: Long = 0L

        // Written as a length-delimited message when nested. The type URL identifies it inside an
        // Any.
        @JvmField
        val ADAPTER: ProtoAdapter<WebViewModel> =
            object : ProtoAdapter<WebViewModel>(
                FieldEncoding.LENGTH_DELIMITED,
                WebViewModel::class,
                "type.googleapis.com/protobufs.WebViewModel",
                Syntax.PROTO_3,
                null,
            ) {
                // Mirrors encode's skip rules so that the computed size matches the bytes written.
                // Example: reloadOnAppear true with empty strings gives 2 bytes: one for tag 3 as
                // a varint and one for the value.
                override fun encodedSize(value: WebViewModel): Int {
                    var size = value.unknownFields.size
                    if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                    if (value.loadingPlaceholderImageName != "") {
                        size +=
                            ProtoAdapter.STRING.encodedSizeWithTag(
                                2,
                                value.loadingPlaceholderImageName,
                            )
                    }
                    // false is the proto3 default, so it adds no bytes.
                    if (value.reloadOnAppear != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.reloadOnAppear)
                    return size
                }

                override fun encode(
                    writer: ProtoWriter,
                    value: WebViewModel,
                ) {
                    if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                    if (value.loadingPlaceholderImageName != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.loadingPlaceholderImageName)
                    }
                    if (value.reloadOnAppear != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.reloadOnAppear)
                    // Unknown bytes are appended after the known fields, which keeps them intact
                    // across a decode and re-encode.
                    writer.writeBytes(value.unknownFields)
                }

                // Starts from the defaults, so any field missing from the input stays at its
                // identity value.
                override fun decode(reader: ProtoReader): WebViewModel {
                    var url: String = ""
                    var loadingPlaceholderImageName: String = ""
                    var reloadOnAppear: Boolean = false
                    val unknownFields =
                        reader.forEachTag { tag ->
                            when (tag) {
                                1 -> url = ProtoAdapter.STRING.decode(reader)
                                2 -> loadingPlaceholderImageName = ProtoAdapter.STRING.decode(reader)
                                // A repeated tag replaces the earlier value, so the last
                                // occurrence wins.
                                3 -> reloadOnAppear = ProtoAdapter.BOOL.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                    return WebViewModel(
                        url = url,
                        loadingPlaceholderImageName = loadingPlaceholderImageName,
                        reloadOnAppear = reloadOnAppear,
                        unknownFields = unknownFields,
                    )
                }

                // Clears only the unknown bytes; url, the image name and the flag are kept.
                override fun redact(value: WebViewModel): WebViewModel =
                    value.copy(
                        unknownFields = ByteString.EMPTY,
                    )
            }

        // Lets the message travel in a Parcel by encoding and decoding it through ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewModel> = AndroidMessage.newCreator(ADAPTER)
    }
}

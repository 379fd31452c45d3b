/*
 * Models a link as a proto3 Wire message that can be parceled on Android, holding optional
 * content, an optional destination (both ComponentViewModel) and a flag for whether the
 * destination is active. The companion's ADAPTER sizes, writes, reads and redacts instances,
 * emitting tags 1 to 3 in order and then any retained unknown bytes. decode fills locals and
 * builds a fresh object. The boolean follows proto3 identity rules: false is never written and an
 * absent tag decodes as false, so the two cannot be told apart after a round trip. CREATOR builds
 * on ADAPTER for parceling.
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
import okio.ByteString

class LinkViewModel(
    content: ComponentViewModel? = null,
    destination: ComponentViewModel? = null,
    destinationActive: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LinkViewModel, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "protobufs.ComponentViewModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    var content: ComponentViewModel? = content

    @field:WireField(
        tag = 2,
        adapter = "protobufs.ComponentViewModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * content and destination use the same adapter, so only tags 1 and 2 tell them apart on the
     * wire.
     */
    var destination: ComponentViewModel? = destination

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * Combined with OMIT_IDENTITY on a non-null Boolean, false is both the default and the value
     * treated as not set.
     */
    var destinationActive: Boolean = destinationActive

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Builders are not offered and this always throws AssertionError, so callers construct an
     * instance directly or use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LinkViewModel) return false
        // Retained unknown bytes count toward equality, just as the known fields do.
        return unknownFields == other.unknownFields
                && content == other.content
                && destination == other.destination
                && destinationActive == other.destinationActive
    }

    override fun hashCode(): Int {
        // Computed on every call, not cached: the fields are vars and may change after hashing.
        var result = unknownFields.hashCode()
        result = result * 37 + content.hashCode()
        result = result * 37 + destination.hashCode()
        // On the JVM, Boolean hashes to 1231 for true and 1237 for false, so flipping only the
        // flag always changes the result by 6.
        result = result * 37 + destinationActive.hashCode()
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (content != null) result += """content=$content"""
        if (destination != null) result += """destination=$destination"""
        // This is always listed, even when false, unlike the nullable messages, which are skipped.
        // A default instance prints LinkViewModel{destinationActive=false}.
        result += """destinationActive=$destinationActive"""
        return result.joinToString(prefix = "LinkViewModel{", separator = ", ", postfix = "}")
    }

    /**
     * Nested messages are passed by reference, so the copy shares its content and destination
     * objects with this instance.
     */
    fun copy(
        content: ComponentViewModel? = this.content,
        destination: ComponentViewModel? = this.destination,
        destinationActive: Boolean = this.destinationActive,
        unknownFields: ByteString = this.unknownFields
    ): LinkViewModel = LinkViewModel(content, destination, destinationActive, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LinkViewModel> = object : ProtoAdapter<LinkViewModel>(
                FieldEncoding.LENGTH_DELIMITED, 
                LinkViewModel::class, 
                "type.googleapis.com/protobufs.LinkViewModel", 
                Syntax.PROTO_3, 
                null
            ) {
            override fun encodedSize(`value`: LinkViewModel): Int {
                var size = value.unknownFields.size
                if (value.content != null) size += ComponentViewModel.ADAPTER
                        .encodedSizeWithTag(1, value.content)
                if (value.destination != null) size += ComponentViewModel.ADAPTER
                        .encodedSizeWithTag(2, value.destination)
                // The flag is skipped when false, matching encode. With only destinationActive =
                // true, the size is one key byte for tag 3 plus one value byte, 2 bytes, plus the
                // size of unknownFields.
                if (value.destinationActive != false) size += ProtoAdapter.BOOL
                        .encodedSizeWithTag(3, value.destinationActive)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: LinkViewModel) {
                if (value.content != null) ComponentViewModel.ADAPTER.encodeWithTag(writer, 1,
                        value.content)
                if (value.destination != null) ComponentViewModel.ADAPTER.encodeWithTag(writer, 2,
                        value.destination)
                if (value.destinationActive != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                        value.destinationActive)
                // Unknown bytes follow the known fields, so data from unhandled tags survives a
                // decode and re-encode.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): LinkViewModel {
                var content: ComponentViewModel? = null
                var destination: ComponentViewModel? = null
                // This starts at false so that a message without tag 3 decodes to the proto3
                // default.
                var destinationActive: Boolean = false
                // Tags may arrive in any order, and a repeated known tag replaces the value read
                // before it. Unhandled tags are collected and returned as the unknownFields bytes.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> content = ComponentViewModel.ADAPTER.decode(reader)
                    2 -> destination = ComponentViewModel.ADAPTER.decode(reader)
                    3 -> destinationActive = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return LinkViewModel(
                    content = content,
                    destination = destination,
                    destinationActive = destinationActive,
                    unknownFields = unknownFields
                )
            }

            // Both nested messages are replaced with their redacted forms and unknown bytes are
            // dropped, while destinationActive keeps its value.
            override fun redact(`value`: LinkViewModel): LinkViewModel = value.copy(
                content = value.content?.let(ComponentViewModel.ADAPTER::redact),
                destination = value.destination?.let(ComponentViewModel.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        // This must stay below ADAPTER because companion properties initialize in declaration
        // order and newCreator needs the adapter already assigned.
        @JvmField
        val CREATOR: Parcelable.Creator<LinkViewModel> = AndroidMessage.newCreator(ADAPTER)
    }
}

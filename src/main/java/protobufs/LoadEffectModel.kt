/*
 * Holds the url of a component to load and an optional TargetModel, and converts them to and from
 * protobuf bytes through the companion ADAPTER, which sizes, writes, reads and redacts the
 * message; CREATOR reuses that adapter to pass the message through a Parcel. equals, hashCode,
 * toString and copy all work from the two fields plus unknownFields, the bytes of tags this
 * message does not know, which decode keeps and encode writes back. A message with url "", no
 * target and no unknown bytes encodes to zero bytes.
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
 * Proto3 message: the url of the component to load and the target it replaces. An empty url and a
 * null target are left off the wire.
 */
class LoadEffectModel(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var url: String = "",
    @field:WireField(
        tag = 2,
        adapter = "protobufs.TargetModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var target: TargetModel? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<LoadEffectModel, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin and throws AssertionError if reached; Kotlin callers change a message
     * through copy instead.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LoadEffectModel) return false
        // Unknown bytes count toward equality, so a decoded message carrying extra tags differs
        // from one built in code with the same url and target.
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (target != other.target) return false
        return true
    }

    override fun hashCode(): Int {
        var result = unknownFields.hashCode()
        result = result * 37 + url.hashCode()
        // A null target adds 0 to the hash.
        result = result * 37 + (target?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The url is printed even when empty; an absent target is left out.
        result += """url=${sanitize(url)}"""
        if (target != null) result += """target=$target"""
        return result.joinToString(prefix = "LoadEffectModel{", separator = ", ", postfix = "}")
    }

    /**
     * The new message holds the same TargetModel instance as this one, not a copy of it.
     */
    fun copy(
        url: String = this.url,
        target: TargetModel? = this.target,
        unknownFields: ByteString = this.unknownFields,
    ): LoadEffectModel = LoadEffectModel(url, target, unknownFields)

    companion object {
        // Length-delimited, so when nested in another message this one is written as a tag, a byte
        // length and then its fields.
        @JvmField
        val ADAPTER: ProtoAdapter<LoadEffectModel> = object : ProtoAdapter<LoadEffectModel>(
            FieldEncoding.LENGTH_DELIMITED,
            LoadEffectModel::class,
            "type.googleapis.com/protobufs.LoadEffectModel",
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: LoadEffectModel): Int {
                var size = value.unknownFields.size
                // Must use the same checks as encode, so the size matches the bytes written.
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                if (value.target != null) size += TargetModel.ADAPTER.encodedSizeWithTag(2, value.target)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LoadEffectModel) {
                // Tag 1 goes before tag 2, and the unknown bytes come last, after the known
                // fields.
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                if (value.target != null) TargetModel.ADAPTER.encodeWithTag(writer, 2, value.target)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): LoadEffectModel {
                // These starting values match the constructor defaults, so a missing tag decodes
                // to "" or null, just as encode would have omitted it. If tag 2 appears twice, the
                // later TargetModel replaces the earlier one.
                var url: String = ""
                var target: TargetModel? = null
                // forEachTag returns the bytes that readUnknownField collected for tags other than
                // 1 and 2.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        2 -> target = TargetModel.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LoadEffectModel(
                    url = url,
                    target = target,
                    unknownFields = unknownFields
                )
            }

            // The nested target is redacted through its own adapter; the url is kept and unknown
            // bytes are dropped.
            override fun redact(value: LoadEffectModel): LoadEffectModel = value.copy(
                target = value.target?.let(TargetModel.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Recreates the message from a Parcel by decoding its bytes with ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<LoadEffectModel> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}

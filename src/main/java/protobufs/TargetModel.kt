/*
 * A Wire proto3 message with a target string and a TargetKindModel kind, which can be passed as an
 * Android Parcelable through CREATOR. ADAPTER does all the binary work. Its encode writes only
 * fields that differ from their defaults, then the preserved unknown bytes. Its decode fills
 * locals that start at those defaults and builds a new instance, keeping unrecognized tags in
 * unknownFields. equals, hashCode and toString cover both fields, and equals and hashCode also
 * cover unknownFields. redact goes through copy.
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
import enums.TargetKindModel
import okio.ByteString

class TargetModel(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    var target: String = "",
    @field:WireField(
        tag = 2,
        adapter = "enums.TargetKindModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    var kind: TargetKindModel = TargetKindModel.KEY,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TargetModel, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin and always throws, so instances come only from the constructor, copy or
     * decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TargetModel) return false
        // Preserved unknown bytes count toward equality, so two messages with the same target and
        // kind but different unknown bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (target != other.target) return false
        if (kind != other.kind) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed on every call, not cached: the fields are vars and may change after hashing.
        var result = unknownFields.hashCode()
        result = result * 37 + target.hashCode()
        result = result * 37 + kind.hashCode()
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The string goes through Wire's sanitize before joining, while the enum is printed by its
        // own toString.
        result += """target=${sanitize(target)}"""
        result += """kind=$kind"""
        return result.joinToString(prefix = "TargetModel{", separator = ", ", postfix = "}")
    }

    fun copy(
        target: String = this.target,
        kind: TargetKindModel = this.kind,
        unknownFields: ByteString = this.unknownFields
    ): TargetModel = TargetModel(target, kind, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TargetModel> = object : ProtoAdapter<TargetModel>(
            FieldEncoding.LENGTH_DELIMITED,
            TargetModel::class,
            "type.googleapis.com/protobufs.TargetModel",
            Syntax.PROTO_3,
            null
        ) {
            // Must agree byte for byte with encode, so the same default checks appear here. For
            // example, target "" with kind KEY and no unknown bytes gives size 0.
            override fun encodedSize(value: TargetModel): Int {
                var size = value.unknownFields.size
                if (value.target != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.target)
                if (value.kind != TargetKindModel.KEY) size += TargetKindModel.ADAPTER.encodedSizeWithTag(2, value.kind)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TargetModel) {
                if (value.target != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.target)
                if (value.kind != TargetKindModel.KEY) TargetKindModel.ADAPTER.encodeWithTag(writer, 2, value.kind)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TargetModel {
                var target: String = ""
                var kind: TargetKindModel = TargetKindModel.KEY
                // forEachTag walks every tag and returns the unknown bytes that were collected. If
                // a tag repeats, the later value overwrites the local.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> target = ProtoAdapter.STRING.decode(reader)
                        2 -> try {
                            kind = TargetKindModel.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // An enum number with no matching TargetKindModel constant is kept as
                            // a varint unknown field instead of failing the decode. kind then
                            // keeps KEY or whatever value was decoded earlier.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TargetModel(
                    target = target,
                    kind = kind,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are dropped. target and kind pass through unchanged because
            // neither field carries a redaction marker.
            override fun redact(value: TargetModel): TargetModel = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        @JvmField
        val CREATOR: Parcelable.Creator<TargetModel> = AndroidMessage.newCreator(ADAPTER)
    }
}

/*
 * Represents an insert effect as a proto3 Wire message that can also be parceled on Android,
 * holding an optional target, optional content and optional integer position. The companion's
 * ADAPTER is the codec for it. encodedSize and encode walk tags 1 to 3 in order and then append
 * any retained unknown bytes. decode reads tags in any order into locals and builds a new
 * instance, and redact recurses into the two nested messages. The fields are mutable vars, so
 * equals, hashCode and toString read the current values on each call, and CREATOR reuses ADAPTER
 * for parceling.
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

class InsertItemEffectModel(
    target: TargetModel? = null,
    content: ComponentViewModel? = null,
    position: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<InsertItemEffectModel, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "protobufs.TargetModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    var target: TargetModel? = target

    @field:WireField(
        tag = 2,
        adapter = "protobufs.ComponentViewModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    var content: ComponentViewModel? = content

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    /**
     * Unlike target and content, this field has no OMIT_IDENTITY label, so null means absent and 0
     * is a real value that still gets encoded.
     */
    var position: Int? = position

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
        if (other !is InsertItemEffectModel) return false
        // unknownFields take part, so two messages with equal known fields but different retained
        // unknown bytes are not equal.
        return unknownFields == other.unknownFields
                && target == other.target
                && content == other.content
                && position == other.position
    }

    override fun hashCode(): Int {
        // Computed on every call, not cached: the fields are vars and may change after hashing.
        var result = unknownFields.hashCode()
        // A null field adds 0 through Kotlin's nullable hashCode, so with every field null the
        // result is unknownFields.hashCode() times 37 cubed, which is 50653.
        result = result * 37 + target.hashCode()
        result = result * 37 + content.hashCode()
        result = result * 37 + position.hashCode()
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so an instance with nothing set prints
        // InsertItemEffectModel{}.
        if (target != null) result += """target=$target"""
        if (content != null) result += """content=$content"""
        if (position != null) result += """position=$position"""
        return result.joinToString(prefix = "InsertItemEffectModel{", separator = ", ", postfix =
        "}")
    }

    /**
     * Nested messages are passed by reference, so the copy shares its target and content objects
     * with this instance.
     */
    fun copy(
        target: TargetModel? = this.target,
        content: ComponentViewModel? = this.content,
        position: Int? = this.position,
        unknownFields: ByteString = this.unknownFields
    ): InsertItemEffectModel = InsertItemEffectModel(target, content, position, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InsertItemEffectModel> = object :
                ProtoAdapter<InsertItemEffectModel>(
                    FieldEncoding.LENGTH_DELIMITED,
                    InsertItemEffectModel::class,
                    "type.googleapis.com/protobufs.InsertItemEffectModel",
                    Syntax.PROTO_3,
                    null
                ) {
            // This must stay in step with encode, covering the same fields under the same
            // conditions. For example, position = 5 alone costs one key byte plus one value byte,
            // 2 bytes in all, while a negative position takes a ten-byte varint.
            override fun encodedSize(`value`: InsertItemEffectModel): Int {
                var size = value.unknownFields.size
                if (value.target != null) size += TargetModel.ADAPTER.encodedSizeWithTag(1,
                        value.target)
                if (value.content != null) size +=
                        ComponentViewModel.ADAPTER.encodedSizeWithTag(2, value.content)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.position)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: InsertItemEffectModel) {
                if (value.target != null) TargetModel.ADAPTER.encodeWithTag(writer, 1, value.target)
                if (value.content != null) ComponentViewModel.ADAPTER.encodeWithTag(writer, 2,
                        value.content)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.position)
                // Unknown bytes are written after the known fields, so a message that is decoded
                // and re-encoded keeps data from tags this class does not handle.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): InsertItemEffectModel {
                var target: TargetModel? = null
                var content: ComponentViewModel? = null
                var position: Int? = null
                // forEachTag gathers every tag routed to readUnknownField and returns those bytes
                // as unknownFields. A repeated known tag overwrites the value read earlier.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> target = TargetModel.ADAPTER.decode(reader)
                        2 -> content = ComponentViewModel.ADAPTER.decode(reader)
                        3 -> position = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InsertItemEffectModel(
                    target = target,
                    content = content,
                    position = position,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are redacted through their own adapters and unknown bytes are
            // dropped, while position is kept unchanged.
            override fun redact(`value`: InsertItemEffectModel): InsertItemEffectModel =
                value.copy(
                    target = value.target?.let(TargetModel.ADAPTER::redact),
                    content = value.content?.let(ComponentViewModel.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
        }

        private const val serialVersionUID: Long = 0L

        // This is declared after ADAPTER because companion properties initialize in declaration
        // order. If it were moved above, newCreator would receive ADAPTER before it is assigned.
        @JvmField
        val CREATOR: Parcelable.Creator<InsertItemEffectModel> =
                AndroidMessage.newCreator(ADAPTER)
    }
}

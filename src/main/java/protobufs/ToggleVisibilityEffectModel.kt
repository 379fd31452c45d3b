/*
 * Wraps an optional TargetModel as a one-field proto3 message and converts it to and from the wire
 * format through its companion ADAPTER. The target travels under tag 2 and is written only when
 * non-null. Decoding starts from null, sets the target when tag 2 appears and collects every other
 * tag into unknownFields, which encode appends after the target so they survive a round trip.
 * redact passes the target through TargetModel.ADAPTER and drops unknownFields, and CREATOR
 * parcels instances through the same adapter.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * target is a mutable var read by equals and hashCode, so changing it on an instance held in a
 * hashed collection breaks lookups; null means the field is absent.
 */
class ToggleVisibilityEffectModel(
    @field:WireField(
        tag = 2,
        adapter = "protobufs.TargetModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var target: TargetModel? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ToggleVisibilityEffectModel, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws; a changed instance is made with copy or by assigning target.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ToggleVisibilityEffectModel) return false
        if (unknownFields != other.unknownFields) return false
        if (target != other.target) return false
        return true
    }

    override fun hashCode(): Int {
        var result = unknownFields.hashCode()
        // A null target contributes 0, so an instance without a target hashes to
        // unknownFields.hashCode() times 37.
        result = result * 37 + (target?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // With no target, the message prints as ToggleVisibilityEffectModel{}, since the only
        // field is left out when null.
        if (target != null) result += """target=$target"""
        return result.joinToString(prefix = "ToggleVisibilityEffectModel{", separator = ", ", postfix = "}")
    }

    fun copy(
        target: TargetModel? = this.target,
        unknownFields: ByteString = this.unknownFields,
    ): ToggleVisibilityEffectModel = ToggleVisibilityEffectModel(target, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ToggleVisibilityEffectModel> = object :
                ProtoAdapter<ToggleVisibilityEffectModel>(
            FieldEncoding.LENGTH_DELIMITED, 
            ToggleVisibilityEffectModel::class, 
            "type.googleapis.com/protobufs.ToggleVisibilityEffectModel", 
            Syntax.PROTO_3, 
            null
        ) {
            override fun encodedSize(value: ToggleVisibilityEffectModel): Int {
                var size = value.unknownFields.size
                // Same null check as encode, so the computed size matches the bytes actually
                // written.
                if (value.target != null) size += TargetModel.ADAPTER.encodedSizeWithTag(2, value.target)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ToggleVisibilityEffectModel) {
                if (value.target != null) TargetModel.ADAPTER.encodeWithTag(writer, 2, value.target)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ToggleVisibilityEffectModel {
                var target: TargetModel? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each occurrence of tag 2 replaces any target decoded earlier.
                        2 -> target = TargetModel.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ToggleVisibilityEffectModel(
                    target = target,
                    unknownFields = unknownFields,
                )
            }

            override fun redact(value: ToggleVisibilityEffectModel): ToggleVisibilityEffectModel =
                value.copy(
                target = value.target?.let(TargetModel.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }

        @Suppress("DEPRECATION")
        @JvmField
        val CREATOR: Parcelable.Creator<ToggleVisibilityEffectModel> =
                AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}

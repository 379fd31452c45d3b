/*
 * Defines a proto3 message that names a target by a string id and carries an on/off flag, plus the
 * Wire adapter that encodes, decodes and redacts it. Encoding skips an empty id and a false flag,
 * then appends the unknown fields kept from decoding. Decoding starts from those same defaults, so
 * a missing field and a default field decode to equal objects. The Parcelable CREATOR reuses
 * ADAPTER for its bytes.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Both fields are mutable vars read by equals and hashCode. Do not change them while the object
 * sits in a hash-based collection.
 */
class SetActiveStateEffectModel(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY
    )
    var targetId: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = OMIT_IDENTITY
    )
    var isActive: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SetActiveStateEffectModel, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws, because there is no builder type. Use copy or set the vars directly.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SetActiveStateEffectModel) return false
        // Kept extra bytes take part in equality, so messages matching on targetId and isActive
        // can still be unequal.
        if (unknownFields != other.unknownFields) return false
        if (targetId != other.targetId) return false
        if (isActive != other.isActive) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed on every call, not cached: the fields are vars and may change after hashing.
        // With u as the unknown-fields hash, result = (u * 37 + targetId.hashCode()) * 37 + 1231 when
        // isActive is true, or + 1237 when it is false.
        var result = unknownFields.hashCode()
        result = result * 37 + targetId.hashCode()
        result = result * 37 + isActive.hashCode()
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The id goes through Wire's sanitize before printing, so its characters don't blur the
        // braces and commas of the surrounding text.
        result += """targetId=${sanitize(targetId)}"""
        result += """isActive=$isActive"""
        return result.joinToString(prefix = "SetActiveStateEffectModel{", separator = ", ", postfix = "}")
    }

    fun copy(
        targetId: String = this.targetId,
        isActive: Boolean = this.isActive,
        unknownFields: ByteString = this.unknownFields
    ): SetActiveStateEffectModel = SetActiveStateEffectModel(targetId, isActive, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SetActiveStateEffectModel> = object : ProtoAdapter<SetActiveStateEffectModel>(
            FieldEncoding.LENGTH_DELIMITED, 
            SetActiveStateEffectModel::class, 
            "type.googleapis.com/protobufs.SetActiveStateEffectModel", 
            Syntax.PROTO_3, 
            null
        ) {
            override fun encodedSize(value: SetActiveStateEffectModel): Int {
                var size = value.unknownFields.size
                // The size must agree byte for byte with encode. For targetId "ab" that is 1 key
                // byte, 1 length byte and 2 data bytes, 4 in all. With isActive true, 2 more bytes
                // make 6.
                if (value.targetId != "") size += STRING.encodedSizeWithTag(1, value.targetId)
                if (value.isActive != false) size += BOOL.encodedSizeWithTag(2, value.isActive)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SetActiveStateEffectModel) {
                if (value.targetId != "") STRING.encodeWithTag(writer, 1, value.targetId)
                if (value.isActive != false) BOOL.encodeWithTag(writer, 2, value.isActive)
                // Unknown fields are written after the known ones, as the raw bytes decode
                // gathered.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SetActiveStateEffectModel {
                var targetId: String = ""
                var isActive: Boolean = false
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // -1 means this message's bytes are used up, so the loop stops.
                    if (tag == -1) break
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last occurrence
                        // wins.
                        1 -> targetId = STRING.decode(reader)
                        2 -> isActive = BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknown fields are collected only after every tag has been read.
                return SetActiveStateEffectModel(
                    targetId = targetId, 
                    isActive = isActive, 
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // No field is marked sensitive, so redaction only drops unknown fields. TargetId and
            // isActive are kept as they are.
            override fun redact(value: SetActiveStateEffectModel): SetActiveStateEffectModel = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        @JvmField
        val CREATOR: Parcelable.Creator<SetActiveStateEffectModel> = AndroidMessage.newCreator(ADAPTER)
    }
}

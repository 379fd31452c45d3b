/*
 * Defines a proto3 message with a single string key and its Wire adapter for sizing, encoding,
 * decoding and redaction. An empty key is never written. Unknown fields read during decoding are
 * kept and written back after the key. Decoding starts from an empty key, so a missing field and
 * an empty one give equal objects. The Parcelable CREATOR reuses the same adapter.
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
 * TargetKey is a mutable var that equals and hashCode read. Changing it while the object is in a
 * hash-based collection hides it there.
 */
class SetHiddenEffectModel(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY
    )
    var targetKey: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SetHiddenEffectModel, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws, because there is no builder type. Use copy or assign targetKey directly.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SetHiddenEffectModel) return false
        // Unknown fields count toward equality, so messages with the same key but different kept
        // bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (targetKey != other.targetKey) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed on every call, not cached: the fields are vars and may change after hashing.
        // With u as the unknown-fields hash, the result is u * 37 + targetKey.hashCode().
        var result = unknownFields.hashCode()
        result = result * 37 + targetKey.hashCode()
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The key goes through Wire's sanitize before printing, so its characters don't blur the
        // braces of the output.
        result += """targetKey=${sanitize(targetKey)}"""
        return result.joinToString(prefix = "SetHiddenEffectModel{", separator = ", ", postfix = "}")
    }

    /**
     * Unknown fields carry over unless replaced, so a copy re-encodes the same extra bytes as the
     * source.
     */
    fun copy(targetKey: String = this.targetKey, unknownFields: ByteString = this.unknownFields): SetHiddenEffectModel = SetHiddenEffectModel(targetKey, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SetHiddenEffectModel> = object : ProtoAdapter<SetHiddenEffectModel>(
            FieldEncoding.LENGTH_DELIMITED, 
            SetHiddenEffectModel::class, 
            "type.googleapis.com/protobufs.SetHiddenEffectModel", 
            Syntax.PROTO_3, 
            null
        ) {
            override fun encodedSize(value: SetHiddenEffectModel): Int {
                var size = value.unknownFields.size
                // An empty key adds nothing, leaving only the unknown-field bytes. A key of "abc"
                // adds 1 key byte, 1 length byte and 3 data bytes, 5 in all.
                if (value.targetKey != "") size += STRING.encodedSizeWithTag(1, value.targetKey)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SetHiddenEffectModel) {
                if (value.targetKey != "") STRING.encodeWithTag(writer, 1, value.targetKey)
                // Unknown fields are written after the key, matching the order used in
                // encodedSize.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SetHiddenEffectModel {
                var targetKey: String = ""
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // -1 ends the loop once this message's bytes are used up.
                    if (tag == -1) break
                    when (tag) {
                        // If tag 1 appears more than once, the last value wins.
                        1 -> targetKey = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SetHiddenEffectModel(
                    targetKey = targetKey, 
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction drops only unknown fields and leaves targetKey unchanged.
            override fun redact(value: SetHiddenEffectModel): SetHiddenEffectModel = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        @JvmField
        val CREATOR: Parcelable.Creator<SetHiddenEffectModel> = AndroidMessage.newCreator(ADAPTER)
    }
}

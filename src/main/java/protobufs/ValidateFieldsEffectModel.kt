/*
 * Holds three string keys as a proto3 message and converts them to and from the protobuf wire
 * format through the Wire library. The companion ADAPTER does all sizing, encoding, decoding and
 * redaction. The constructor hands ADAPTER to AndroidMessage, and CREATOR reuses it, so a Parcel
 * carries the same encoded bytes as any other transport. Tags the adapter does not recognise are
 * kept in unknownFields and written back out, so a decode followed by an encode keeps them.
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
 * Each key defaults to the empty string, which proto3 treats as unset. The adapter neither sizes
 * nor writes an empty key, so an empty key and an absent one decode to the same object.
 */
class ValidateFieldsEffectModel(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var fieldTargetKey: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var validTargetKey: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var invalidTargetKey: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ValidateFieldsEffectModel, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and throws if reached. The builder type is Nothing, so changes go through
     * copy or the mutable properties.
     */
    @Suppress("UNUSED")
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Builds a new instance with any subset of values replaced. unknownFields is carried over by
     * default, so a copy keeps unrecognised tags unless it is given other bytes.
     */
    fun copy(
        fieldTargetKey: String = this.fieldTargetKey,
        validTargetKey: String = this.validTargetKey,
        invalidTargetKey: String = this.invalidTargetKey,
        unknownFields: ByteString = this.unknownFields,
    ): ValidateFieldsEffectModel =
        ValidateFieldsEffectModel(
            fieldTargetKey,
            validTargetKey,
            invalidTargetKey,
            unknownFields,
        )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ValidateFieldsEffectModel) return false
        // Unknown bytes take part in equality. Two messages with equal keys but different
        // unrecognised tags are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        if (fieldTargetKey != other.fieldTargetKey) return false
        if (validTargetKey != other.validTargetKey) return false
        if (invalidTargetKey != other.invalidTargetKey) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed on every call, not cached: the fields are vars and may change after hashing.
        var result = unknownFields.hashCode()
        result = result * 37 + fieldTargetKey.hashCode()
        result = result * 37 + validTargetKey.hashCode()
        result = result * 37 + invalidTargetKey.hashCode()
        return result
    }

    override fun toString(): String =
        buildList {
            this += "fieldTargetKey=${sanitize(fieldTargetKey)}"
            this += "validTargetKey=${sanitize(validTargetKey)}"
            this += "invalidTargetKey=${sanitize(invalidTargetKey)}"
        }.joinToString(
            prefix = "ValidateFieldsEffectModel{",
            separator = ", ",
            postfix = "}",
        )

    companion object {
        private const val serialVersionUID: Long = 0L

        // LENGTH_DELIMITED because a message nested in another is written as a length-prefixed run
        // of bytes. The type URL names this message when it is packed into an Any.
        @JvmField
        val ADAPTER: ProtoAdapter<ValidateFieldsEffectModel> =
            object : ProtoAdapter<ValidateFieldsEffectModel>(
                FieldEncoding.LENGTH_DELIMITED,
                ValidateFieldsEffectModel::class,
                "type.googleapis.com/protobufs.ValidateFieldsEffectModel",
                Syntax.PROTO_3,
                null,
            ) {
                // Must skip exactly the keys that encode skips, or the length prefix written for a
                // nested message would disagree with the bytes that follow. Example:
                // fieldTargetKey "abc" with the other keys empty costs 5 bytes: one for tag 1 with
                // wire type 2, one length byte and three UTF-8 bytes.
                override fun encodedSize(value: ValidateFieldsEffectModel): Int {
                    var size = value.unknownFields.size
                    if (value.fieldTargetKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.fieldTargetKey)
                    if (value.validTargetKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.validTargetKey)
                    if (value.invalidTargetKey !=
                        ""
                    ) {
                        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.invalidTargetKey)
                    }
                    return size
                }

                override fun encode(
                    writer: ProtoWriter,
                    value: ValidateFieldsEffectModel,
                ) {
                    if (value.fieldTargetKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fieldTargetKey)
                    if (value.validTargetKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.validTargetKey)
                    if (value.invalidTargetKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.invalidTargetKey)
                    // Unknown bytes go last, after the known keys. The output can therefore order
                    // fields differently from the input while holding the same ones.
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): ValidateFieldsEffectModel {
                    var fieldTargetKey: String = ""
                    var validTargetKey: String = ""
                    var invalidTargetKey: String = ""
                    // forEachTag runs the block once for each field it reads. It returns the bytes
                    // of every field passed to readUnknownField, which become unknownFields.
                    val unknownFields =
                        reader.forEachTag { tag ->
                            when (tag) {
                                // A tag seen more than once overwrites the earlier value, so the
                                // last occurrence wins.
                                1 -> fieldTargetKey = ProtoAdapter.STRING.decode(reader)
                                2 -> validTargetKey = ProtoAdapter.STRING.decode(reader)
                                3 -> invalidTargetKey = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                    return ValidateFieldsEffectModel(
                        fieldTargetKey = fieldTargetKey,
                        validTargetKey = validTargetKey,
                        invalidTargetKey = invalidTargetKey,
                        unknownFields = unknownFields,
                    )
                }

                // Keeps all three keys and drops only the unknown bytes.
                override fun redact(value: ValidateFieldsEffectModel): ValidateFieldsEffectModel =
                    value.copy(
                        unknownFields = ByteString.EMPTY,
                    )
            }

        // The Creator rebuilds an instance from a Parcel by decoding its bytes with ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<ValidateFieldsEffectModel> = AndroidMessage.newCreator(ADAPTER)
    }
}

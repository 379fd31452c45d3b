/*
 * A Wire proto3 message with two strings, value and default, which can be passed as an Android
 * Parcelable through CREATOR. ADAPTER does the binary work. encode skips empty strings and then
 * appends the preserved unknown bytes. decode starts both locals at "" and fills them as tags
 * arrive, so an absent field reads back as "". equals, hashCode and toString all cover both
 * strings, and equals and hashCode also cover unknownFields. copy builds the redacted form.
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

class TextFieldViewModel(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    var value: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    var default: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TextFieldViewModel, Nothing>(ADAPTER, unknownFields) {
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
        if (other !is TextFieldViewModel) return false
        // Unknown bytes count toward equality, so messages that match in value and default but
        // carry different unknown bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (value != other.value) return false
        if (default != other.default) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed on every call, not cached: the fields are vars and may change after hashing.
        // The hash folds unknownFields, value and default together with a multiplier of 37 at each
        // step.
        var result = unknownFields.hashCode()
        result = result * 37 + value.hashCode()
        result = result * 37 + default.hashCode()
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """value=${sanitize(value)}"""
        // Both strings go through Wire's sanitize before being joined inside the braces.
        result += """default=${sanitize(default)}"""
        return result.joinToString(prefix = "TextFieldViewModel{", separator = ", ", postfix = "}")
    }

    fun copy(
        value: String = this.value,
        default: String = this.default,
        unknownFields: ByteString = this.unknownFields
    ): TextFieldViewModel = TextFieldViewModel(value, default, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TextFieldViewModel> = object : ProtoAdapter<TextFieldViewModel>(
            FieldEncoding.LENGTH_DELIMITED,
            TextFieldViewModel::class,
            "type.googleapis.com/protobufs.TextFieldViewModel",
            Syntax.PROTO_3,
            null
        ) {
            // Must agree with encode: an empty string adds nothing, so an instance with both
            // strings empty and no unknown bytes has size 0.
            override fun encodedSize(value: TextFieldViewModel): Int {
                var size = value.unknownFields.size
                if (value.value != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.value)
                if (value.default != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.default)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TextFieldViewModel) {
                if (value.value != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.value)
                if (value.default != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.default)
                // Unknown bytes are written last, unchanged, so fields this class cannot read
                // survive a decode and re-encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TextFieldViewModel {
                var value: String = ""
                var default: String = ""
                // Any tag other than 1 or 2 is captured by readUnknownField, and forEachTag
                // returns those bytes. A repeated tag overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> value = ProtoAdapter.STRING.decode(reader)
                        2 -> default = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TextFieldViewModel(
                    value = value,
                    default = default,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared. value and default are kept because neither field
            // carries a redaction marker.
            override fun redact(value: TextFieldViewModel): TextFieldViewModel = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        @JvmField
        val CREATOR: Parcelable.Creator<TextFieldViewModel> = AndroidMessage.newCreator(ADAPTER)
    }
}

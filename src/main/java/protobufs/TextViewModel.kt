/*
 * Holds the styling of a piece of text as a mutable proto3 message and converts it to and from the
 * protobuf wire format through its companion ADAPTER. Encoding writes a field only when it differs
 * from the constructor default. Decoding starts from those same defaults and overwrites only the
 * tags it meets, so a default value and an absent field look the same, except for maxLines, where
 * null marks absence. Enum numbers that cannot be mapped and unrecognized tags go into
 * unknownFields and are written back after the known fields, so they survive a decode-encode round
 * trip. CREATOR parcels instances through the same adapter.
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
import enums.ColorTokenModel
import enums.FontWeightModel
import enums.SizeModel
import enums.TextAlignmentModel
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Every property is a var, so an instance can be edited in place; because equals and hashCode read
 * the current values, changing an instance held as a map key or set element breaks lookups. The
 * defaults here must match the identity checks in ADAPTER's encodedSize, encode and decode, or
 * default values would start being written, or a decoded empty message would differ from a freshly
 * constructed one.
 */
class TextViewModel(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var text: String = "",
    @field:WireField(
        tag = 2,
        adapter = "enums.ColorTokenModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var color: ColorTokenModel = ColorTokenModel.TEXT_1,
    @field:WireField(
        tag = 3,
        adapter = "enums.FontWeightModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var fontWeight: FontWeightModel = FontWeightModel.REGULAR,
    @field:WireField(
        tag = 4,
        adapter = "enums.SizeModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var fontSize: SizeModel = SizeModel.MEDIUM,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var underline: Boolean = false,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var italic: Boolean = false,
    @field:WireField(
        tag = 7,
        adapter = "enums.TextAlignmentModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var alignment: TextAlignmentModel = TextAlignmentModel.LEFT,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    var maxLines: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TextViewModel, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Hidden from Kotlin and always throws; a changed instance is made with copy or by assigning
    // the vars.
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TextViewModel) return false
        // unknownFields takes part, so two messages with identical known fields still differ if
        // one was decoded with extra tags or unmapped enum numbers.
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (color != other.color) return false
        if (fontWeight != other.fontWeight) return false
        if (fontSize != other.fontSize) return false
        if (underline != other.underline) return false
        if (italic != other.italic) return false
        if (alignment != other.alignment) return false
        if (maxLines != other.maxLines) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed on every call, not cached: the fields are vars and may change after hashing.
        var result = unknownFields.hashCode()
        // Folds the nine values that equals compares in a fixed order, multiplying by 37 at each
        // step so that equal values in different positions shift the hash differently.
        result = result * 37 + text.hashCode()
        result = result * 37 + color.hashCode()
        result = result * 37 + fontWeight.hashCode()
        result = result * 37 + fontSize.hashCode()
        result = result * 37 + underline.hashCode()
        result = result * 37 + italic.hashCode()
        result = result * 37 + alignment.hashCode()
        result = result * 37 + (maxLines?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the free-form string goes through sanitize before being embedded; the enums and
        // booleans are printed as they are.
        result += """text=${sanitize(text)}"""
        result += """color=$color"""
        result += """fontWeight=$fontWeight"""
        result += """fontSize=$fontSize"""
        result += """underline=$underline"""
        result += """italic=$italic"""
        result += """alignment=$alignment"""
        // maxLines is the only field left out of the output, and only when null; every other field
        // is listed even at its default.
        if (maxLines != null) result += """maxLines=$maxLines"""
        return result.joinToString(prefix = "TextViewModel{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so copy(italic = true) gives a new instance
    // that differs only in italic. unknownFields are carried over unless replaced, and the
    // receiver itself is not changed.
    fun copy(
        text: String = this.text,
        color: ColorTokenModel = this.color,
        fontWeight: FontWeightModel = this.fontWeight,
        fontSize: SizeModel = this.fontSize,
        underline: Boolean = this.underline,
        italic: Boolean = this.italic,
        alignment: TextAlignmentModel = this.alignment,
        maxLines: Int? = this.maxLines,
        unknownFields: ByteString = this.unknownFields,
    ): TextViewModel = TextViewModel(text, color, fontWeight, fontSize, underline, italic, alignment, maxLines,
        unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TextViewModel> = object : ProtoAdapter<TextViewModel>(
            FieldEncoding.LENGTH_DELIMITED, 
            TextViewModel::class, 
            "type.googleapis.com/protobufs.TextViewModel", 
            Syntax.PROTO_3, 
            null
        ) {
            // Must agree with encode: each guard here mirrors the one there, so a field that
            // encode skips adds nothing. For example, text = "Hi" with everything else at its
            // default gives 4 bytes (one key byte, one length byte and two UTF-8 bytes) plus the
            // size of unknownFields.
            override fun encodedSize(value: TextViewModel): Int {
                var size = value.unknownFields.size
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                if (value.color != ColorTokenModel.TEXT_1) size += ColorTokenModel.ADAPTER.encodedSizeWithTag(2, value.color)
                if (value.fontWeight != FontWeightModel.REGULAR) size += FontWeightModel.ADAPTER.encodedSizeWithTag(3, value.fontWeight)
                if (value.fontSize != SizeModel.MEDIUM) size += SizeModel.ADAPTER.encodedSizeWithTag(4, value.fontSize)
                if (value.underline != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.underline)
                if (value.italic != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.italic)
                if (value.alignment != TextAlignmentModel.LEFT) size += TextAlignmentModel.ADAPTER.encodedSizeWithTag(7, value.alignment)
                // maxLines has no default-value guard, unlike the fields above; it is always
                // handed to INT32, null included, so an explicit 0 is treated like any other set
                // value.
                size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.maxLines)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TextViewModel) {
                // Known fields are written in tag order and unknownFields last, as raw bytes that
                // already carry their own tags. Values equal to the constructor defaults are
                // skipped, which matches the OMIT_IDENTITY labels.
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                if (value.color != ColorTokenModel.TEXT_1) ColorTokenModel.ADAPTER.encodeWithTag(writer, 2, value.color)
                if (value.fontWeight != FontWeightModel.REGULAR) FontWeightModel.ADAPTER.encodeWithTag(
                    writer,
                    3,
                    value.fontWeight
                )
                if (value.fontSize != SizeModel.MEDIUM) SizeModel.ADAPTER.encodeWithTag(
                    writer,
                    4,
                    value.fontSize
                )
                if (value.underline != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.underline)
                if (value.italic != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.italic)
                if (value.alignment != TextAlignmentModel.LEFT) TextAlignmentModel.ADAPTER.encodeWithTag(
                    writer,
                    7,
                    value.alignment
                )
                // Unguarded here as in encodedSize, so the two stay in step for every maxLines
                // value.
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.maxLines)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TextViewModel {
                var text: String = ""
                var color: ColorTokenModel = ColorTokenModel.TEXT_1
                var fontWeight: FontWeightModel = FontWeightModel.REGULAR
                var fontSize: SizeModel = SizeModel.MEDIUM
                var underline: Boolean = false
                var italic: Boolean = false
                var alignment: TextAlignmentModel = TextAlignmentModel.LEFT
                var maxLines: Int? = null
                // forEachTag runs the block once per field read and returns the bytes of every
                // field the block handed to addUnknownField or readUnknownField. A tag seen twice
                // is assigned twice, so its last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> text = ProtoAdapter.STRING.decode(reader)
                        // An enum number this code does not know is not dropped: it is stored as a
                        // varint unknown field under the same tag while color keeps TEXT_1, so
                        // re-encoding writes the original number back after the known fields.
                        2 -> try {
                            color = ColorTokenModel.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Same handling as color, and likewise for tags 4 and 7: an unmapped
                        // number lands in unknownFields and the field keeps its default.
                        3 -> try {
                            fontWeight = FontWeightModel.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> try {
                            fontSize = SizeModel.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> underline = ProtoAdapter.BOOL.decode(reader)
                        6 -> italic = ProtoAdapter.BOOL.decode(reader)
                        7 -> try {
                            alignment = TextAlignmentModel.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // maxLines stays null unless tag 8 appears, so an explicit 0 on the wire
                        // decodes as 0, not as absent.
                        8 -> maxLines = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TextViewModel(
                    text = text,
                    color = color,
                    fontWeight = fontWeight,
                    fontSize = fontSize,
                    underline = underline,
                    italic = italic,
                    alignment = alignment,
                    maxLines = maxLines,
                    unknownFields = unknownFields,
                )
            }

            // Only unknownFields are cleared; every declared field is kept as it is, since none of
            // the field annotations asks for redaction.
            override fun redact(value: TextViewModel): TextViewModel = value.copy(
                unknownFields = ByteString.EMPTY,
            )
        }

        // Parceling goes through ADAPTER, so a parceled instance is written and read with the same
        // proto encoding that encode and decode use.
        @Suppress("DEPRECATION")
        @JvmField
        val CREATOR: Parcelable.Creator<TextViewModel> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}

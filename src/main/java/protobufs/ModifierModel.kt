/*
 * Models one layout modifier as a proto3 message with optional size, corner radius, margin,
 * padding and background color, plus a visibility enum that defaults to VISIBLE. The companion
 * ADAPTER does all wire-format work: encodedSize and encode must agree byte for byte, and decode
 * rebuilds an instance from local defaults. CREATOR reuses ADAPTER, so parceling follows the same
 * encoding. Because every field is a mutable var, equals, hashCode and toString read the current
 * values on each call rather than a snapshot.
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
import enums.ColorTokenModel
import enums.VisibilityModel
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * unknownFields holds bytes for tags this class does not recognize, plus enum values it cannot
 * map, so that decoding and then re-encoding keeps them.
 */
class ModifierModel(
    @field:WireField(
        tag = 1,
        adapter = "protobufs.DimensionModel#ADAPTER",
    )
    var dimension: DimensionModel? = null,
    @field:WireField(
        tag = 2,
        adapter = "protobufs.CornerModel#ADAPTER",
    )
    var cornerRadius: CornerModel? = null,
    @field:WireField(
        tag = 3,
        adapter = "protobufs.FrameModel#ADAPTER",
    )
    var margin: FrameModel? = null,
    @field:WireField(
        tag = 4,
        adapter = "protobufs.FrameModel#ADAPTER",
    )
    var padding: FrameModel? = null,
    @field:WireField(
        tag = 5,
        adapter = "enums.VisibilityModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var visibility: VisibilityModel = VisibilityModel.VISIBLE,
    @field:WireField(
        tag = 6,
        adapter = "enums.ColorTokenModel#ADAPTER",
    )
    var backgroundColor: ColorTokenModel? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ModifierModel, Nothing>(ADAPTER, unknownFields) {

    /**
     * Hidden from Kotlin callers, who derive changed instances through copy instead; any call
     * throws AssertionError.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * unknownFields is compared too, so two messages with identical known fields but different
     * unrecognized bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ModifierModel) return false
        if (unknownFields != other.unknownFields) return false
        if (dimension != other.dimension) return false
        if (cornerRadius != other.cornerRadius) return false
        if (margin != other.margin) return false
        if (padding != other.padding) return false
        if (visibility != other.visibility) return false
        if (backgroundColor != other.backgroundColor) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed on every call, not cached: the fields are vars and may change after hashing.
        var result = unknownFields.hashCode()
        // Each step multiplies by 37 before adding, so a field's position matters. Null adds 0 but
        // still shifts earlier terms, and Int overflow simply wraps.
        result = result * 37 + (dimension?.hashCode() ?: 0)
        result = result * 37 + (cornerRadius?.hashCode() ?: 0)
        result = result * 37 + (margin?.hashCode() ?: 0)
        result = result * 37 + (padding?.hashCode() ?: 0)
        result = result * 37 + visibility.hashCode()
        result = result * 37 + (backgroundColor?.hashCode() ?: 0)
        return result
    }

    /**
     * Null fields are left out, but visibility is always printed, so a default instance prints
     * only its visibility entry between the braces.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (dimension != null) result += """dimension=$dimension"""
        if (cornerRadius != null) result += """cornerRadius=$cornerRadius"""
        if (margin != null) result += """margin=$margin"""
        if (padding != null) result += """padding=$padding"""
        result += """visibility=$visibility"""
        if (backgroundColor != null) result += """backgroundColor=$backgroundColor"""
        return result.joinToString(
            prefix = "ModifierModel{",
            separator = ", ",
            postfix = "}",
        )
    }

    /**
     * Field references are passed to the constructor as they are. A nested model is therefore
     * shared between the original and the copy, and mutating it through one shows in the other.
     */
    fun copy(
        dimension: DimensionModel? = this.dimension,
        cornerRadius: CornerModel? = this.cornerRadius,
        margin: FrameModel? = this.margin,
        padding: FrameModel? = this.padding,
        visibility: VisibilityModel = this.visibility,
        backgroundColor: ColorTokenModel? = this.backgroundColor,
        unknownFields: ByteString = this.unknownFields
    ): ModifierModel = ModifierModel(dimension, cornerRadius, margin, padding, visibility,
            backgroundColor, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // Length-delimited encoding with a proto3 type URL; nested fields delegate to each field
        // type's own ADAPTER.
        @JvmField
        val ADAPTER: ProtoAdapter<ModifierModel> = object : ProtoAdapter<ModifierModel>(
            FieldEncoding.LENGTH_DELIMITED,
            ModifierModel::class,
            "type.googleapis.com/protobufs.ModifierModel",
            Syntax.PROTO_3,
            null
        ) {
            // Must equal the byte count encode writes. The VISIBLE check here mirrors the one in
            // encode, so changing one without the other corrupts the length prefix of any
            // enclosing message.
            override fun encodedSize(value: ModifierModel): Int {
                var size = value.unknownFields.size
                size += DimensionModel.ADAPTER.encodedSizeWithTag(1, value.dimension)
                size += CornerModel.ADAPTER.encodedSizeWithTag(2, value.cornerRadius)
                size += FrameModel.ADAPTER.encodedSizeWithTag(3, value.margin)
                size += FrameModel.ADAPTER.encodedSizeWithTag(4, value.padding)
                // Proto3 omits an enum at its default value, so VISIBLE adds no bytes.
                if (value.visibility != VisibilityModel.VISIBLE) size +=
                        VisibilityModel.ADAPTER.encodedSizeWithTag(5, value.visibility)
                size += ColorTokenModel.ADAPTER.encodedSizeWithTag(6, value.backgroundColor)
                return size
            }

            // Known fields are written in tag order, then the preserved unknown bytes are appended
            // unchanged.
            override fun encode(writer: ProtoWriter, value: ModifierModel) {
                DimensionModel.ADAPTER.encodeWithTag(writer, 1, value.dimension)
                CornerModel.ADAPTER.encodeWithTag(writer, 2, value.cornerRadius)
                FrameModel.ADAPTER.encodeWithTag(writer, 3, value.margin)
                FrameModel.ADAPTER.encodeWithTag(writer, 4, value.padding)
                if (value.visibility != VisibilityModel.VISIBLE) {
                    VisibilityModel.ADAPTER.encodeWithTag(writer, 5, value.visibility)
                }
                ColorTokenModel.ADAPTER.encodeWithTag(writer, 6, value.backgroundColor)
                writer.writeBytes(value.unknownFields)
            }

            // Locals start at the same defaults as the constructor, so an absent tag yields null,
            // or VISIBLE for tag 5. A tag that repeats overwrites the earlier value, so the last
            // one wins.
            override fun decode(reader: ProtoReader): ModifierModel {
                var dimension: DimensionModel? = null
                var cornerRadius: CornerModel? = null
                var margin: FrameModel? = null
                var padding: FrameModel? = null
                var visibility: VisibilityModel = VisibilityModel.VISIBLE
                var backgroundColor: ColorTokenModel? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> dimension = DimensionModel.ADAPTER.decode(reader)
                        2 -> cornerRadius = CornerModel.ADAPTER.decode(reader)
                        3 -> margin = FrameModel.ADAPTER.decode(reader)
                        4 -> padding = FrameModel.ADAPTER.decode(reader)
                        // If the wire carries a visibility number that VisibilityModel lacks, the
                        // raw number is kept as a varint unknown field and visibility keeps its
                        // prior value, VISIBLE unless an earlier tag 5 set it.
                        5 -> try {
                            visibility = VisibilityModel.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Same fallback as tag 5: an unmapped color number goes into unknownFields
                        // and backgroundColor stays null or its earlier value.
                        6 -> try {
                            backgroundColor = ColorTokenModel.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // forEachTag returns the unknown bytes collected during the loop, including the
                // unmapped enum values added above.
                return ModifierModel(
                    dimension = dimension,
                    cornerRadius = cornerRadius,
                    margin = margin,
                    padding = padding,
                    visibility = visibility,
                    backgroundColor = backgroundColor,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are redacted through their own adapters and unknown bytes are
            // dropped. visibility and backgroundColor are kept as they are because copy's defaults
            // carry them over.
            override fun redact(value: ModifierModel): ModifierModel = value.copy(
                dimension = value.dimension?.let(DimensionModel.ADAPTER::redact),
                cornerRadius = value.cornerRadius?.let(CornerModel.ADAPTER::redact),
                margin = value.margin?.let(FrameModel.ADAPTER::redact),
                padding = value.padding?.let(FrameModel.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcels by writing the ADAPTER encoding, so a round trip through a Parcel follows the
        // same rules as decode.
        @JvmField
        val CREATOR: Parcelable.Creator<ModifierModel> = AndroidMessage.newCreator(ADAPTER)
    }
}

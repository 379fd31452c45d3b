/*
 * Represents a frame as seven optional SizeModel values and converts it to and from protobuf wire
 * bytes through the ADAPTER in the companion object. ADAPTER's decode builds instances, and encode
 * and encodedSize read their fields. Byte ranges that decode cannot map to a known field or enum
 * constant are kept in unknownFields and written back after the known fields. The seven values are
 * stored independently: nothing here derives top or left from all, topBottom or leftRight. CREATOR
 * reuses ADAPTER, so Parcel transfers follow the same encoding.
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
import enums.SizeModel
import kotlin.DeprecationLevel
import okio.ByteString

/**
 *     Model of the frame.
 */
class FrameModel(
  @field:WireField(
    tag = 1,
    adapter = "enums.SizeModel#ADAPTER",
  )
  var top: SizeModel? = null,
  @field:WireField(
    tag = 2,
    adapter = "enums.SizeModel#ADAPTER",
  )
  var right: SizeModel? = null,
  @field:WireField(
    tag = 3,
    adapter = "enums.SizeModel#ADAPTER",
  )
  var bottom: SizeModel? = null,
  @field:WireField(
    tag = 4,
    adapter = "enums.SizeModel#ADAPTER",
  )
  var left: SizeModel? = null,
  @field:WireField(
    tag = 5,
    adapter = "enums.SizeModel#ADAPTER",
  )
  var all: SizeModel? = null,
  @field:WireField(
    tag = 6,
    adapter = "enums.SizeModel#ADAPTER",
  )
  var topBottom: SizeModel? = null,
  @field:WireField(
    tag = 7,
    adapter = "enums.SizeModel#ADAPTER",
  )
  var leftRight: SizeModel? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<FrameModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * The builder type parameter is Nothing, so there is no builder; new values come from the
   * constructor or copy, and this override only throws.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Two messages that differ only in unknownFields are unequal, so a field value that was kept as
   * unknown bytes still counts.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FrameModel) return false
    if (unknownFields != other.unknownFields) return false
    if (top != other.top) return false
    if (right != other.right) return false
    if (bottom != other.bottom) return false
    if (left != other.left) return false
    if (all != other.all) return false
    if (topBottom != other.topBottom) return false
    if (leftRight != other.leftRight) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    var result = unknownFields.hashCode()
    // Each step multiplies by 37 and adds the next field's hash, with null adding 0, so field
    // order matters; Int overflow simply wraps around.
    result = result * 37 + (top?.hashCode() ?: 0)
    result = result * 37 + (right?.hashCode() ?: 0)
    result = result * 37 + (bottom?.hashCode() ?: 0)
    result = result * 37 + (left?.hashCode() ?: 0)
    result = result * 37 + (all?.hashCode() ?: 0)
    result = result * 37 + (topBottom?.hashCode() ?: 0)
    result = result * 37 + (leftRight?.hashCode() ?: 0)
    return result
  }

  /**
   * Only non-null fields are listed and unknownFields is never shown, so an instance with no
   * fields set prints FrameModel{}, and one with only top set prints FrameModel{top=...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (top != null) result += """top=$top"""
    if (right != null) result += """right=$right"""
    if (bottom != null) result += """bottom=$bottom"""
    if (left != null) result += """left=$left"""
    if (all != null) result += """all=$all"""
    if (topBottom != null) result += """topBottom=$topBottom"""
    if (leftRight != null) result += """leftRight=$leftRight"""
    return result.joinToString(prefix = "FrameModel{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(all = x) changes only all and keeps the
   * other six fields and the unknown bytes.
   */
  fun copy(
    top: SizeModel? = this.top,
    right: SizeModel? = this.right,
    bottom: SizeModel? = this.bottom,
    left: SizeModel? = this.left,
    all: SizeModel? = this.all,
    topBottom: SizeModel? = this.topBottom,
    leftRight: SizeModel? = this.leftRight,
    unknownFields: ByteString = this.unknownFields
  ): FrameModel = FrameModel(top, right, bottom, left, all, topBottom, leftRight, unknownFields)

  companion object {
    // LENGTH_DELIMITED is the encoding used when a FrameModel is nested as a field of another
    // message.
    @JvmField
    val ADAPTER: ProtoAdapter<FrameModel> = object : ProtoAdapter<FrameModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      FrameModel::class, 
      "type.googleapis.com/protobufs.FrameModel", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must match the byte count that encode writes; a null field adds 0, and the unknown bytes
      // are counted once, matching the single writeBytes call.
      override fun encodedSize(value: FrameModel): Int {
        var size = value.unknownFields.size
        size += SizeModel.ADAPTER.encodedSizeWithTag(1, value.top)
        size += SizeModel.ADAPTER.encodedSizeWithTag(2, value.right)
        size += SizeModel.ADAPTER.encodedSizeWithTag(3, value.bottom)
        size += SizeModel.ADAPTER.encodedSizeWithTag(4, value.left)
        size += SizeModel.ADAPTER.encodedSizeWithTag(5, value.all)
        size += SizeModel.ADAPTER.encodedSizeWithTag(6, value.topBottom)
        size += SizeModel.ADAPTER.encodedSizeWithTag(7, value.leftRight)
        return size
      }

      // Known fields are written in tag order 1 to 7, and the unknown bytes are appended last, so
      // a re-encoded message may place kept bytes after fields that preceded them in the input.
      override fun encode(writer: ProtoWriter, value: FrameModel) {
        SizeModel.ADAPTER.encodeWithTag(writer, 1, value.top)
        SizeModel.ADAPTER.encodeWithTag(writer, 2, value.right)
        SizeModel.ADAPTER.encodeWithTag(writer, 3, value.bottom)
        SizeModel.ADAPTER.encodeWithTag(writer, 4, value.left)
        SizeModel.ADAPTER.encodeWithTag(writer, 5, value.all)
        SizeModel.ADAPTER.encodeWithTag(writer, 6, value.topBottom)
        SizeModel.ADAPTER.encodeWithTag(writer, 7, value.leftRight)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FrameModel {
        var top: SizeModel? = null
        var right: SizeModel? = null
        var bottom: SizeModel? = null
        var left: SizeModel? = null
        var all: SizeModel? = null
        var topBottom: SizeModel? = null
        var leftRight: SizeModel? = null
        // forEachTag reads until the message ends and returns the bytes collected through
        // addUnknownField and readUnknownField. If a tag repeats, the later value overwrites the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              top = SizeModel.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // An enum number with no SizeModel constant leaves the field at its previous value
              // and stores the raw number as a varint under the same tag, so re-encoding does not
              // lose it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              right = SizeModel.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              bottom = SizeModel.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              left = SizeModel.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> try {
              all = SizeModel.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> try {
              topBottom = SizeModel.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> try {
              leftRight = SizeModel.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Tags that never appeared stay null rather than taking an enum default.
        return FrameModel(
          top = top,
          right = right,
          bottom = bottom,
          left = left,
          all = all,
          topBottom = topBottom,
          leftRight = leftRight,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; all seven SizeModel fields are kept as they are.
      override fun redact(value: FrameModel): FrameModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    // Parcel writes and reads go through ADAPTER's encode and decode.
    @JvmField
    val CREATOR: Parcelable.Creator<FrameModel> = AndroidMessage.newCreator(ADAPTER)
  }
}

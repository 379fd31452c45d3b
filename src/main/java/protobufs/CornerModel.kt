/*
 * Holds a protobuf message of five optional SizeModel fields under tags 1 to 5, and converts it to
 * and from protobuf bytes and Android Parcels. The companion ADAPTER does all the wire work.
 * encodedSize and encode go through tags 1 to 5 in the same order and then append any retained
 * unknown bytes. decode rebuilds an instance from a ProtoReader. CREATOR wraps the same ADAPTER,
 * so parcelling also goes through protobuf encoding. Instances are mutable and are made with the
 * constructor or copy, since newBuilder cannot be used.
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
import okio.ByteString

/**
 * Each property is null when unset, and the adapter writes nothing for a null field. unknownFields
 * keeps the bytes of tags this class does not read, including enum numbers that SizeModel does not
 * define.
 */
public class CornerModel(
  @field:WireField(
    tag = 1,
    adapter = "enums.SizeModel#ADAPTER"
  )
  public var topLeft: SizeModel? = null,
  @field:WireField(
    tag = 2,
    adapter = "enums.SizeModel#ADAPTER"
  )
  public var topRight: SizeModel? = null,
  @field:WireField(
    tag = 3,
    adapter = "enums.SizeModel#ADAPTER"
  )
  public var bottomRight: SizeModel? = null,
  @field:WireField(
    tag = 4,
    adapter = "enums.SizeModel#ADAPTER"
  )
  public var bottomLeft: SizeModel? = null,
  @field:WireField(
    tag = 5,
    adapter = "enums.SizeModel#ADAPTER"
  )
  public var all: SizeModel? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CornerModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin and always throws AssertionError; build instances with the constructor or
   * copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CornerModel) return false
    // Retained unknown bytes count toward equality, so two messages with the same corner values
    // but different unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (topLeft != other.topLeft) return false
    if (topRight != other.topRight) return false
    if (bottomRight != other.bottomRight) return false
    if (bottomLeft != other.bottomLeft) return false
    if (all != other.all) return false
    return true
  }

  public override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    var result = unknownFields.hashCode()
    // Each step multiplies by 37 and adds the field's hash, using 0 for null; with all five fields
    // null the result is unknownFields.hashCode() times 37^5, which is 69343957.
    result = result * 37 + (topLeft?.hashCode() ?: 0)
    result = result * 37 + (topRight?.hashCode() ?: 0)
    result = result * 37 + (bottomRight?.hashCode() ?: 0)
    result = result * 37 + (bottomLeft?.hashCode() ?: 0)
    result = result * 37 + (all?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so an instance with nothing set prints CornerModel{}.
    if (topLeft != null) result += """topLeft=$topLeft"""
    if (topRight != null) result += """topRight=$topRight"""
    if (bottomRight != null) result += """bottomRight=$bottomRight"""
    if (bottomLeft != null) result += """bottomLeft=$bottomLeft"""
    if (all != null) result += """all=$all"""
    return result.joinToString(prefix = "CornerModel{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance. Any argument left out keeps the current value, unknownFields included.
   */
  public fun copy(
    topLeft: SizeModel? = this.topLeft,
    topRight: SizeModel? = this.topRight,
    bottomRight: SizeModel? = this.bottomRight,
    bottomLeft: SizeModel? = this.bottomLeft,
    all: SizeModel? = this.all,
    unknownFields: ByteString = this.unknownFields
  ): CornerModel = CornerModel(topLeft, topRight, bottomRight, bottomLeft, all, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CornerModel> = object : ProtoAdapter<CornerModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      CornerModel::class, 
      "type.googleapis.com/protobufs.CornerModel", 
      Syntax.PROTO_3, 
      null
    ) {
      public override fun encodedSize(`value`: CornerModel): Int {
        // Must count exactly the bytes that encode writes. It starts from the unknown bytes and
        // adds each tag in turn, so the two stay in step, and a null field adds nothing.
        var size = value.unknownFields.size
        size += SizeModel.ADAPTER.encodedSizeWithTag(1, value.topLeft)
        size += SizeModel.ADAPTER.encodedSizeWithTag(2, value.topRight)
        size += SizeModel.ADAPTER.encodedSizeWithTag(3, value.bottomRight)
        size += SizeModel.ADAPTER.encodedSizeWithTag(4, value.bottomLeft)
        size += SizeModel.ADAPTER.encodedSizeWithTag(5, value.all)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CornerModel): Unit {
        SizeModel.ADAPTER.encodeWithTag(writer, 1, value.topLeft)
        SizeModel.ADAPTER.encodeWithTag(writer, 2, value.topRight)
        SizeModel.ADAPTER.encodeWithTag(writer, 3, value.bottomRight)
        SizeModel.ADAPTER.encodeWithTag(writer, 4, value.bottomLeft)
        SizeModel.ADAPTER.encodeWithTag(writer, 5, value.all)
        // Unknown bytes are written last, after tags 1 to 5, so values kept from an earlier decode
        // survive re-encoding.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CornerModel {
        var topLeft: SizeModel? = null
        var topRight: SizeModel? = null
        var bottomRight: SizeModel? = null
        var bottomLeft: SizeModel? = null
        var all: SizeModel? = null
        // forEachTag reads every field in the input and returns the bytes gathered by
        // readUnknownField and addUnknownField, which become unknownFields. If a tag appears
        // twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              topLeft = SizeModel.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // An enum number that SizeModel does not define is not dropped. It is stored as a
              // VARINT unknown field under the same tag, the property keeps its earlier value, and
              // encode writes the number back out.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              topRight = SizeModel.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              bottomRight = SizeModel.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              bottomLeft = SizeModel.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> try {
              all = SizeModel.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CornerModel(
          topLeft = topLeft,
          topRight = topRight,
          bottomRight = bottomRight,
          bottomLeft = bottomLeft,
          all = all,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared; the five SizeModel values are kept as they are.
      public override fun redact(`value`: CornerModel): CornerModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    // Reading and writing a Parcel go through ADAPTER, so the Parcel carries the message's
    // protobuf encoding.
    @JvmField
    public val CREATOR: Parcelable.Creator<CornerModel> =
        AndroidMessage.newCreator(ADAPTER)
  }
}

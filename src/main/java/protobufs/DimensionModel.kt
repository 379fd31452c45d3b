/*
 * Holds a width and a height as a protobuf message, where each dimension is given either as a
 * plain int32 or as an enum token, and never both. The four nullable fields plus any unrecognized
 * bytes are checked by the init block whenever an instance is built, including by copy and decode.
 * The companion ADAPTER sizes, writes and reads the wire form, and CREATOR is built from that
 * adapter for Parcelable use. The check runs only when an instance is built, so later assignments
 * to the vars are not checked.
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
import com.squareup.wire.internal.countNonNull
import enums.DimensionTokenModel
import okio.ByteString

class DimensionModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public var widthValue: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "enums.DimensionTokenModel#ADAPTER"
  )
  public var widthToken: DimensionTokenModel? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public var heightValue: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "enums.DimensionTokenModel#ADAPTER"
  )
  public var heightToken: DimensionTokenModel? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<DimensionModel, Nothing>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the arguments that are set: widthValue=10 with widthToken=null counts 1
    // and passes, while both set counts 2 and throws IllegalArgumentException with the message
    // below.
    require(countNonNull(widthValue, widthToken) <= 1) {
      "At most one of widthValue, widthToken may be non-null"
    }
    require(countNonNull(heightValue, heightToken) <= 1) {
      "At most one of heightValue, heightToken may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Declaring the builder type as Nothing means no builder exists, and this always throws; use
   * copy or the constructor instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DimensionModel) return false
    // Unknown fields count toward equality, so two messages with the same four fields but
    // different preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (widthValue != other.widthValue) return false
    if (widthToken != other.widthToken) return false
    if (heightValue != other.heightValue) return false
    if (heightToken != other.heightToken) return false
    return true
  }

  /**
   * Computed on every call, not cached: the fields are vars and may change after hashing.
   */
  override fun hashCode(): Int {
    // A null field adds 0; with all four null, the result is the unknown-field hash multiplied by
    // 37 four times, wrapping on Int overflow.
    var result = unknownFields.hashCode()
    result = result * 37 + (widthValue?.hashCode() ?: 0)
    result = result * 37 + (widthToken?.hashCode() ?: 0)
    result = result * 37 + (heightValue?.hashCode() ?: 0)
    result = result * 37 + (heightToken?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // Only non-null fields are listed: widthValue=5 alone gives "DimensionModel{widthValue=5}",
    // and all null gives "DimensionModel{}".
    val result = mutableListOf<String>()
    if (widthValue != null) result += """widthValue=$widthValue"""
    if (widthToken != null) result += """widthToken=$widthToken"""
    if (heightValue != null) result += """heightValue=$heightValue"""
    if (heightToken != null) result += """heightToken=$heightToken"""
    return result.joinToString(prefix = "DimensionModel{", separator = ", ", postfix = "}")
  }

  /**
   * Builds through the constructor, so the exclusivity check runs again: copy(widthToken = t) on
   * an instance with widthValue set throws unless widthValue = null is passed too.
   */
  public fun copy(
    widthValue: Int? = this.widthValue,
    widthToken: DimensionTokenModel? = this.widthToken,
    heightValue: Int? = this.heightValue,
    heightToken: DimensionTokenModel? = this.heightToken,
    unknownFields: ByteString = this.unknownFields,
  ): DimensionModel = DimensionModel(widthValue, widthToken, heightValue, heightToken, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DimensionModel> = object : ProtoAdapter<DimensionModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      DimensionModel::class, 
      "type.googleapis.com/protobufs.DimensionModel", 
      Syntax.PROTO_3, 
      null
    ) {
      // A null field adds no bytes, but a set value of 0 is still counted; this must mirror encode
      // field for field, or the length prefix will not match the bytes written.
      override fun encodedSize(value: DimensionModel): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.widthValue)
        size += DimensionTokenModel.ADAPTER.encodedSizeWithTag(2, value.widthToken)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.heightValue)
        size += DimensionTokenModel.ADAPTER.encodedSizeWithTag(4, value.heightToken)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DimensionModel) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.widthValue)
        DimensionTokenModel.ADAPTER.encodeWithTag(writer, 2, value.widthToken)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.heightValue)
        DimensionTokenModel.ADAPTER.encodeWithTag(writer, 4, value.heightToken)
        // Unknown fields are appended after the known ones, so tags this class does not know
        // survive a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DimensionModel {
        var widthValue: Int? = null
        var widthToken: DimensionTokenModel? = null
        var heightValue: Int? = null
        var heightToken: DimensionTokenModel? = null
        // forEachTag returns the bytes of every field routed to the unknown-field handling, and a
        // repeated tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> widthValue = ProtoAdapter.INT32.decode(reader)
            // An enum number with no matching constant leaves widthToken null and is stored as a
            // varint unknown field, so it is written back out on encode instead of being lost.
            2 -> try {
              widthToken = DimensionTokenModel.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> heightValue = ProtoAdapter.INT32.decode(reader)
            4 -> try {
              heightToken = DimensionTokenModel.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // A payload that carries both tags 1 and 2, or both 3 and 4, fails the init check here and
        // makes decode throw.
        return DimensionModel(
          widthValue = widthValue,
          widthToken = widthToken,
          heightValue = heightValue,
          heightToken = heightToken,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps all four known fields and drops only the preserved unknown bytes.
      override fun redact(value: DimensionModel): DimensionModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<DimensionModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

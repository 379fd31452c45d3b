/*
 * Holds a proto3 message whose only field is an optional nested TargetModel, and converts it to
 * and from the protobuf wire format and Android parcels through the companion ADAPTER. A null
 * target is never written, and decode starts from null, so a message without tag 1 decodes back to
 * a null target; any other tag is kept in unknownFields and written after the target. Redaction
 * passes the nested target to TargetModel's adapter and drops the unknown bytes.
 */
package protobufs

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * target is a var, so reassigning it after the object sits in a hashed collection changes its hash
 * and equality.
 */
class TargetExistsConditionModel(
    @field:WireField(
        tag = 1,
        adapter = "protobufs.TargetModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var target: TargetModel? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TargetExistsConditionModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
  )
  /**
   * Instances come from the constructor or copy; the builder type is Nothing, so this only throws
   * AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TargetExistsConditionModel) return false
    // Preserved unknown bytes are compared too, so equal targets alone do not make two messages
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (target != other.target) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    // With a null target the value is unknownFields.hashCode() * 37.
    var result = unknownFields.hashCode()
    result = result * 37 + (target?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With a null target nothing is added, so the result is just the name in braces.
    if (target != null) result += """target=$target"""
    return result.joinToString(prefix = "TargetExistsConditionModel{", separator = ", ", postfix =
        "}")
  }

  fun copy(target: TargetModel? = this.target, unknownFields: ByteString = this.unknownFields):
      TargetExistsConditionModel = TargetExistsConditionModel(target, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TargetExistsConditionModel> = object :
        ProtoAdapter<TargetExistsConditionModel>(
      FieldEncoding.LENGTH_DELIMITED , 
      TargetExistsConditionModel::class , 
      "type.googleapis.com/protobufs.TargetExistsConditionModel", 
      PROTO_3 , 
      null 

    ) {
      override fun encodedSize(`value`: TargetExistsConditionModel): Int {
        var size = value.unknownFields.size 
        // encodedSizeWithTag counts the tag, the length prefix and the nested message; the null
        // test must match the one in encode.
        if (value.target != null) size += TargetModel.ADAPTER.encodedSizeWithTag(1, value.target)
        return size 
      }

      override fun encode(writer: ProtoWriter, `value`: TargetExistsConditionModel) {
        if (value.target != null) TargetModel.ADAPTER.encodeWithTag(writer, 1, value.target) 
        // Writing unknown bytes after the target keeps unrecognised fields through a decode and
        // re-encode.
        writer.writeBytes(value.unknownFields) 
      }

      override fun decode(reader: ProtoReader): TargetExistsConditionModel {
        var target: TargetModel? = null 
        val unknownFields = reader.forEachTag { tag -> 
          when (tag) {
            // A later tag 1 replaces any target decoded earlier rather than combining with it.
            1 -> target = TargetModel.ADAPTER.decode(reader) 
            else -> reader.readUnknownField(tag) 
          }
        }
        return TargetExistsConditionModel(target, unknownFields) 
      }

      override fun redact(`value`: TargetExistsConditionModel): TargetExistsConditionModel =
          value.copy(
        target = value.target?.let(TargetModel.ADAPTER::redact) , 
          unknownFields = ByteString.EMPTY 
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TargetExistsConditionModel> = AndroidMessage.newCreator(ADAPTER) 

    private const val serialVersionUID: Long = 0L 
  }
}

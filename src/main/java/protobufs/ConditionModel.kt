/*
 * Defines a protobuf message with one optional TargetExistsConditionModel under tag 1, plus the
 * Wire adapter that sizes, writes, reads and redacts it. encodedSize and encode pass the field to
 * the child adapter even when it is null, relying on Wire's tagged calls to emit nothing for null,
 * and then append the preserved unknown bytes. decode rebuilds the field from tag 1 and keeps
 * every other tag in unknownFields. CREATOR parcels the message through the same adapter.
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
import kotlin.DeprecationLevel
import okio.ByteString

class ConditionModel(
  @field:WireField(
    tag = 1,
    adapter = "protobufs.TargetExistsConditionModel#ADAPTER",
  )
  var targetExistsCondition: TargetExistsConditionModel? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ConditionModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws AssertionError because no builder exists; set targetExistsCondition
   * directly or call copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConditionModel) return false
    // Equality also requires identical unknown bytes, so messages decoded from inputs with
    // different unknown tags differ even when their condition matches.
    if (unknownFields != other.unknownFields) return false
    if (targetExistsCondition != other.targetExistsCondition) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    var result = unknownFields.hashCode()
    // For example, two messages with equal unknown bytes and a null condition both hash to the
    // unknownFields hash times 37.
    result = result * 37 + if (targetExistsCondition != null) targetExistsCondition.hashCode() else
    0
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only a present condition is printed, so an empty message shows ConditionModel{}.
    if (targetExistsCondition != null) result += """targetExistsCondition=$targetExistsCondition"""
    return result.joinToString(prefix = "ConditionModel{", separator = ", ", postfix = "}")
  }

  fun copy(
    targetExistsCondition: TargetExistsConditionModel? = this.targetExistsCondition,
    unknownFields: ByteString = this.unknownFields,
  ): ConditionModel = ConditionModel(targetExistsCondition, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ConditionModel> = object : ProtoAdapter<ConditionModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConditionModel::class, 
      "type.googleapis.com/protobufs.ConditionModel", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(value: ConditionModel): Int {
        var size = value.unknownFields.size
        // There is no null check here, unlike ButtonViewModel's sizing, because encodedSizeWithTag
        // yields 0 for a null value; this keeps the size equal to what encode writes.
        size += TargetExistsConditionModel.ADAPTER.encodedSizeWithTag(1, value.targetExistsCondition)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ConditionModel) {
        TargetExistsConditionModel.ADAPTER.encodeWithTag(writer, 1, value.targetExistsCondition)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ConditionModel {
        var targetExistsCondition: TargetExistsConditionModel? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last decoded condition wins and earlier ones
            // are discarded.
            1 ->
              targetExistsCondition = TargetExistsConditionModel.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConditionModel(
          targetExistsCondition = targetExistsCondition,
          unknownFields = unknownFields
        )
      }

      // Unknown bytes are cleared and the condition goes through its own adapter's redact; a null
      // condition stays null.
      override fun redact(value: ConditionModel): ConditionModel = value.copy(
        targetExistsCondition = value.targetExistsCondition?.let(TargetExistsConditionModel.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ConditionModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds one condition and two lists of effects, one for when the condition holds and one for when
 * it does not, as a proto3 message. The companion's ADAPTER does all the wire work: it writes tag
 * 1, then each ifEffects entry under tag 3 and each elseEffects entry under tag 4, then any saved
 * unknown bytes. Decoding reads the same tags back. CREATOR reuses ADAPTER, so parcels carry the
 * same bytes as the wire.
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
import com.squareup.wire.internal.redactElements
import kotlin.DeprecationLevel
import okio.ByteString

class IfElseEffectModel(
  @field:WireField(
    tag = 1,
    adapter = "protobufs.ConditionModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  var condition: ConditionModel? = null,
  @field:WireField(
    tag = 3,
    adapter = "protobufs.EffectModel#ADAPTER",
    label = WireField.Label.REPEATED
  )
  var ifEffects: MutableList<EffectModel> = mutableListOf(),
  @field:WireField(
    tag = 4,
    adapter = "protobufs.EffectModel#ADAPTER",
    label = WireField.Label.REPEATED
  )
  var elseEffects: MutableList<EffectModel> = mutableListOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<IfElseEffectModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * There is no builder. The hidden deprecation keeps Kotlin callers away from this override, and
   * any call that still lands here throws, so use copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Unknown bytes count toward equality, so a decoded message that carries an unknown field never
   * equals one built directly with the same known fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IfElseEffectModel) return false
    if (unknownFields != other.unknownFields) return false
    if (condition != other.condition) return false
    if (ifEffects != other.ifEffects) return false
    if (elseEffects != other.elseEffects) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    var result = unknownFields.hashCode()
    result = result * 37 + (condition?.hashCode() ?: 0)
    result = result * 37 + ifEffects.hashCode()
    result = result * 37 + elseEffects.hashCode()
    return result
  }

  /**
   * A null condition and empty lists are left out, so a default instance prints as
   * IfElseEffectModel{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (condition != null) result += """condition=$condition"""
    if (ifEffects.isNotEmpty()) result += """ifEffects=$ifEffects"""
    if (elseEffects.isNotEmpty()) result += """elseEffects=$elseEffects"""
    return result.joinToString(prefix = "IfElseEffectModel{", separator = ", ", postfix = "}")
  }

  /**
   * The default arguments pass the same list objects, so changing copy().ifEffects also changes
   * this instance unless new lists are given.
   */
  fun copy(
    condition: ConditionModel? = this.condition,
    ifEffects: MutableList<EffectModel> = this.ifEffects,
    elseEffects: MutableList<EffectModel> = this.elseEffects,
    unknownFields: ByteString = this.unknownFields
  ): IfElseEffectModel = IfElseEffectModel(condition, ifEffects, elseEffects, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IfElseEffectModel> = object : ProtoAdapter<IfElseEffectModel>(
      FieldEncoding.LENGTH_DELIMITED,IfElseEffectModel::class,
      "type.googleapis.com/protobufs.IfElseEffectModel",
      Syntax.PROTO_3,
      null
    ) {
      // Must add up exactly what encode writes. A null condition adds nothing, each list entry
      // adds its own tag and length-prefixed body, and an empty list adds zero.
      override fun encodedSize(value: IfElseEffectModel): Int {
        var size = value.unknownFields.size
        if (value.condition != null) size += ConditionModel.ADAPTER.encodedSizeWithTag(1,
            value.condition)
        size += EffectModel.ADAPTER.asRepeated().encodedSizeWithTag(3, value.ifEffects)
        size += EffectModel.ADAPTER.asRepeated().encodedSizeWithTag(4, value.elseEffects)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IfElseEffectModel) {
        if (value.condition != null)
            ConditionModel.ADAPTER.encodeWithTag(writer, 1, value.condition)
        EffectModel.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.ifEffects)
        EffectModel.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.elseEffects)
        // Unknown bytes go after the known fields, so fields that decode skipped are kept through
        // a decode and encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IfElseEffectModel {
        var condition: ConditionModel? = null
        val ifEffects = mutableListOf<EffectModel>()
        val elseEffects = mutableListOf<EffectModel>()
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            // A second tag 1 replaces the condition read earlier instead of merging with it.
            1 -> condition = ConditionModel.ADAPTER.decode(reader)
            // Each tag 3 or 4 appends one effect, so list order follows the order on the wire.
            3 -> ifEffects.add(EffectModel.ADAPTER.decode(reader))
            4 -> elseEffects.add(EffectModel.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return IfElseEffectModel(
          condition = condition,
          ifEffects = ifEffects,
          elseEffects = elseEffects,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redacts the condition and every effect through their own adapters and drops the unknown
      // bytes. The cast is needed because redactElements returns a List type.
      override fun redact(value: IfElseEffectModel): IfElseEffectModel = value.copy(
        condition = value.condition?.let(ConditionModel.ADAPTER::redact),
        ifEffects = value.ifEffects.redactElements(EffectModel.ADAPTER) as MutableList<EffectModel>,
        elseEffects = value.elseEffects.redactElements(EffectModel.ADAPTER) as MutableList<EffectModel>,
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<IfElseEffectModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds one action as a proto3 message: a trigger, a list of effects, and any bytes the decoder
 * did not recognise. The companion ADAPTER sizes, writes and reads it, writing the trigger only
 * when it is not ON_PRESS and one entry per effect. CREATOR carries it through Android parcels
 * using that same adapter. Equality, hashing and copy read the mutable fields directly.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.internal.redactElements
import enums.TriggerModel
import kotlin.DeprecationLevel
import okio.ByteString

class ActionModel(
  @field:WireField(
    tag = 1,
    adapter = "enums.TriggerModel#ADAPTER",
    label = OMIT_IDENTITY
  )
  var trigger: TriggerModel = TriggerModel.ON_PRESS,
  @field:WireField(
    tag = 2,
    adapter = "protobufs.EffectModel#ADAPTER",
    label = REPEATED
  )
  var effects: MutableList<EffectModel> = mutableListOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ActionModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin; a caller that reaches it, for example from Java, gets an AssertionError
   * because the message has no builder.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActionModel) return false
    // Unrecognised bytes take part in equality, so two actions with the same trigger and effects
    // but different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (trigger != other.trigger) return false
    if (effects != other.effects) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    var result = unknownFields.hashCode()
    result = result * 37 + trigger.hashCode()
    result = result * 37 + effects.hashCode()
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """trigger=$trigger"""
    if (effects.isNotEmpty()) result += """effects=$effects"""
    return result.joinToString(prefix = "ActionModel{", separator = ", ", postfix = "}")
  }

  /**
   * The default passes the same effects list reference, so mutating the list of a copy also
   * changes the original.
   */
  fun copy(
    trigger: TriggerModel = this.trigger,
    effects: MutableList<EffectModel> = this.effects,
    unknownFields: ByteString = this.unknownFields
  ): ActionModel = ActionModel(trigger, effects, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ActionModel> = object : ProtoAdapter<ActionModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActionModel::class, 
      "type.googleapis.com/protobufs.ActionModel", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(value: ActionModel): Int {
        var size = value.unknownFields.size
        // ON_PRESS is the proto3 identity value and is never written. This check must match the
        // one in encode, or the computed size will differ from the bytes actually written.
        if (value.trigger != TriggerModel.ON_PRESS) size += TriggerModel.ADAPTER.encodedSizeWithTag(1, value.trigger)
        size += EffectModel.ADAPTER.asRepeated().encodedSizeWithTag(2, value.effects)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ActionModel) {
        if (value.trigger != TriggerModel.ON_PRESS) TriggerModel.ADAPTER.encodeWithTag(writer, 1, value.trigger)
        EffectModel.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.effects)
        // Bytes kept from decoding are written back after the known fields, so fields from a newer
        // schema survive a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ActionModel {
        var trigger: TriggerModel = TriggerModel.ON_PRESS
        val effects = mutableListOf<EffectModel>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              trigger = TriggerModel.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number this build does not know is kept as an unknown varint instead of
              // failing the decode; the trigger keeps its last decoded value, ON_PRESS if none.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> effects.add(EffectModel.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ActionModel(
          trigger = trigger,
          effects = effects,
          unknownFields = unknownFields
        )
      }

      // Redaction clears unknown bytes and redacts each effect through its own adapter; the
      // trigger is kept unchanged.
      override fun redact(value: ActionModel): ActionModel = value.copy(
        effects = value.effects.redactElements(EffectModel.ADAPTER) as MutableList<EffectModel>,
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ActionModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

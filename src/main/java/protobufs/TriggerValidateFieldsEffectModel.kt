/*
 * Holds one proto3 string field, targetKey, as a Wire message that can be encoded, decoded,
 * compared, redacted and sent through an Android Parcel. The companion ADAPTER does all the byte
 * work. decode builds an instance from a ProtoReader. encodedSize and encode check the same field
 * with the same test, so the size computed first matches the bytes then written. Bytes under tags
 * the decoder does not know are kept in unknownFields and written back after targetKey, so a
 * decode and encode round trip keeps them.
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

public class TriggerValidateFieldsEffectModel(
  targetKey: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TriggerValidateFieldsEffectModel, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  /**
   * Under OMIT_IDENTITY the empty string is the default value: it is left off the wire, and a
   * message without tag 1 decodes back to empty.
   */
  public var targetKey: String = targetKey

  /**
   * Hidden from Kotlin, and a call from Java throws AssertionError, so a changed value comes from
   * copy or from setting the var.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TriggerValidateFieldsEffectModel) return false
    // Retained unknown bytes take part in equality, so two messages with the same targetKey but
    // different unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (targetKey != other.targetKey) return false
    return true
  }

  public override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    var result = unknownFields.hashCode()
    result = result * 37 + targetKey.hashCode()
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """targetKey=${sanitize(targetKey)}"""
    return result.joinToString(prefix = "TriggerValidateFieldsEffectModel{", separator = ", ",
        postfix = "}")
  }

  public fun copy(targetKey: String = this.targetKey, unknownFields: ByteString =
      this.unknownFields): TriggerValidateFieldsEffectModel = TriggerValidateFieldsEffectModel(
      targetKey, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TriggerValidateFieldsEffectModel> = object :
        ProtoAdapter<TriggerValidateFieldsEffectModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      TriggerValidateFieldsEffectModel::class, 
      "type.googleapis.com/protobufs.TriggerValidateFieldsEffectModel", 
      Syntax.PROTO_3, 
      null
    ) {
      public override fun encodedSize(`value`: TriggerValidateFieldsEffectModel): Int {
        var size = value.unknownFields.size
        // This uses the same empty check as encode so the two agree. For example, targetKey "ab"
        // adds 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
        if (value.targetKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.targetKey)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TriggerValidateFieldsEffectModel) {
        if (value.targetKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.targetKey)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TriggerValidateFieldsEffectModel {
        var targetKey: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites the last, so the final value
            // wins.
            1 -> targetKey = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TriggerValidateFieldsEffectModel(
          targetKey = targetKey,
          unknownFields = unknownFields
        )
      }

      // Only the retained unknown bytes are dropped; targetKey comes back unchanged.
      public override fun redact(`value`: TriggerValidateFieldsEffectModel):
          TriggerValidateFieldsEffectModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<TriggerValidateFieldsEffectModel> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

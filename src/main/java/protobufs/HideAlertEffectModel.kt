/*
 * Represents a message with no declared fields, so its whole content is whatever bytes were read
 * as unknown fields. ADAPTER's decode sends every tag to readUnknownField, and encode writes those
 * bytes back unchanged. Equality and hashing therefore depend only on those bytes.
 */
package protobufs

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.DeprecationLevel
import okio.ByteString

/**
 *     Model of the hide alert effect model.
 */
class HideAlertEffectModel(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<HideAlertEffectModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Two instances are equal exactly when their unknown bytes match, so an empty message differs
   * from one that carries unrecognized fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HideAlertEffectModel) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The list is always empty, so every instance prints HideAlertEffectModel{}, whatever unknown
   * bytes it holds.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "HideAlertEffectModel{", separator = ", ", postfix = "}")
  }

  fun copy(unknownFields: ByteString = this.unknownFields): HideAlertEffectModel =
      HideAlertEffectModel(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HideAlertEffectModel> = object : ProtoAdapter<HideAlertEffectModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      HideAlertEffectModel::class, 
      "type.googleapis.com/protobufs.HideAlertEffectModel", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(value: HideAlertEffectModel): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: HideAlertEffectModel) {
        writer.writeBytes(value.unknownFields)
      }

      // The when has only an else branch, so each tag, whatever its number, is kept as an unknown
      // field.
      override fun decode(reader: ProtoReader): HideAlertEffectModel {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return HideAlertEffectModel(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves nothing, so the redacted value is equal to
      // HideAlertEffectModel().
      override fun redact(value: HideAlertEffectModel): HideAlertEffectModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    val CREATOR: Parcelable.Creator<HideAlertEffectModel> = AndroidMessage.newCreator(ADAPTER)
  }
}

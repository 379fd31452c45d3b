/*
 * Holds a single string key, fieldTargetKey, for an effect that resets fields, and converts it to
 * and from proto3 bytes with the Wire library. The companion ADAPTER writes the key under tag 2
 * only when it is not empty, reads it back, and keeps every other tag in unknownFields so it is
 * written again later. CREATOR builds on ADAPTER so the message can be passed in an Android
 * Parcel.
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

/**
 * The only known field uses tag 2; a tag-1 value on the wire is not read into any field and ends
 * up in unknownFields.
 */
class ResetFieldsEffectModel(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  var fieldTargetKey: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ResetFieldsEffectModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * No builder exists for Kotlin; this always throws AssertionError and is hidden from Kotlin
   * source.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResetFieldsEffectModel) return false
    // Unknown fields count here, so messages that differ only in unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (fieldTargetKey != other.fieldTargetKey) return false
    return true
  }

  /**
   * Computed on every call, not cached: the fields are vars and may change after hashing.
   */
  override fun hashCode(): Int {
    var result = unknownFields.hashCode()
    result = result * 37 + fieldTargetKey.hashCode()
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """fieldTargetKey=${sanitize(fieldTargetKey)}"""
    return result.joinToString(prefix = "ResetFieldsEffectModel{", separator = ", ", postfix = "}")
  }

  fun copy(fieldTargetKey: String = this.fieldTargetKey, unknownFields: ByteString =
      this.unknownFields): ResetFieldsEffectModel = ResetFieldsEffectModel(fieldTargetKey,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ResetFieldsEffectModel> = object : ProtoAdapter<ResetFieldsEffectModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      ResetFieldsEffectModel::class, 
      "type.googleapis.com/protobufs.ResetFieldsEffectModel", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must follow the same empty-string rule as encode. Example: key "abc" gives 1 key byte + 1
      // length byte + 3 bytes = 5, while an empty key gives 0 plus the unknown bytes.
      override fun encodedSize(value: ResetFieldsEffectModel): Int = 0 +
          (if (value.fieldTargetKey != "") STRING.encodedSizeWithTag(2, value.fieldTargetKey) else 0) +
          value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: ResetFieldsEffectModel) {
        if (value.fieldTargetKey != "") STRING.encodeWithTag(writer, 2, value.fieldTargetKey)
        // Unknown fields are written after the known field, in the order they were read.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ResetFieldsEffectModel {
        var fieldTargetKey: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 2 appears more than once, the last value read wins.
            2 -> fieldTargetKey = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ResetFieldsEffectModel(
          fieldTargetKey = fieldTargetKey,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are removed; fieldTargetKey is kept, so the redacted text still
      // shows the key.
      override fun redact(value: ResetFieldsEffectModel): ResetFieldsEffectModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    // Unparceling decodes the bytes that ADAPTER wrote into the parcel.
    @JvmField
    val CREATOR: Parcelable.Creator<ResetFieldsEffectModel> = AndroidMessage.newCreator(ADAPTER)
  }
}

/*
 * Carries a single target key as a proto3 message and converts it to and from wire bytes, parcels
 * and text through the companion ADAPTER. An empty key is never written, and decode turns a
 * missing tag 1 back into the empty string, so the two cases look the same after a round trip.
 * Unknown tags read by decode are kept and written again after the key.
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

class SetVisibleEffectModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  var targetKey: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SetVisibleEffectModel, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws an AssertionError and is hidden from Kotlin callers; copy takes its place.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetVisibleEffectModel) return false
    return unknownFields == other.unknownFields
        && targetKey == other.targetKey
  }

  override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    var result = unknownFields.hashCode()
    result = result * 37 + targetKey.hashCode()
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """targetKey=${sanitize(targetKey)}"""
    return result.joinToString(prefix = "SetVisibleEffectModel{", separator = ", ", postfix = "}")
  }

  fun copy(
    targetKey: String = this.targetKey,
    unknownFields: ByteString = this.unknownFields
  ): SetVisibleEffectModel = SetVisibleEffectModel(targetKey, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SetVisibleEffectModel> = object :
        ProtoAdapter<SetVisibleEffectModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetVisibleEffectModel::class, 
      "type.googleapis.com/protobufs.SetVisibleEffectModel", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(value: SetVisibleEffectModel): Int {
        var size = value.unknownFields.size
        // For the key "menu" this adds 6: one key byte for tag 1, one length byte and four bytes
        // of text. An empty key adds nothing, which matches encode.
        if (value.targetKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.targetKey)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SetVisibleEffectModel) {
        if (value.targetKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.targetKey)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SetVisibleEffectModel {
        var targetKey: String = ""
        // A repeated tag 1 overwrites the earlier key, and every other tag is collected into
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> targetKey = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetVisibleEffectModel(
          targetKey = targetKey,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes; the key is kept.
      override fun redact(value: SetVisibleEffectModel): SetVisibleEffectModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcelling reuses ADAPTER, so a parcel holds the encoded message bytes.
    @JvmField
    val CREATOR: Parcelable.Creator<SetVisibleEffectModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

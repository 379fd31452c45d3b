/*
 * Holds a target id and a text value as a proto3 message and converts it to and from wire bytes,
 * Android parcels and readable text. The companion ADAPTER does all the byte work: encodedSize and
 * encode skip empty strings, and decode rebuilds an instance, keeping tags it does not know as
 * unknownFields that encode appends again. Equality, hashing and copy all cover the two strings
 * together with those unknown bytes.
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

class SetTextFieldValueEffectModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  var targetId: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  var value: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SetTextFieldValueEffectModel, Nothing>(ADAPTER, unknownFields) {
  /**
   * newBuilder always throws and is hidden from Kotlin; with Nothing as the builder type,
   * instances come only from the constructor or copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetTextFieldValueEffectModel) return false
    // Unknown bytes count too, so two messages with equal strings but different unknown fields are
    // not equal.
    return unknownFields == other.unknownFields
        && targetId == other.targetId
        && value == other.value
  }

  override fun hashCode(): Int {
    var result = unknownFields.hashCode()
    result = result * 37 + targetId.hashCode()
    result = result * 37 + value.hashCode()
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """targetId=${sanitize(targetId)}"""
    result += """value=${sanitize(value)}"""
    return result.joinToString(prefix = "SetTextFieldValueEffectModel{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    targetId: String = this.targetId,
    value: String = this.value,
    unknownFields: ByteString = this.unknownFields
  ): SetTextFieldValueEffectModel = SetTextFieldValueEffectModel(targetId, value, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SetTextFieldValueEffectModel> = object :
        ProtoAdapter<SetTextFieldValueEffectModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetTextFieldValueEffectModel::class, 
      "type.googleapis.com/protobufs.SetTextFieldValueEffectModel", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(value: SetTextFieldValueEffectModel): Int {
        var size = value.unknownFields.size
        // This must use the same empty-string test as encode, or the size would disagree with the
        // bytes written. For a targetId of "ab" it adds 4: one key byte, one length byte and two
        // bytes of text.
        if (value.targetId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.targetId)
        if (value.value != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SetTextFieldValueEffectModel) {
        if (value.targetId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.targetId)
        if (value.value != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
        // Unknown fields are written last, so a decoded message keeps tags it did not understand
        // when it is written again.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SetTextFieldValueEffectModel {
        var targetId: String = ""
        var value: String = ""
        // A tag seen twice keeps its last value, and an absent tag leaves the empty default, which
        // cannot be told apart from an empty string that was sent.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> targetId = ProtoAdapter.STRING.decode(reader)
            2 -> value = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetTextFieldValueEffectModel(
          targetId = targetId,
          value = value,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; both strings are kept.
      override fun redact(value: SetTextFieldValueEffectModel): SetTextFieldValueEffectModel =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SetTextFieldValueEffectModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

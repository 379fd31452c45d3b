/*
 * Holds a proto3 message with two strings, url and fieldTargetKey, and converts it to and from the
 * protobuf wire format and Android parcels through the companion ADAPTER. Either string is written
 * only when non-empty, in encodedSize and encode alike, and decode starts both at the empty
 * string, so an empty value and a missing field read back the same. Tags other than 1 and 2 are
 * kept as raw unknownFields and appended after the known fields when encoding.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Both properties are vars, so reassigning one after the object is used as a hash key changes its
 * hash and equality.
 */
class SubmitFormEffectModel(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var url: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var fieldTargetKey: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SubmitFormEffectModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin code constructs or copies this message instead; the builder type is Nothing, so this
   * only throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitFormEffectModel) return false
    // Unknown bytes count toward equality, so messages with equal strings but different preserved
    // fields compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (fieldTargetKey != other.fieldTargetKey) return false
    return true
  }

  override fun hashCode(): Int {
    // Mixes unknownFields, url and fieldTargetKey with multiplier 37 over the same fields equals
    // compares, so equal messages give equal hashes; the value is recomputed on every call.
    var result = unknownFields.hashCode()
    result = result * 37 + url.hashCode()
    result = result * 37 + fieldTargetKey.hashCode()
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings are always printed, even when empty, after passing through sanitize.
    result += """url=${sanitize(url)}"""
    result += """fieldTargetKey=${sanitize(fieldTargetKey)}"""
    return result.joinToString(prefix = "SubmitFormEffectModel{", separator = ", ", postfix = "}")
  }

  fun copy(
    url: String = this.url,
    fieldTargetKey: String = this.fieldTargetKey,
    unknownFields: ByteString = this.unknownFields,
  ): SubmitFormEffectModel = SubmitFormEffectModel(url, fieldTargetKey, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubmitFormEffectModel> = object :
        ProtoAdapter<SubmitFormEffectModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitFormEffectModel::class, 
      "type.googleapis.com/protobufs.SubmitFormEffectModel", 
      PROTO_3, 
      null
    ) {
      override fun encodedSize(`value`: SubmitFormEffectModel): Int {
        var size = value.unknownFields.size
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        // This non-empty test must match the one in encode, or the length written before the
        // message will not fit its bytes.
        if (value.fieldTargetKey != "")
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.fieldTargetKey)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SubmitFormEffectModel) {
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        if (value.fieldTargetKey != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fieldTargetKey)
        // Unknown bytes follow the known fields, so fields this type does not model survive a
        // decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SubmitFormEffectModel {
        var url: String = ""
        var fieldTargetKey: String = ""
        // forEachTag reads fields until the message ends and returns the unrecognised bytes; if a
        // tag repeats, the last string read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> fieldTargetKey = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitFormEffectModel(url, fieldTargetKey, unknownFields)
      }

      // Only unknownFields is cleared; url and fieldTargetKey stay as they are in the redacted
      // copy.
      override fun redact(`value`: SubmitFormEffectModel): SubmitFormEffectModel =
          value.copy(
          unknownFields = ByteString.EMPTY
      )
    }

    // Parcels are created through ADAPTER, so parceling uses the same byte form as encode.
    @JvmField
    val CREATOR: Parcelable.Creator<SubmitFormEffectModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

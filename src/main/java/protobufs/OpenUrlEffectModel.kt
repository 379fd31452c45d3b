/*
 * Defines a proto3 message with one string field, url, at tag 1, and the Wire ProtoAdapter that
 * turns it to and from protobuf bytes. ADAPTER.encode writes url only when it is non-empty, then
 * appends the unknown fields kept from decoding, so data this schema doesn't know survives a
 * decode and re-encode. encodedSize must skip the same empty value, or the length prefix a parent
 * message writes would disagree with the bytes actually written. CREATOR reuses ADAPTER for
 * Parcelable, and copy is the way to derive changed instances.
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

class OpenUrlEffectModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  var url: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OpenUrlEffectModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws: the Nothing builder type means there is no builder, so
   * callers use copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Two messages that differ only in unrecognised bytes are not equal, because unknownFields is
   * compared as well as url.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OpenUrlEffectModel) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    var result = unknownFields.hashCode()
    result = result * 37 + url.hashCode()
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes characters that could be confused with the braces and separators of this
    // output format.
    result += """url=${sanitize(url)}"""
    return result.joinToString(prefix = "OpenUrlEffectModel{", separator = ", ", postfix = "}")
  }


  fun copy(url: String = this.url, unknownFields: ByteString = this.unknownFields): OpenUrlEffectModel =
      OpenUrlEffectModel(url, unknownFields)
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OpenUrlEffectModel> = object : ProtoAdapter<OpenUrlEffectModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      OpenUrlEffectModel::class, 
      "type.googleapis.com/protobufs.OpenUrlEffectModel", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(value: OpenUrlEffectModel): Int {
        var size = value.unknownFields.size
        // Worked example: url "abc" adds 5 bytes, which are one key byte for tag 1, one length
        // byte and three UTF-8 bytes.
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: OpenUrlEffectModel) {
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OpenUrlEffectModel {
        var url = ""
        // forEachTag runs the block once per field and returns the bytes of every field passed to
        // readUnknownField. A repeated tag 1 overwrites the earlier value, so the last one wins,
        // and a missing tag leaves url as "".
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OpenUrlEffectModel(
          url = url,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared; url is kept as is.
      override fun redact(value: OpenUrlEffectModel): OpenUrlEffectModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OpenUrlEffectModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

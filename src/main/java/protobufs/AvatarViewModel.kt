/*
 * Holds an avatar's url, a SizeModel and an online flag as a mutable proto3 message that also
 * works as an Android Parcelable through CREATOR. ADAPTER writes only fields that differ from
 * their defaults (empty url, MEDIUM, false), and decode restores those same defaults for absent
 * tags, so an all-default avatar encodes to nothing but its unknown fields. A size number with no
 * matching SizeModel constant is kept as an unknown field instead of failing the decode.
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
import enums.SizeModel
import okio.ByteString

class AvatarViewModel(
  @field:WireField(
    tag = 1,
    label = WireField.Label.OMIT_IDENTITY,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  var url: String = "",

  @field:WireField(
    tag = 2,
    label = WireField.Label.OMIT_IDENTITY,
    adapter = "enums.SizeModel#ADAPTER"
  )
  var size: SizeModel = SizeModel.MEDIUM,

  @field:WireField(
    tag = 3,
    label = WireField.Label.OMIT_IDENTITY,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  var online: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AvatarViewModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AvatarViewModel) return false
    // Unknown fields are compared first, then url, size and online; any difference makes the two
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (size != other.size) return false
    if (online != other.online) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    var result = unknownFields.hashCode()
    result = result * 37 + url.hashCode()
    result = result * 37 + size.hashCode()
    // Boolean contributes the JVM hash, 1231 for true and 1237 for false, after the running value
    // is multiplied by 37.
    result = result * 37 + online.hashCode()
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // All three fields are printed even at their defaults, unlike encode; only url goes through
    // sanitize, while size uses SizeModel's own string form.
    result += """url=${sanitize(url)}"""
    result += """size=$size"""
    result += """online=$online"""
    return result.joinToString(prefix = "AvatarViewModel{", separator = ", ", postfix = "}")
  }

  /**
   * Only plain values are copied; unknownFields is the same ByteString object, which okio keeps
   * immutable.
   */
  fun copy(
    url: String = this.url,
    size: SizeModel = this.size,
    online: Boolean = this.online,
    unknownFields: ByteString = this.unknownFields
  ): AvatarViewModel = AvatarViewModel(url, size, online, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<AvatarViewModel> = object : ProtoAdapter<AvatarViewModel>(
      FieldEncoding.LENGTH_DELIMITED,
      AvatarViewModel::class,
      "type.googleapis.com/protobufs.AvatarViewModel",
      Syntax.PROTO_3,
      null
    ) {
      override fun encodedSize(value: AvatarViewModel): Int {
        // Example: url "a.png", size MEDIUM, online true and no unknown fields gives 7 for url
        // (tag byte, length byte, five characters), 0 for size and 2 for online (tag byte, value
        // byte), so 9 in all.
        var size = value.unknownFields.size
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        if (value.size != SizeModel.MEDIUM) size += SizeModel.ADAPTER.encodedSizeWithTag(2, value.size)
        if (value.online != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.online)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AvatarViewModel) {
        // Uses the same default checks as encodedSize; if one side changes without the other, the
        // declared size and written bytes disagree.
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        if (value.size != SizeModel.MEDIUM) SizeModel.ADAPTER.encodeWithTag(writer, 2, value.size)
        if (value.online != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.online)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AvatarViewModel {
        // Locals start at the defaults encode skips, so a missing tag leaves its default in the
        // result.
        var url: String = ""
        var size: SizeModel = SizeModel.MEDIUM
        var online: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            // For an unrecognised number, the exception carries its raw value, which is stored as
            // a VARINT unknown field under tag 2; size keeps MEDIUM or an earlier decoded value,
            // and re-encoding writes the raw number back through unknownFields.
            2 -> try {
              size = SizeModel.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> online = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AvatarViewModel(
          url = url,
          size = size,
          online = online,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped; url, size and online are kept as they are.
      override fun redact(value: AvatarViewModel): AvatarViewModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcel support is built on ADAPTER, so a parcelled avatar carries the same fields that
    // encode writes.
    @JvmField
    val CREATOR: Parcelable.Creator<AvatarViewModel> = AndroidMessage.newCreator(ADAPTER)
  }
}

/*
 * Describes an image by its url and an object-fit mode, as a proto3 message. The defaults, an
 * empty url and ObjectFitModel.COVER, are never written: encodedSize and encode skip them, and
 * decode starts from them, so a missing field reads back as its default. Unknown tags, and
 * objectFit numbers that the ObjectFitModel adapter cannot map, are kept as unknown bytes. They
 * are written back after the known fields.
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
import enums.ObjectFitModel
import kotlin.DeprecationLevel
import okio.ByteString

class ImageViewModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  var url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "enums.ObjectFitModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  var objectFit: ObjectFitModel = ObjectFitModel.COVER,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ImageViewModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ImageViewModel) return false
    // Unknown bytes count toward equality, so an instance decoded with an unmapped objectFit
    // number is not equal to a plain default one.
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    return objectFit == other.objectFit
  }

  /**
   * Computed on every call, not cached: the fields are vars and may change after hashing.
   */
  override fun hashCode(): Int {
    var result = unknownFields.hashCode()
    result = result * 37 + url.hashCode()
    result = result * 37 + objectFit.hashCode()
    return result
  }

  /**
   * Both fields print even at their defaults, and only url goes through sanitize before joining.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """url=${sanitize(url)}"""
    result += """objectFit=$objectFit"""
    return result.joinToString(prefix = "ImageViewModel{", separator = ", ", postfix = "}")
  }

  fun copy(
    url: String = this.url,
    objectFit: ObjectFitModel = this.objectFit,
    unknownFields: ByteString = this.unknownFields
  ): ImageViewModel = ImageViewModel(url, objectFit, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ImageViewModel> = object : ProtoAdapter<ImageViewModel>(
      FieldEncoding.LENGTH_DELIMITED,ImageViewModel::class,
      "type.googleapis.com/protobufs.ImageViewModel",
      Syntax.PROTO_3,
      null
    ) {
      override fun encodedSize(value: ImageViewModel): Int {
        var size = value.unknownFields.size
        // Defaults are skipped, just as encode skips them, so ImageViewModel() with no unknown
        // bytes has size 0.
        if (value.url != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        if (value.objectFit != ObjectFitModel.COVER) size +=
            ObjectFitModel.ADAPTER.encodedSizeWithTag(2, value.objectFit)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ImageViewModel) {
        if (value.url != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        if (value.objectFit != ObjectFitModel.COVER)
            ObjectFitModel.ADAPTER.encodeWithTag(writer, 2, value.objectFit)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ImageViewModel {
        var url = ""
        var objectFit = ObjectFitModel.COVER
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          // An objectFit number the enum adapter cannot map throws EnumConstantNotFoundException.
          // The catch keeps that number as a VARINT unknown field under the same tag, and
          // objectFit keeps its earlier value. For example, a wire value of 9 leaves objectFit as
          // COVER and adds tag 2, varint 9, to the unknown fields. Encode then skips objectFit but
          // writes those bytes, so the 9 is kept.
          try {
            when (tag) {
              1 -> url = ProtoAdapter.STRING.decode(reader)
              2 -> objectFit = ObjectFitModel.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        }
        return ImageViewModel(
          url = url,
          objectFit = objectFit,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only the unknown bytes are dropped; url and objectFit stay as they are.
      override fun redact(value: ImageViewModel): ImageViewModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Reads parcels through ADAPTER, so a parceled image carries the same bytes that encode
    // produces.
    @JvmField
    val CREATOR: Parcelable.Creator<ImageViewModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

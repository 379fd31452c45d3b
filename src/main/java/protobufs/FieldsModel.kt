/*
 * Wraps an ordered list of FieldViewModel messages as a proto3 Wire message that can also be
 * parceled on Android. Its ADAPTER hands each element to FieldViewModel.ADAPTER and writes every
 * list entry as its own tag 1 record. decode collects those records back in order and stores any
 * other tags as unknownFields.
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
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class FieldsModel(
  @field:WireField(
    tag = 1,
    adapter = "protobufs.FieldViewModel#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  public var fields: List<FieldViewModel> = mutableListOf(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<FieldsModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
  message = "Shouldn't be used in Kotlin",
  level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws AssertionError; build changed instances with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FieldsModel) return false
    if (unknownFields != other.unknownFields) return false
    if (fields != other.fields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = unknownFields.hashCode()
    result = result * 37 + fields.hashCode()
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty model prints as FieldsModel{}.
    if (fields.isNotEmpty()) result += """fields=$fields"""
    return result.joinToString(prefix = "FieldsModel{", separator = ", ", postfix = "}")
  }

  public fun copy(fields: List<FieldViewModel> = this.fields, unknownFields: ByteString =
      this.unknownFields): FieldsModel = FieldsModel(fields, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FieldsModel> = object : ProtoAdapter<FieldsModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      FieldsModel::class, 
      "type.googleapis.com/protobufs.FieldsModel", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(value: FieldsModel): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each element as a separate length-delimited tag 1 entry; an empty list
        // adds 0, so an empty model with no unknown fields encodes to zero bytes.
        size += FieldViewModel.ADAPTER.asRepeated().encodedSizeWithTag(1, value.fields)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FieldsModel) {
        FieldViewModel.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.fields)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FieldsModel {
        val fields = mutableListOf<FieldViewModel>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 occurrence appends one element, so list order follows record order on the
            // wire and duplicate elements are kept.
            1 -> fields.add(FieldViewModel.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FieldsModel(
          fields = fields,
          unknownFields = unknownFields
        )
      }

      // Redacts every element through FieldViewModel.ADAPTER and drops the retained unknown bytes.
      override fun redact(value: FieldsModel): FieldsModel = value.copy(
        fields = value.fields.redactElements(FieldViewModel.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    // Parceling reuses the ADAPTER encoding, so parcels and encoded bytes match.
    @JvmField
    public val CREATOR: Parcelable.Creator<FieldsModel> = AndroidMessage.newCreator(ADAPTER)
  }
}

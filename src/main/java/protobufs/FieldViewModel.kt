/*
 * Holds one field's settings (a name, two flags and an optional nested TextFieldViewModel) as a
 * proto3 Wire message that can also be passed through an Android Parcel. The companion ADAPTER is
 * the only codec: encode and encodedSize must skip the same default values so the computed size
 * matches the written bytes. decode rebuilds an instance from tags 1, 2, 3 and 20 and keeps any
 * other tags as unknownFields. CREATOR reuses ADAPTER for parceling, and redact builds on copy.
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
 * General Field Model
 */
public class FieldViewModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public var name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public var allowNull: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public var allowEmpty: Boolean = false,
  @field:WireField(
    tag = 20,
    adapter = "protobufs.TextFieldViewModel#ADAPTER",
  )
  public var textFieldViewModel: TextFieldViewModel? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<FieldViewModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
  message = "Shouldn't be used in Kotlin",
  level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws AssertionError, so Kotlin callers change values through
   * copy or the mutable properties instead of a builder.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FieldViewModel) return false
    // Unknown fields take part in equality, so two messages with the same known values but
    // different retained unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (allowNull != other.allowNull) return false
    if (allowEmpty != other.allowEmpty) return false
    if (textFieldViewModel != other.textFieldViewModel) return false
    return true
  }

  /**
   * Computed on every call, not cached: the fields are vars and may change after hashing.
   */
  override fun hashCode(): Int {
    var result = unknownFields.hashCode()
    result = result * 37 + name.hashCode()
    result = result * 37 + allowNull.hashCode()
    result = result * 37 + allowEmpty.hashCode()
    result = result * 37 + (textFieldViewModel?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The name is passed through Wire's sanitize before printing, while the nested message is
    // printed only when it is set.
    result += """name=${sanitize(name)}"""
    result += """allowNull=$allowNull"""
    result += """allowEmpty=$allowEmpty"""
    if (textFieldViewModel != null) result += """textFieldViewModel=$textFieldViewModel"""
    return result.joinToString(prefix = "FieldViewModel{", separator = ", ", postfix = "}")
  }

  public fun copy(
    name: String = this.name,
    allowNull: Boolean = this.allowNull,
    allowEmpty: Boolean = this.allowEmpty,
    textFieldViewModel: TextFieldViewModel? = this.textFieldViewModel,
    unknownFields: ByteString = this.unknownFields,
  ): FieldViewModel = FieldViewModel(name, allowNull, allowEmpty, textFieldViewModel, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FieldViewModel> = object :
        ProtoAdapter<FieldViewModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      FieldViewModel::class, 
      "type.googleapis.com/protobufs.FieldViewModel", 
      Syntax.PROTO_3, 
      null
    ) {
      // Mirrors encode: name is counted only when non-empty and each flag only when true,
      // following proto3 default omission. Example: name "a" with allowNull true gives 3 bytes for
      // tag 1 (key, length, one char) plus 2 for tag 2 (key, value), so 5 plus unknownFields.size.
      override fun encodedSize(value: FieldViewModel): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.allowNull != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.allowNull)
        if (value.allowEmpty != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.allowEmpty)
        // No null check is needed because Wire's encodedSizeWithTag counts 0 for a null value, and
        // encodeWithTag below writes nothing for it.
        size += TextFieldViewModel.ADAPTER.encodedSizeWithTag(20, value.textFieldViewModel)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FieldViewModel) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.allowNull != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.allowNull)
        if (value.allowEmpty != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.allowEmpty)
        TextFieldViewModel.ADAPTER.encodeWithTag(writer, 20, value.textFieldViewModel)
        // Retained unknown bytes are appended after the known fields, so tags that decode did not
        // recognise survive a round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FieldViewModel {
        // Locals start at the proto3 defaults, which is what any field omitted on the wire decodes
        // to.
        var name: String = ""
        var allowNull: Boolean = false
        var allowEmpty: Boolean = false
        var textFieldViewModel: TextFieldViewModel? = null
        // If a tag repeats, the later value overwrites the earlier one, including a second tag 20
        // message.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> allowNull = ProtoAdapter.BOOL.decode(reader)
            3 -> allowEmpty = ProtoAdapter.BOOL.decode(reader)
            20 -> textFieldViewModel = TextFieldViewModel.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FieldViewModel(
          name = name,
          allowNull = allowNull,
          allowEmpty = allowEmpty,
          textFieldViewModel = textFieldViewModel,
          unknownFields = unknownFields
        )
      }

      // Drops retained unknown bytes and redacts the nested message through its own adapter; name
      // and both flags are copied unchanged.
      override fun redact(value: FieldViewModel): FieldViewModel = value.copy(
        textFieldViewModel = value.textFieldViewModel?.let(TextFieldViewModel.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    // Parceling goes through ADAPTER, so a Parcel carries the same protobuf bytes that encode
    // produces.
    @JvmField
    public val CREATOR: Parcelable.Creator<FieldViewModel> = AndroidMessage.newCreator(ADAPTER)
  }
}

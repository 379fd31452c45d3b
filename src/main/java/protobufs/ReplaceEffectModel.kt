/*
 * Defines a proto3 message that pairs an optional TargetModel at tag 1 with an optional
 * ComponentViewModel at tag 2, and its Wire ProtoAdapter. Both fields are nested messages where
 * null means absent: encode and encodedSize skip nulls, and decode leaves a field null when its
 * tag never appears. Each nested value is sized, written, read and redacted by its own type's
 * ADAPTER. This adapter only frames those values under their tags and then appends the preserved
 * unknown fields.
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
import okio.ByteString

class ReplaceEffectModel(
  @field:WireField(
    tag = 1,
    adapter = "protobufs.TargetModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  var target: TargetModel? = null,
  @field:WireField(
    tag = 2,
    adapter = "protobufs.ComponentViewModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  var content: ComponentViewModel? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ReplaceEffectModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReplaceEffectModel) return false
    if (unknownFields != other.unknownFields) return false
    // Comparison is deep: it relies on the nested types' own equals.
    if (target != other.target) return false
    if (content != other.content) return false
    return true
  }

  override fun hashCode(): Int {
    var result = unknownFields.hashCode()
    // A null field contributes 0. With both fields null, the result is the unknownFields hash
    // times 1369 (37 × 37).
    result = result * 37 + (target?.hashCode() ?: 0)
    result = result * 37 + (content?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out entirely, so an empty message prints as "ReplaceEffectModel{}".
    if (target != null) result += """target=$target"""
    if (content != null) result += """content=$content"""
    return result.joinToString(prefix = "ReplaceEffectModel{", separator = ", ", postfix = "}")
  }


  /**
   * The copy is shallow: it shares the same nested target and content objects, so changing a var
   * inside one of them shows through both messages.
   */
  fun copy(
    target: TargetModel? = this.target,
    content: ComponentViewModel? = this.content,
    unknownFields: ByteString = this.unknownFields) = ReplaceEffectModel(target, content,
      unknownFields)
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReplaceEffectModel> = object : ProtoAdapter<ReplaceEffectModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReplaceEffectModel::class, 
      "type.googleapis.com/protobufs.ReplaceEffectModel", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(value: ReplaceEffectModel): Int {
        var size = value.unknownFields.size
        // For a nested message, encodedSizeWithTag covers the key, the length prefix and the
        // nested size. The null checks here must match those in encode.
        if (value.target != null) size += TargetModel.ADAPTER.encodedSizeWithTag(1, value.target)
        if (value.content != null) size += ComponentViewModel.ADAPTER.encodedSizeWithTag(2,
            value.content)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReplaceEffectModel) {
        if (value.target != null) TargetModel.ADAPTER.encodeWithTag(writer, 1, value.target)
        if (value.content != null) ComponentViewModel.ADAPTER.encodeWithTag(writer, 2, value.content)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ReplaceEffectModel {
        var target: TargetModel? = null
        var content: ComponentViewModel? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the first target instead of merging with it; the same
            // applies to tag 2 and content.
            1 -> target = TargetModel.ADAPTER.decode(reader)
            2 -> content = ComponentViewModel.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReplaceEffectModel(
          target = target,
          content = content,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each non-null nested message through its own adapter, so each
      // child follows its own rules, before this message's unknown fields are cleared.
      override fun redact(value: ReplaceEffectModel): ReplaceEffectModel = value.copy(
        target = value.target?.let(TargetModel.ADAPTER::redact),
        content = value.content?.let(ComponentViewModel.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parceling encodes through ADAPTER, so nested messages are written as protobuf bytes along
    // with the outer one.
    @JvmField
    val CREATOR: Parcelable.Creator<ReplaceEffectModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

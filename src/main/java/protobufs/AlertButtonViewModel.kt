/*
 * Describes an alert button as a proto3 message with a title, a list of effects and a kind, plus
 * unrecognised bytes from decoding. ADAPTER skips an empty title and the DEFAULT kind, writes each
 * effect under tag 2, and builds a new instance on decode. CREATOR routes Android parceling
 * through that adapter. Because equals, hashCode and copy read mutable fields, changing one alters
 * the hash of an instance already held in a set or map.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import enums.MenuItemKindModel
import kotlin.DeprecationLevel
import okio.ByteString

class AlertButtonViewModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY
  )
  var title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "protobufs.EffectModel#ADAPTER",
    label = REPEATED
  )
  var effects: MutableList<EffectModel> = mutableListOf(),
  @field:WireField(
    tag = 3,
    adapter = "enums.MenuItemKindModel#ADAPTER",
    label = OMIT_IDENTITY
  )
  var kind: MenuItemKindModel = MenuItemKindModel.DEFAULT,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AlertButtonViewModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin; reaching it from Java throws AssertionError because the message has no
   * builder.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AlertButtonViewModel) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (effects != other.effects) return false
    if (kind != other.kind) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    var result = unknownFields.hashCode()
    // Field order matters: each step multiplies the running value by 37 before adding the next
    // field's hash, so reordering these lines changes every hash.
    result = result * 37 + title.hashCode()
    result = result * 37 + effects.hashCode()
    result = result * 37 + kind.hashCode()
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The title passes through Wire's sanitize before being embedded. The kind is always printed,
    // and an empty effects list is left out.
    result += """title=${sanitize(title)}"""
    if (effects.isNotEmpty()) result += """effects=$effects"""
    result += """kind=$kind"""
    return result.joinToString(prefix = "AlertButtonViewModel{", separator = ", ", postfix = "}")
  }

  fun copy(
    title: String = this.title,
    effects: MutableList<EffectModel> = this.effects,
    kind: MenuItemKindModel = this.kind,
    unknownFields: ByteString = this.unknownFields
  ): AlertButtonViewModel = AlertButtonViewModel(title, effects, kind, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AlertButtonViewModel> = object : ProtoAdapter<AlertButtonViewModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      AlertButtonViewModel::class, 
      "type.googleapis.com/protobufs.AlertButtonViewModel", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(value: AlertButtonViewModel): Int {
        var size = value.unknownFields.size
        // The empty-title and DEFAULT-kind checks here must stay identical to those in encode, or
        // the computed size will not match the written bytes.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        size += EffectModel.ADAPTER.asRepeated().encodedSizeWithTag(2, value.effects)
        if (value.kind != MenuItemKindModel.DEFAULT) size += MenuItemKindModel.ADAPTER.encodedSizeWithTag(3,
            value.kind)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AlertButtonViewModel) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        EffectModel.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.effects)
        if (value.kind != MenuItemKindModel.DEFAULT) MenuItemKindModel.ADAPTER.encodeWithTag(writer, 3, value.kind)
        // Bytes kept from decoding, including unrecognised kind numbers, are written back after
        // the known fields.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AlertButtonViewModel {
        // These defaults mirror the constructor's, so absent tags leave the title empty and the
        // kind at DEFAULT.
        var title: String = ""
        val effects = mutableListOf<EffectModel>()
        var kind: MenuItemKindModel = MenuItemKindModel.DEFAULT
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier title, so the last one on the wire wins.
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> effects.add(EffectModel.ADAPTER.decode(reader))
            3 -> try {
              kind = MenuItemKindModel.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unknown kind number is kept as an unknown varint field, and kind keeps its last
              // decoded value, DEFAULT if none. As a result, decoding never fails on a newer enum
              // value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return AlertButtonViewModel(
          title = title,
          effects = effects,
          kind = kind,
          unknownFields = unknownFields
        )
      }

      // Redaction drops unknown bytes and redacts each effect, while the title and kind stay
      // untouched.
      override fun redact(value: AlertButtonViewModel): AlertButtonViewModel = value.copy(
        effects = value.effects.redactElements(EffectModel.ADAPTER) as MutableList<EffectModel>,
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AlertButtonViewModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

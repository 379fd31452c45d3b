/*
 * Carries an upsert request for a list as a Wire proto3 message with four fields: two TargetModel
 * references, a ComponentViewModel payload and an optional Int position. The companion ADAPTER
 * encodes and decodes by tag 1 to 4 and hands the nested messages to their own adapters.
 * Unrecognized tags go to unknownFields and are appended after the known fields on encode. Every
 * field is nullable, and null means absent. redact walks into the nested messages, so their own
 * redaction rules apply too. CREATOR reuses the same ADAPTER for Parcelable support.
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

public class UpsertItemEffectModel(
  listTarget: TargetModel? = null,
  itemTarget: TargetModel? = null,
  content: ComponentViewModel? = null,
  position: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<UpsertItemEffectModel, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "protobufs.TargetModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  public var listTarget: TargetModel? = listTarget

  @field:WireField(
    tag = 2,
    adapter = "protobufs.TargetModel#ADAPTER"
  )
  /**
   * There is no OMIT_IDENTITY label here, so presence is explicit: a set value is always written,
   * and a null one is not.
   */
  public var itemTarget: TargetModel? = itemTarget

  @field:WireField(
    tag = 3,
    adapter = "protobufs.ComponentViewModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  public var content: ComponentViewModel? = content

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  /**
   * Because presence is explicit, a position of 0 is still encoded. It costs 2 bytes: tag byte (4
   * shl 3) or 0 = 32, then the varint 0.
   */
  public var position: Int? = position

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpsertItemEffectModel) return false
    // Unknown bytes are compared first. Nested messages are then compared with their own equals,
    // which for these types is structural.
    if (unknownFields != other.unknownFields) return false
    if (listTarget != other.listTarget) return false
    if (itemTarget != other.itemTarget) return false
    if (content != other.content) return false
    if (position != other.position) return false
    return true
  }

  public override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    var result = unknownFields.hashCode()
    // A null field adds 0, so null and a field whose hashCode is 0 mix the same way. Each step
    // multiplies the running total by 37 before adding.
    result = result * 37 + (listTarget?.hashCode() ?: 0)
    result = result * 37 + (itemTarget?.hashCode() ?: 0)
    result = result * 37 + (content?.hashCode() ?: 0)
    result = result * 37 + (position?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an empty message prints as UpsertItemEffectModel{}.
    if (listTarget != null) result += """listTarget=$listTarget"""
    if (itemTarget != null) result += """itemTarget=$itemTarget"""
    if (content != null) result += """content=$content"""
    if (position != null) result += """position=$position"""
    return result.joinToString(prefix = "UpsertItemEffectModel{", separator = ", ", postfix = "}")
  }

  public fun copy(
    listTarget: TargetModel? = this.listTarget,
    itemTarget: TargetModel? = this.itemTarget,
    content: ComponentViewModel? = this.content,
    position: Int? = this.position,
    unknownFields: ByteString = this.unknownFields,
  ): UpsertItemEffectModel = UpsertItemEffectModel(
      listTarget,
      itemTarget,
      content, position, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpsertItemEffectModel> = object :
        ProtoAdapter<UpsertItemEffectModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpsertItemEffectModel::class, 
      "type.googleapis.com/protobufs.UpsertItemEffectModel", 
      Syntax.PROTO_3, 
      null
    ) {
      public override fun encodedSize(`value`: UpsertItemEffectModel): Int {
        var size = value.unknownFields.size
        if (value.listTarget != null) size += TargetModel.ADAPTER.encodedSizeWithTag(1,
            value.listTarget)
        // No null test here. Wire's encodedSizeWithTag returns 0 for a null value, so an absent
        // itemTarget adds nothing.
        size += TargetModel.ADAPTER.encodedSizeWithTag(2, value.itemTarget)
        if (value.content != null) size += ComponentViewModel.ADAPTER.encodedSizeWithTag(3,
            value.content)
        // An INT32 of -1 is sign-extended to a 10-byte varint, so with its tag byte it costs 11
        // bytes.
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.position)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UpsertItemEffectModel) {
        if (value.listTarget != null) TargetModel.ADAPTER.encodeWithTag(writer, 1, value.listTarget)
        // encodeWithTag writes nothing for null, which matches the 0 counted in encodedSize.
        TargetModel.ADAPTER.encodeWithTag(writer, 2, value.itemTarget)
        if (value.content != null) ComponentViewModel.ADAPTER.encodeWithTag(writer, 3,
            value.content)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.position)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): UpsertItemEffectModel {
        var listTarget: TargetModel? = null
        var itemTarget: TargetModel? = null
        var content: ComponentViewModel? = null
        var position: Int? = null
        // Each known tag is parsed by the adapter for that field. A repeated tag replaces the
        // earlier value and does not merge it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> listTarget = TargetModel.ADAPTER.decode(reader)
            2 -> itemTarget = TargetModel.ADAPTER.decode(reader)
            3 -> content = ComponentViewModel.ADAPTER.decode(reader)
            4 -> position = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpsertItemEffectModel(
          listTarget = listTarget,
          itemTarget = itemTarget,
          content = content,
          position = position,
          unknownFields = unknownFields
        )
      }

      // Each nested message is passed through its own adapter's redact. position is copied
      // unchanged, and unknownFields is emptied.
      public override fun redact(`value`: UpsertItemEffectModel): UpsertItemEffectModel =
          value.copy(
        listTarget = value.listTarget?.let(TargetModel.ADAPTER::redact),
        itemTarget = value.itemTarget?.let(TargetModel.ADAPTER::redact),
        content = value.content?.let(ComponentViewModel.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<UpsertItemEffectModel> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

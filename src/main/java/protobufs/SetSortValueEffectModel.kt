/*
 * Represents a proto3 message holding an optional nested TargetModel and two strings, sortKey and
 * sortValue. The companion ADAPTER translates it to and from protobuf bytes. Decoding hands tag 1
 * to TargetModel.ADAPTER and reads tags 2 and 3 as strings. Every other tag goes into
 * unknownFields, which encoding appends after the known fields. The same ADAPTER backs the
 * Parcelable CREATOR, and redact descends into the nested target so that its own redaction
 * applies.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class SetSortValueEffectModel(
  target: TargetModel? = null,
  sortKey: String = "",
  sortValue: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SetSortValueEffectModel, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "protobufs.TargetModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  /**
   * Null means absent. Unlike the strings, this message field has no empty default, so a null
   * target is what keeps tag 1 out of the encoding.
   */
  public var target: TargetModel? = target

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public var sortKey: String = sortKey

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public var sortValue: String = sortValue

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, because this message has no builder type (Nothing), so values are changed
   * through copy or the mutable properties.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetSortValueEffectModel) return false
    if (unknownFields != other.unknownFields) return false
    // Relies on TargetModel's equality, and two null targets compare equal.
    if (target != other.target) return false
    if (sortKey != other.sortKey) return false
    if (sortValue != other.sortValue) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = unknownFields.hashCode()
    // A null target contributes 0, so the hash is still defined when tag 1 was absent.
    result = result * 37 + (target?.hashCode() ?: 0)
    result = result * 37 + sortKey.hashCode()
    result = result * 37 + sortValue.hashCode()
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The target appears only when present and is printed with its own toString, without sanitize.
    // Both strings are always listed.
    if (target != null) result += """target=$target"""
    result += """sortKey=${sanitize(sortKey)}"""
    result += """sortValue=${sanitize(sortValue)}"""
    return result.joinToString(prefix = "SetSortValueEffectModel{", separator = ", ", postfix = "}")
  }

  public fun copy(
    target: TargetModel? = this.target,
    sortKey: String = this.sortKey,
    sortValue: String = this.sortValue,
    unknownFields: ByteString = this.unknownFields
  ): SetSortValueEffectModel = SetSortValueEffectModel(target, sortKey, sortValue, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetSortValueEffectModel> = object :
        ProtoAdapter<SetSortValueEffectModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetSortValueEffectModel::class, 
      "type.googleapis.com/protobufs.SetSortValueEffectModel", 
      Syntax.PROTO_3, 
      null
    ) {
      public override fun encodedSize(value: SetSortValueEffectModel): Int {
        var size = value.unknownFields.size
        // Each present field adds its tag, length prefix and payload. For example, sortKey "id" on
        // tag 2 adds 1 + 1 + 2 = 4 bytes, while a null target or an empty string adds nothing,
        // matching the checks in encode.
        if (value.target != null) size += TargetModel.ADAPTER.encodedSizeWithTag(1, value.target)
        if (value.sortKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sortKey)
        if (value.sortValue != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sortValue)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SetSortValueEffectModel) {
        if (value.target != null) TargetModel.ADAPTER.encodeWithTag(writer, 1, value.target)
        if (value.sortKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sortKey)
        if (value.sortValue != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sortValue)
        // Unknown bytes are written last, after the known fields, and encodedSize counts them as
        // well.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SetSortValueEffectModel {
        var target: TargetModel? = null
        var sortKey: String = ""
        var sortValue: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the earlier target rather than merging with it.
            1 -> target = TargetModel.ADAPTER.decode(reader)
            2 -> sortKey = ProtoAdapter.STRING.decode(reader)
            // As with the other tags, a repeated tag 3 leaves only its last value.
            3 -> sortValue = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetSortValueEffectModel(
          target = target,
          sortKey = sortKey,
          sortValue = sortValue,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested target with its own adapter and leaves a null target null. It also
      // clears unknownFields and copies sortKey and sortValue unchanged.
      public override fun redact(value: SetSortValueEffectModel): SetSortValueEffectModel = value.copy(
        target = value.target?.let(TargetModel.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<SetSortValueEffectModel> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

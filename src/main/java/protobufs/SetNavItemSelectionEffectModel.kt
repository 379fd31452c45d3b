/*
 * Holds two string identifiers as a proto3 message and converts it to and from protobuf bytes
 * through the companion ADAPTER. Decoding reads tags 1 and 2 and keeps every other tag as raw
 * unknownFields bytes. Encoding writes those bytes back after the known fields, so unrecognised
 * data survives a round trip. Equality, hashing and copy all include unknownFields. The Parcelable
 * CREATOR is built from the same ADAPTER.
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

public class SetNavItemSelectionEffectModel(
  targetId: String = "",
  selectionId: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SetNavItemSelectionEffectModel, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  /**
   * Under OMIT_IDENTITY the empty string is the default value and is not encoded, so a decoded
   * message without tag 1 yields an empty targetId.
   */
  public var targetId: String = targetId

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public var selectionId: String = selectionId

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, because this message has no builder type (Nothing), so values are changed
   * through copy or the mutable properties instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetNavItemSelectionEffectModel) return false
    // Two messages with identical field values still differ if they carried different unknown
    // tags.
    if (unknownFields != other.unknownFields) return false
    if (targetId != other.targetId) return false
    if (selectionId != other.selectionId) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = unknownFields.hashCode()
    // Folds the hashes together with multiplier 37, covering the same fields that equals compares,
    // so equal messages hash alike.
    result = result * 37 + targetId.hashCode()
    result = result * 37 + selectionId.hashCode()
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings are always listed, even when empty, and each passes through sanitize first.
    result += """targetId=${sanitize(targetId)}"""
    result += """selectionId=${sanitize(selectionId)}"""
    return result.joinToString(prefix = "SetNavItemSelectionEffectModel{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    targetId: String = this.targetId,
    selectionId: String = this.selectionId,
    unknownFields: ByteString = this.unknownFields
  ): SetNavItemSelectionEffectModel = SetNavItemSelectionEffectModel(targetId, selectionId,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetNavItemSelectionEffectModel> = object :
        ProtoAdapter<SetNavItemSelectionEffectModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetNavItemSelectionEffectModel::class, 
      "type.googleapis.com/protobufs.SetNavItemSelectionEffectModel", 
      Syntax.PROTO_3, 
      null
    ) {
      public override fun encodedSize(value: SetNavItemSelectionEffectModel): Int {
        var size = value.unknownFields.size
        // An empty string adds nothing here, which matches encode. For example, targetId "ab" adds
        // one tag byte, one length byte and two data bytes, 4 in total.
        if (value.targetId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.targetId)
        if (value.selectionId != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.selectionId)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SetNavItemSelectionEffectModel) {
        if (value.targetId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.targetId)
        if (value.selectionId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.selectionId)
        // Unknown bytes go last, after the known fields, and encodedSize counts them from the
        // start.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SetNavItemSelectionEffectModel {
        var targetId: String = ""
        var selectionId: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the later value overwrites the earlier one.
            1 -> targetId = ProtoAdapter.STRING.decode(reader)
            2 -> selectionId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetNavItemSelectionEffectModel(
          targetId = targetId,
          selectionId = selectionId,
          unknownFields = unknownFields
        )
      }

      // Drops only unknownFields and keeps both strings unchanged.
      public override fun redact(value: SetNavItemSelectionEffectModel): SetNavItemSelectionEffectModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<SetNavItemSelectionEffectModel> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

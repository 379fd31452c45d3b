/*
 * Holds a protobuf message with a single string key and converts it to and from protobuf bytes and
 * Android Parcels through the companion ADAPTER, which CREATOR also uses. Proto3 identity rules
 * apply: an empty key is never written, and a missing key decodes as an empty string. After a
 * round trip, an empty key and an absent one therefore cannot be told apart.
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
 * key is never null. unknownFields keeps any tags other than 1 that are read during decode.
 */
public class DebugEffectModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public var key: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DebugEffectModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError; build instances with the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DebugEffectModel) return false
    // Retained unknown bytes count toward equality as well as key.
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = unknownFields.hashCode()
    result = result * 37 + key.hashCode()
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // key is always printed, even when empty, after passing through Wire's sanitize helper.
    result += """key=${sanitize(key)}"""
    return result.joinToString(prefix = "DebugEffectModel{", separator = ", ", postfix = "}")
  }

  public fun copy(key: String = this.key, unknownFields: ByteString = this.unknownFields):
      DebugEffectModel = DebugEffectModel(key, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DebugEffectModel> = object : ProtoAdapter<DebugEffectModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      DebugEffectModel::class, 
      "type.googleapis.com/protobufs.DebugEffectModel", 
      Syntax.PROTO_3, 
      null
    ) {
      public override fun encodedSize(`value`: DebugEffectModel): Int {
        var size = value.unknownFields.size
        // This skip of an empty key must match the same check in encode, or the reported size
        // would not match the bytes written.
        if (value.key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DebugEffectModel): Unit {
        if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        // Unknown bytes follow the key, so tags kept from decode are written back out.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): DebugEffectModel {
        var key: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last string read wins.
            1 -> key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DebugEffectModel(
          key = key,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown fields; key is kept as it is, not redacted.
      public override fun redact(`value`: DebugEffectModel): DebugEffectModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<DebugEffectModel> =
        AndroidMessage.newCreator(ADAPTER)
  }
}

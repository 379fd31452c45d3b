/*
 * Wraps a single url string as a proto3 message in which the empty string stands for "not set".
 * The adapter skips an empty url when sizing and writing, and decode starts from "" so a missing
 * tag 1 produces the same value. Unknown fields are carried through decode and encode. CREATOR is
 * built from the adapter for Parcelable use.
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

class FetchAndDispatchActionsEffectModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public var url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<FetchAndDispatchActionsEffectModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, because the Nothing builder type means no builder is available; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FetchAndDispatchActionsEffectModel) return false
    // Unknown fields take part in equality, so identical urls with different preserved bytes
    // compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    return true
  }

  override fun hashCode(): Int {
    var result = unknownFields.hashCode()
    // Because url is non-null, no null branch is needed; the value is recomputed on every call
    // since url is a var.
    result = result * 37 + url.hashCode()
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike a nullable field, url is always listed, even when empty, and it passes through
    // sanitize before being joined.
    result += """url=${sanitize(url)}"""
    return result.joinToString(prefix = "FetchAndDispatchActionsEffectModel{", separator = ", ", postfix = "}")
  }

  public fun copy(url: String = this.url, unknownFields: ByteString = this.unknownFields):
      FetchAndDispatchActionsEffectModel = FetchAndDispatchActionsEffectModel(url, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FetchAndDispatchActionsEffectModel> = object :
        ProtoAdapter<FetchAndDispatchActionsEffectModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      FetchAndDispatchActionsEffectModel::class, 
      "type.googleapis.com/protobufs.FetchAndDispatchActionsEffectModel", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(value: FetchAndDispatchActionsEffectModel): Int {
        var size = value.unknownFields.size
        // An empty url is the default and adds no bytes, which matches the skip in encode: url ""
        // gives a size of just unknownFields.size.
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FetchAndDispatchActionsEffectModel) {
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FetchAndDispatchActionsEffectModel {
        // Starting from "" makes an absent tag 1 and an encoded empty url decode alike, and a
        // repeated tag 1 keeps the last value read.
        var url: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FetchAndDispatchActionsEffectModel(
          url = url,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and the url stays as it is.
      override fun redact(value: FetchAndDispatchActionsEffectModel): FetchAndDispatchActionsEffectModel =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<FetchAndDispatchActionsEffectModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * TrackEffectModel is a proto3 message holding a single string-to-string metadata map, and it can
 * be parcelled on Android through CREATOR. Its ADAPTER writes the map as field 1 through a lazily
 * built map adapter. decode merges every field-1 occurrence into a fresh mutable map. Any
 * unrecognised tags are kept in unknownFields and written back out on encode.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * TrackEffectModel indicates that the data should be tracked with a service
 * @param metadata A map of String key-pair values that will be passed to the tracking service as metadata
 */
public class TrackEffectModel constructor(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public var metadata: Map<String, String> = mutableMapOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TrackEffectModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError. It is hidden from Kotlin, so callers use the constructor or
   * copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackEffectModel) return false
    if (unknownFields != other.unknownFields) return false
    // Map equality is by entries, not by identity, so two separately built maps with the same
    // pairs compare equal.
    if (metadata != other.metadata) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = unknownFields.hashCode()
    // The map's hash is recomputed on every call, so the result changes if metadata is reassigned
    // or its entries change.
    result = result * 37 + metadata.hashCode()
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty map is omitted, giving TrackEffectModel{}.
    if (metadata.isNotEmpty()) result += """metadata=$metadata"""
    return result.joinToString(prefix = "TrackEffectModel{", separator = ", ", postfix = "}")
  }

  /**
   * The new instance shares the same map object, so mutating a mutable map passed in would affect
   * both instances.
   */
  public fun copy(metadata: Map<String, String> = this.metadata, unknownFields: ByteString =
      this.unknownFields): TrackEffectModel = TrackEffectModel(metadata, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TrackEffectModel> =
        object : ProtoAdapter<TrackEffectModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackEffectModel::class, 
      "type.googleapis.com/protobufs.TrackEffectModel", 
      Syntax.PROTO_3, 
      null
    ) {
      // lazy defers creating the map adapter until the first encode, size or decode call, rather
      // than when ADAPTER is initialised.
      private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)}

      public override fun encodedSize(`value`: TrackEffectModel): Int {
        var size = value.unknownFields.size
        // Unlike the toolbar's nullable fields, the map is passed without an emptiness check. The
        // map adapter decides how much an empty map adds to the size.
        size += metadataAdapter.encodedSizeWithTag(1, value.metadata)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TrackEffectModel) {
        metadataAdapter.encodeWithTag(writer, 1, value.metadata)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TrackEffectModel {
        val metadata = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // putAll merges repeated field-1 records, and a key seen twice keeps its last value.
            // For example, {a=1} followed by {a=2} decodes to a=2.
            1 -> metadata.putAll(metadataAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TrackEffectModel(
          metadata = metadata,
          unknownFields = unknownFields
        )
      }

      // The metadata map is kept as it is, and only the unknown bytes are cleared.
      public override fun redact(`value`: TrackEffectModel): TrackEffectModel =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0

    @JvmField
    public val CREATOR: Parcelable.Creator<TrackEffectModel> = AndroidMessage.newCreator(ADAPTER)
  }
}

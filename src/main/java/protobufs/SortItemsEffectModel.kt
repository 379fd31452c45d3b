/*
 * Holds a proto3 message with an optional target, a sort key string and a sort kind, and converts
 * it to and from the protobuf wire format and Android parcels through the companion ADAPTER.
 * encodedSize and encode both skip any field equal to its proto3 default (null target, empty key,
 * ASCENDING), so the two must keep the same conditions or the declared length will not match the
 * bytes written. decode starts from those same defaults, so an absent field and a default field
 * read back alike. Unrecognised tags, and sort kind numbers with no matching constant, are kept in
 * unknownFields and written back after the known fields.
 */
package protobufs

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import enums.SortKindModel
import okio.ByteString

/**
 * The fields are vars, so equals and hashCode results change if a field is reassigned after the
 * object is stored in a hashed collection; unknownFields goes to the base class, which holds the
 * raw bytes of fields this type does not model.
 */
class SortItemsEffectModel(
    @field:WireField(
        tag = 1,
        adapter = "protobufs.TargetModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var target: TargetModel? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var sortKey: String = "",
    @field:WireField(
        tag = 3,
        adapter = "enums.SortKindModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    var sortKind: SortKindModel = SortKindModel.ASCENDING,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SortItemsEffectModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers build with the constructor or copy; the builder type is Nothing, so this has no
   * value to return and throws AssertionError if reached.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SortItemsEffectModel) return false
    // Preserved unknown bytes take part in equality, so two messages with the same target, key and
    // kind but different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (target != other.target) return false
    if (sortKey != other.sortKey) return false
    if (sortKind != other.sortKind) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    var result = unknownFields.hashCode()
    result = result * 37 + (target?.hashCode() ?: 0)
    result = result * 37 + sortKey.hashCode()
    result = result * 37 + sortKind.hashCode()
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (target != null) result += """target=$target"""
    // Only target is left out when null; sortKey and sortKind are always printed, even at their
    // defaults, and sortKey passes through sanitize before being joined with the separators.
    result += """sortKey=${sanitize(sortKey)}"""
    result += """sortKind=$sortKind"""
    return result.joinToString(prefix = "SortItemsEffectModel{", separator = ", ", postfix = "}")
  }

  fun copy(
    target: TargetModel? = this.target,
    sortKey: String = this.sortKey,
    sortKind: SortKindModel = this.sortKind,
    unknownFields: ByteString = this.unknownFields,
  ): SortItemsEffectModel = SortItemsEffectModel(target, sortKey, sortKind, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SortItemsEffectModel> = object :
        ProtoAdapter<SortItemsEffectModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      SortItemsEffectModel::class, 
      "type.googleapis.com/protobufs.SortItemsEffectModel", 
      PROTO_3, 
      null
    ) {
      override fun encodedSize(`value`: SortItemsEffectModel): Int {
        var size = value.unknownFields.size
        if (value.target != null) size += TargetModel.ADAPTER.encodedSizeWithTag(1, value.target)
        if (value.sortKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sortKey)
        // Enum constants are singletons, so the identity check matches equality here; leaving
        // ASCENDING off keeps this size in step with the same test in encode.
        if (value.sortKind !== SortKindModel.ASCENDING)
          size += SortKindModel.ADAPTER.encodedSizeWithTag(3, value.sortKind)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SortItemsEffectModel) {
        if (value.target != null) TargetModel.ADAPTER.encodeWithTag(writer, 1, value.target)
        if (value.sortKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sortKey)
        if (value.sortKind !== SortKindModel.ASCENDING)
          SortKindModel.ADAPTER.encodeWithTag(writer, 3, value.sortKind)
        // Unknown bytes go last, after the known fields, so decoding and re-encoding keeps fields
        // this type does not recognise.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SortItemsEffectModel {
        var target: TargetModel? = null
        var sortKey: String = ""
        var sortKind: SortKindModel = SortKindModel.ASCENDING
        // forEachTag reads each field until the message ends and returns the unrecognised bytes; a
        // repeated tag simply overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> target = TargetModel.ADAPTER.decode(reader)
            2 -> sortKey = ProtoAdapter.STRING.decode(reader)
            3 -> try {
              sortKind = SortKindModel.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unmatched sort kind number leaves sortKind at ASCENDING or any earlier value
              // and stores the raw number as a varint at tag 3, so a later encode still writes it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return SortItemsEffectModel(target, sortKey, sortKind, unknownFields)
      }

      // Redaction clears unknownFields and passes the nested target through its own adapter;
      // sortKey and sortKind are copied unchanged.
      override fun redact(`value`: SortItemsEffectModel): SortItemsEffectModel =
          value.copy(
        target = value.target?.let(TargetModel.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
      )
    }

    // Parcels are built from ADAPTER, so a parcel round trip uses the same encode and decode as
    // the wire format.
    @JvmField
    val CREATOR: Parcelable.Creator<SortItemsEffectModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

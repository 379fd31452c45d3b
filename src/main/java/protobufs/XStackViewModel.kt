/*
 * Holds a proto3 message made of an ordered list of child ComponentViewModel entries plus a
 * main-axis and a cross-axis alignment, each defaulting to CENTER. The companion ADAPTER does all
 * wire work: encodedSize and encode walk tags 1 to 3 and skip any alignment left at CENTER, while
 * decode rebuilds an instance and keeps whatever it cannot map as unknown fields. redact strips
 * those unknown bytes, and CREATOR reuses ADAPTER so instances can pass through an Android Parcel.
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
import com.squareup.wire.internal.redactElements
import enums.crossAxisAlignment.CrossAxisAlignmentModel
import enums.mainAxisAlignment.MainAxisAlignmentModel
import kotlin.DeprecationLevel
import okio.ByteString

class XStackViewModel(
  @field:WireField(
    tag = 1,
    adapter = "protobufs.ComponentViewModel#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  var items: MutableList<ComponentViewModel> = mutableListOf(),
  @field:WireField(
    tag = 2,
    adapter = "enums.mainAxisAlignment.MainAxisAlignmentModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  var mainAxisAlignment: MainAxisAlignmentModel = MainAxisAlignmentModel.CENTER,
  @field:WireField(
    tag = 3,
    adapter = "enums.crossAxisAlignment.CrossAxisAlignmentModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  var crossAxisAlignment: CrossAxisAlignmentModel = CrossAxisAlignmentModel.CENTER,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<XStackViewModel, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; the HIDDEN deprecation keeps Kotlin callers from reaching it, so use copy or
   * the constructor instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is XStackViewModel) return false
    // Unknown fields take part in equality, so two messages with matching items and alignments but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    if (mainAxisAlignment != other.mainAxisAlignment) return false
    if (crossAxisAlignment != other.crossAxisAlignment) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    var result = unknownFields.hashCode()
    // Each step folds one field in as result * 37 + hash, giving ((u * 37 + i) * 37 + m) * 37 + c,
    // where Int overflow simply wraps.
    result = result * 37 + items.hashCode()
    result = result * 37 + mainAxisAlignment.hashCode()
    result = result * 37 + crossAxisAlignment.hashCode()
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Items are printed only when the list is non-empty, both alignments are always printed, and
    // unknownFields never are.
    if (items.isNotEmpty()) result += """items=$items"""
    result += """mainAxisAlignment=$mainAxisAlignment"""
    result += """crossAxisAlignment=$crossAxisAlignment"""
    return result.joinToString(prefix = "XStackViewModel{", separator = ", ", postfix = "}")
  }

  /**
   * The default passes the same list reference, so the copy and the original share one items list
   * and a change made through either shows in both.
   */
  fun copy(
    items: MutableList<ComponentViewModel> = this.items,
    mainAxisAlignment: MainAxisAlignmentModel = this.mainAxisAlignment,
    crossAxisAlignment: CrossAxisAlignmentModel = this.crossAxisAlignment,
    unknownFields: ByteString = this.unknownFields
  ): XStackViewModel = XStackViewModel(items, mainAxisAlignment, crossAxisAlignment, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<XStackViewModel> = object : ProtoAdapter<XStackViewModel>(
      FieldEncoding.LENGTH_DELIMITED,
      XStackViewModel::class,
      "type.googleapis.com/protobufs.XStackViewModel",
      Syntax.PROTO_3,
      null
    ) {
      // Must agree byte for byte with encode. An instance with no items, both alignments at CENTER
      // and no unknown fields sizes to 0, because an empty repeated field and skipped alignments
      // contribute nothing.
      override fun encodedSize(value: XStackViewModel): Int {
        var size = value.unknownFields.size + ComponentViewModel.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        if (value.mainAxisAlignment != MainAxisAlignmentModel.CENTER) size += MainAxisAlignmentModel.ADAPTER.encodedSizeWithTag(2, value.mainAxisAlignment)
        if (value.crossAxisAlignment != CrossAxisAlignmentModel.CENTER) size += CrossAxisAlignmentModel.ADAPTER.encodedSizeWithTag(3, value.crossAxisAlignment)
        return size
      }

      override fun encode(writer: ProtoWriter, value: XStackViewModel) {
        ComponentViewModel.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        if (value.mainAxisAlignment != MainAxisAlignmentModel.CENTER) MainAxisAlignmentModel.ADAPTER.encodeWithTag(writer, 2, value.mainAxisAlignment)
        if (value.crossAxisAlignment != CrossAxisAlignmentModel.CENTER) CrossAxisAlignmentModel.ADAPTER.encodeWithTag(writer, 3, value.crossAxisAlignment)
        // Unknown fields collected during decode are appended after the known tags, so bytes this
        // class cannot read survive a round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): XStackViewModel {
        val items = mutableListOf<ComponentViewModel>()
        // Fields start at their defaults, so a tag missing from the input leaves CENTER or an
        // empty list. If tag 2 or 3 appears more than once, the last value read wins.
        var mainAxisAlignment: MainAxisAlignmentModel = MainAxisAlignmentModel.CENTER
        var crossAxisAlignment: CrossAxisAlignmentModel = CrossAxisAlignmentModel.CENTER
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every occurrence of tag 1 appends one decoded child, preserving wire order.
            1 -> items.add(ComponentViewModel.ADAPTER.decode(reader))
            2 -> try {
              mainAxisAlignment = MainAxisAlignmentModel.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              crossAxisAlignment = CrossAxisAlignmentModel.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return XStackViewModel(
          items = items,
          mainAxisAlignment = mainAxisAlignment,
          crossAxisAlignment = crossAxisAlignment,
          unknownFields = unknownFields
        )
      }

      // Alignments are kept as they are, each child is redacted through its own adapter, and
      // unknown fields are dropped entirely.
      override fun redact(value: XStackViewModel): XStackViewModel = value.copy(
        items = value.items.redactElements(ComponentViewModel.ADAPTER) as MutableList<ComponentViewModel>,
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<XStackViewModel> = AndroidMessage.newCreator(ADAPTER)
  }
}

/*
 * Holds a proto3 message with an ordered list of child ComponentViewModel entries and two
 * alignment settings, main-axis and cross-axis, both defaulting to CENTER. Serialisation lives in
 * the companion ADAPTER: encodedSize and encode handle tags 1 to 3 and omit an alignment still at
 * CENTER, and decode reassembles an instance, holding anything unmapped as unknown fields. redact
 * removes those unknown bytes, and CREATOR builds Android Parcel support on top of ADAPTER.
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

class YStackViewModel(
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
) : AndroidMessage<YStackViewModel, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws an AssertionError; DeprecationLevel.HIDDEN hides it from Kotlin code, so build
   * instances with copy or the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is YStackViewModel) return false
    // Unknown fields count toward equality: identical items and alignments with different
    // unrecognised bytes still compare as unequal.
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    if (mainAxisAlignment != other.mainAxisAlignment) return false
    if (crossAxisAlignment != other.crossAxisAlignment) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    var result = unknownFields.hashCode()
    // Fields are folded in as result * 37 + hash, giving ((u * 37 + i) * 37 + m) * 37 + c; Int
    // arithmetic wraps on overflow.
    result = result * 37 + items.hashCode()
    result = result * 37 + mainAxisAlignment.hashCode()
    result = result * 37 + crossAxisAlignment.hashCode()
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty items list is left out of the text, both alignments always appear, and
    // unknownFields is never shown.
    if (items.isNotEmpty()) result += """items=$items"""
    result += """mainAxisAlignment=$mainAxisAlignment"""
    result += """crossAxisAlignment=$crossAxisAlignment"""
    return result.joinToString(prefix = "YStackViewModel{", separator = ", ", postfix = "}")
  }

  /**
   * The items default passes the current list reference, so the original and the copy share one
   * mutable list.
   */
  fun copy(
    items: MutableList<ComponentViewModel> = this.items,
    mainAxisAlignment: MainAxisAlignmentModel = this.mainAxisAlignment,
    crossAxisAlignment: CrossAxisAlignmentModel = this.crossAxisAlignment,
    unknownFields: ByteString = this.unknownFields
  ): YStackViewModel = YStackViewModel(items, mainAxisAlignment, crossAxisAlignment, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<YStackViewModel> = object : ProtoAdapter<YStackViewModel>(
      FieldEncoding.LENGTH_DELIMITED,
      YStackViewModel::class,
      "type.googleapis.com/protobufs.YStackViewModel",
      Syntax.PROTO_3,
      null
    ) {
      // Has to match what encode writes. With no items, both alignments at CENTER and no unknown
      // fields the result is 0, since an empty repeated field and skipped alignments add no bytes.
      override fun encodedSize(value: YStackViewModel): Int {
        var size = value.unknownFields.size + ComponentViewModel.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        if (value.mainAxisAlignment != MainAxisAlignmentModel.CENTER) size += MainAxisAlignmentModel.ADAPTER.encodedSizeWithTag(2, value.mainAxisAlignment)
        if (value.crossAxisAlignment != CrossAxisAlignmentModel.CENTER) size += CrossAxisAlignmentModel.ADAPTER.encodedSizeWithTag(3, value.crossAxisAlignment)
        return size
      }

      override fun encode(writer: ProtoWriter, value: YStackViewModel) {
        ComponentViewModel.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        if (value.mainAxisAlignment != MainAxisAlignmentModel.CENTER) MainAxisAlignmentModel.ADAPTER.encodeWithTag(writer, 2, value.mainAxisAlignment)
        if (value.crossAxisAlignment != CrossAxisAlignmentModel.CENTER) CrossAxisAlignmentModel.ADAPTER.encodeWithTag(writer, 3, value.crossAxisAlignment)
        // Unknown fields come last, after tags 1 to 3, so data this class does not understand is
        // kept on re-encoding.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): YStackViewModel {
        val items = mutableListOf<ComponentViewModel>()
        // Starting from defaults means absent tags yield CENTER and an empty list. A repeated tag
        // 2 or 3 overwrites the earlier value, so the last one wins.
        var mainAxisAlignment: MainAxisAlignmentModel = MainAxisAlignmentModel.CENTER
        var crossAxisAlignment: CrossAxisAlignmentModel = CrossAxisAlignmentModel.CENTER
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 occurrence decodes and appends one child in wire order.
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
        return YStackViewModel(
          items = items,
          mainAxisAlignment = mainAxisAlignment,
          crossAxisAlignment = crossAxisAlignment,
          unknownFields = unknownFields
        )
      }

      // Both alignments pass through unchanged, items are redacted one by one with the child
      // adapter, and unknown fields are cleared.
      override fun redact(value: YStackViewModel): YStackViewModel = value.copy(
        items = value.items.redactElements(ComponentViewModel.ADAPTER) as MutableList<ComponentViewModel>,
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<YStackViewModel> = AndroidMessage.newCreator(ADAPTER)
  }
}

/*
 * Defines a proto3 navigation message: an ordered list of ComponentViewModel items plus the
 * selectedId string, with Parcelable support. Its ADAPTER writes each item as its own tag-1 record
 * and skips selectedId when it is empty. Decoding appends items in wire order and keeps
 * unrecognised tags in unknownFields, which encode writes back out. Instances are mutable and are
 * changed through their properties or copy, not through a builder.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each instance built with the default gets its own new empty list, because the default expression
 * runs on every call.
 */
class NavViewModel(
	@field:WireField(
		tag = 1,
		adapter = "protobufs.ComponentViewModel#ADAPTER",
		label = WireField.Label.REPEATED
	)
	var items: MutableList<ComponentViewModel> = mutableListOf(),
	@field:WireField(
		tag = 2,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.OMIT_IDENTITY
	)
	var selectedId: String = "",
	unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<NavViewModel, Nothing>(ADAPTER, unknownFields) {

	@Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
	override fun newBuilder(): Nothing = throw AssertionError()


	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is NavViewModel) return false
		if (unknownFields != other.unknownFields) return false
		// List equality checks elements pairwise, so the same items in a different order are not
		// equal.
		if (items != other.items) return false
		if (selectedId != other.selectedId) return false
		return true
	}


	override fun hashCode(): Int {
		var result = unknownFields.hashCode()
		result = result * 37 + items.hashCode()
		result = result * 37 + selectedId.hashCode()
		return result
	}


	override fun toString(): String {
		val result = mutableListOf<String>()
		// An empty list is left out of the text, but selectedId always appears, even when empty.
		if (items.isNotEmpty()) result += "items=$items"
		result += "selectedId=${sanitize(selectedId)}"
		return result.joinToString(prefix = "NavViewModel{", separator = ", ", postfix = "}")
	}


	/**
	 * Unless a new list is passed, the copy shares this instance's items list, so adding to one
	 * changes both.
	 */
	fun copy(
		items: MutableList<ComponentViewModel> = this.items,
		selectedId: String = this.selectedId,
		unknownFields: ByteString = this.unknownFields
	): NavViewModel = NavViewModel(items, selectedId, unknownFields)

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<NavViewModel> = object : ProtoAdapter<NavViewModel>(
			FieldEncoding.LENGTH_DELIMITED,
			NavViewModel::class,
			"type.googleapis.com/protobufs.NavViewModel",
			Syntax.PROTO_3,
			null
		) {
			override fun encodedSize(value: NavViewModel): Int {
				var size = value.unknownFields.size
				// The repeated adapter sizes each element with its own tag-1 key and length
				// prefix. An empty list adds 0 bytes.
				size += ComponentViewModel.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
				if (value.selectedId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.selectedId)
				return size
			}

			override fun encode(writer: ProtoWriter, value: NavViewModel) {
				ComponentViewModel.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
				if (value.selectedId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.selectedId)
				writer.writeBytes(value.unknownFields)
			}

			override fun decode(reader: ProtoReader): NavViewModel {
				val items = mutableListOf<ComponentViewModel>()
				var selectedId: String = ""
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						// Every tag-1 record is decoded separately and appended, which keeps the
						// order they had on the wire.
						1 -> items.add(ComponentViewModel.ADAPTER.decode(reader))
						2 -> selectedId = ProtoAdapter.STRING.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return NavViewModel(
					items = items,
					selectedId = selectedId,
					unknownFields = unknownFields
				)
			}

			// Every item is redacted through ComponentViewModel.ADAPTER and unknown fields are
			// cleared, while selectedId is kept.
			override fun redact(value: NavViewModel): NavViewModel = value.copy(
				items = value.items.redactElements(ComponentViewModel.ADAPTER) as MutableList<ComponentViewModel>,
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID = 0L

		@JvmField
		val CREATOR: Parcelable.Creator<NavViewModel> = AndroidMessage.newCreator(ADAPTER)
	}
}

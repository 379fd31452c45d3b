/*
 * Defines a proto3 message for one navigation entry: three text fields (title, icon, selectedIcon)
 * and two optional nested ComponentViewModel messages, with Parcelable support. ADAPTER does all
 * wire conversion: encodedSize and encode skip any field still at its default, decode fills locals
 * and builds a new instance, and redact strips unknown fields and redacts the nested messages.
 * Tags not known here are kept in unknownFields and written back out, so data passes through
 * unchanged. Instances are changed in place through their var fields or replaced with copy,
 * because newBuilder cannot be used.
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
 * With OMIT_IDENTITY, an empty string or a null nested message is not written to the wire, so an
 * empty title and an absent title decode to the same value.
 */
class NavItemViewModel(
	@field:WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.OMIT_IDENTITY
	)
	var title: String = "",
	@field:WireField(
		tag = 2,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.OMIT_IDENTITY
	)
	var icon: String = "",
	@field:WireField(
		tag = 3,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.OMIT_IDENTITY
	)
	var selectedIcon: String = "",
	@field:WireField(
		tag = 4,
		adapter = "protobufs.ComponentViewModel#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY
	)
	var content: ComponentViewModel? = null,
	@field:WireField(
		tag = 5,
		adapter = "protobufs.ComponentViewModel#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY
	)
	var deeplink: ComponentViewModel? = null,
	unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<NavItemViewModel, Nothing>(ADAPTER, unknownFields) {

	/**
	 * The builder path is hidden and throws AssertionError if reached; use copy or the mutable
	 * properties instead.
	 */
	@Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
	override fun newBuilder(): Nothing = throw AssertionError()


	/**
	 * Unknown fields count toward equality, so two messages with the same known fields differ if
	 * one carries extra decoded tags.
	 */
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is NavItemViewModel) return false
		if (unknownFields != other.unknownFields) return false
		if (title != other.title) return false
		if (icon != other.icon) return false
		if (selectedIcon != other.selectedIcon) return false
		if (content != other.content) return false
		if (deeplink != other.deeplink) return false
		return true
	}


	override fun hashCode(): Int {
		// Computed on every call, not cached: the fields are vars and may change after hashing.
		var result = unknownFields.hashCode()
		// Each step multiplies the running value by 37 before adding the next field's hash, and a
		// null nested message adds 0.
		result = result * 37 + title.hashCode()
		result = result * 37 + icon.hashCode()
		result = result * 37 + selectedIcon.hashCode()
		result = result * 37 + (content?.hashCode() ?: 0)
		result = result * 37 + (deeplink?.hashCode() ?: 0)
		return result
	}


	/**
	 * The string fields appear even when empty, after passing through sanitize, while nested
	 * messages appear only when non-null.
	 */
	override fun toString(): String {
		val result = mutableListOf<String>()
		result += "title=${sanitize(title)}"
		result += "icon=${sanitize(icon)}"
		result += "selectedIcon=${sanitize(selectedIcon)}"
		if (content != null) result += "content=$content"
		if (deeplink != null) result += "deeplink=$deeplink"
		return result.joinToString(prefix = "NavItemViewModel{", separator = ", ", postfix = "}")
	}


	/**
	 * Copying is shallow: unless replaced, content and deeplink refer to the same nested objects
	 * as this instance.
	 */
	fun copy(
		title: String = this.title,
		icon: String = this.icon,
		selectedIcon: String = this.selectedIcon,
		content: ComponentViewModel? = this.content,
		deeplink: ComponentViewModel? = this.deeplink,
		unknownFields: ByteString = this.unknownFields
	): NavItemViewModel = NavItemViewModel(title, icon, selectedIcon, content, deeplink, unknownFields)

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<NavItemViewModel> = object : ProtoAdapter<NavItemViewModel>(
			FieldEncoding.LENGTH_DELIMITED,
			NavItemViewModel::class,
			"type.googleapis.com/protobufs.NavItemViewModel",
			Syntax.PROTO_3,
			null
		) {
			// Must apply exactly the same skip conditions as encode, or the computed size will not
			// match the bytes written. Example: title "ab" with every other field empty and no
			// unknown fields gives 1 key byte + 1 length byte + 2 data bytes = 4.
			override fun encodedSize(value: NavItemViewModel): Int {
				var size = value.unknownFields.size
				if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
				if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon)
				if (value.selectedIcon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.selectedIcon)
				if (value.content != null) size += ComponentViewModel.ADAPTER.encodedSizeWithTag(4, value.content)
				if (value.deeplink != null) size += ComponentViewModel.ADAPTER.encodedSizeWithTag(5, value.deeplink)
				return size
			}

			override fun encode(writer: ProtoWriter, value: NavItemViewModel) {
				if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
				if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
				if (value.selectedIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.selectedIcon)
				if (value.content != null) ComponentViewModel.ADAPTER.encodeWithTag(writer, 4, value.content)
				if (value.deeplink != null) ComponentViewModel.ADAPTER.encodeWithTag(writer, 5, value.deeplink)
				// Unknown bytes go after the known fields, so tags from a newer schema survive a
				// decode then encode round trip.
				writer.writeBytes(value.unknownFields)
			}

			override fun decode(reader: ProtoReader): NavItemViewModel {
				var title: String = ""
				var icon: String = ""
				var selectedIcon: String = ""
				var content: ComponentViewModel? = null
				var deeplink: ComponentViewModel? = null
				// forEachTag returns the bytes of every unmatched tag as unknownFields. If a known
				// tag occurs twice, the later value replaces the earlier one, and that includes
				// the nested messages.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> title = ProtoAdapter.STRING.decode(reader)
						2 -> icon = ProtoAdapter.STRING.decode(reader)
						3 -> selectedIcon = ProtoAdapter.STRING.decode(reader)
						4 -> content = ComponentViewModel.ADAPTER.decode(reader)
						5 -> deeplink = ComponentViewModel.ADAPTER.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return NavItemViewModel(
					title = title,
					icon = icon,
					selectedIcon = selectedIcon,
					content = content,
					deeplink = deeplink,
					unknownFields = unknownFields
				)
			}

			// The strings are kept as they are. Nested messages go through their own redact, and
			// unknown fields are dropped.
			override fun redact(value: NavItemViewModel): NavItemViewModel = value.copy(
				content = value.content?.let(ComponentViewModel.ADAPTER::redact),
				deeplink = value.deeplink?.let(ComponentViewModel.ADAPTER::redact),
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID = 0L

		// The Parcelable creator reads and writes parcels through ADAPTER, so parcel contents use
		// the same encoding as encode.
		@JvmField
		val CREATOR: Parcelable.Creator<NavItemViewModel> = AndroidMessage.newCreator(ADAPTER)
	}
}

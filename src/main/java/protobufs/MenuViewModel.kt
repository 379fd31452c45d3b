/*
 * Holds a proto3 menu view message with optional nested content, an active flag, a title, a
 * message and a repeated list of items, and keeps any unrecognised wire data as unknown fields.
 * The companion ADAPTER does the wire work: encodedSize and encode skip fields left at their
 * proto3 defaults, while decode starts from those defaults and overwrites them tag by tag. Unknown
 * tags gathered during decode are written back after the known fields on encode, so they survive a
 * round trip. CREATOR parcels the message on Android through the same adapter.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class MenuViewModel(
  content: ComponentViewModel? = null,
  menuActive: Boolean = false,
  title: String = "",
  message: String = "",
  items: MutableList<MenuItemViewModel> = mutableListOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MenuViewModel, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "protobufs.ComponentViewModel#ADAPTER",
    label = OMIT_IDENTITY
  )
  /**
   * With OMIT_IDENTITY, a null value means the field is absent and nothing is written for it.
   */
  var content: ComponentViewModel? = content

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = OMIT_IDENTITY
  )
  var menuActive: Boolean = menuActive

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY
  )
  var title: String = title

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY
  )
  var message: String = message

  @field:WireField(
    tag = 5,
    adapter = "protobufs.MenuItemViewModel#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The list passed in is stored by reference, so later changes to the caller's list show up here.
   */
  var items: MutableList<MenuItemViewModel> = items

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, and is hidden from Kotlin callers; use copy to derive a changed message.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MenuViewModel) return false
    // Unknown fields take part in equality, so two messages that differ only in unrecognised tags
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (content != other.content) return false
    if (menuActive != other.menuActive) return false
    if (title != other.title) return false
    if (message != other.message) return false
    if (items != other.items) return false
    return true
  }

  /**
   * A null content hashes as 0 through Kotlin's nullable hashCode extension.
   */
  override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    var result = unknownFields.hashCode()
    result = result * 37 + content.hashCode()
    result = result * 37 + menuActive.hashCode()
    result = result * 37 + title.hashCode()
    result = result * 37 + message.hashCode()
    result = result * 37 + items.hashCode()
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null content and an empty item list are left out of the text, while the strings pass
    // through sanitize.
    if (content != null) result += """content=$content"""
    result += """menuActive=$menuActive"""
    result += """title=${sanitize(title)}"""
    result += """message=${sanitize(message)}"""
    if (items.isNotEmpty()) result += """items=$items"""
    return result.joinToString(prefix = "MenuViewModel{", separator = ", ", postfix = "}")
  }

  /**
   * A shallow copy: unless a new list is given, the items list is shared with the original.
   */
  fun copy(
    content: ComponentViewModel? = this.content,
    menuActive: Boolean = this.menuActive,
    title: String = this.title,
    message: String = this.message,
    items: MutableList<MenuItemViewModel> = this.items,
    unknownFields: ByteString = this.unknownFields
  ): MenuViewModel = MenuViewModel(content, menuActive, title, message, items, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MenuViewModel> = object : ProtoAdapter<MenuViewModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      MenuViewModel::class, 
      "type.googleapis.com/protobufs.MenuViewModel", 
      PROTO_3, 
      null
    ) {
      override fun encodedSize(value: MenuViewModel): Int {
        var size = value.unknownFields.size
        if (value.content != null) size += ComponentViewModel.ADAPTER.encodedSizeWithTag(1, value.content)
        // Default values cost no bytes; for example, menuActive true adds 2 bytes, one for the
        // tag-2 key and one for the varint, while false adds 0.
        if (value.menuActive != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.menuActive)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.message)
        // Always called, because the repeated adapter adds nothing for an empty list.
        size += MenuItemViewModel.ADAPTER.asRepeated().encodedSizeWithTag(5, value.items)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MenuViewModel) {
        if (value.content != null) ComponentViewModel.ADAPTER.encodeWithTag(writer, 1, value.content)
        if (value.menuActive != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.menuActive)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.message)
        MenuItemViewModel.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.items)
        // Unknown bytes go last, after every known field.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MenuViewModel {
        var content: ComponentViewModel? = null
        var menuActive: Boolean = false
        var title: String = ""
        var message: String = ""
        val items = mutableListOf<MenuItemViewModel>()
        // forEachTag runs the block once per tag read and returns the bytes of every field passed
        // to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a single-valued tag appears more than once, the last value read replaces earlier
            // ones.
            1 -> content = ComponentViewModel.ADAPTER.decode(reader)
            2 -> menuActive = ProtoAdapter.BOOL.decode(reader)
            3 -> title = ProtoAdapter.STRING.decode(reader)
            4 -> message = ProtoAdapter.STRING.decode(reader)
            // Each tag-5 record adds one item, so items keep their wire order.
            5 -> items += MenuItemViewModel.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MenuViewModel(
          content = content,
          menuActive = menuActive,
          title = title,
          message = message,
          items = items,
          unknownFields = unknownFields
        )
      }

      // Nested content and each item are redacted by their own adapters, and unknown fields are
      // dropped; title, message and the flag are copied unchanged.
      override fun redact(value: MenuViewModel): MenuViewModel = value.copy(
        content = value.content?.let{ ComponentViewModel.ADAPTER.redact(it) },
        items = value.items.redactElements(MenuItemViewModel.ADAPTER) as MutableList<MenuItemViewModel>,
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MenuViewModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds one node of a component tree as a proto3 message and converts it to and from the protobuf
 * wire format. Besides an id, optional modifiers, repeated actions and keys, and a
 * string-to-string map named sort, a message carries at most one of fourteen view-model variants,
 * and the init block checks that rule whenever an instance is built. The companion ADAPTER
 * computes sizes, encodes, decodes and redacts, and all four paths must agree on the same tag
 * numbers. Decode gathers fields into locals and then calls the constructor, so the one-of check
 * also runs on every decoded message. CREATOR reuses ADAPTER so instances can cross an Android
 * Parcel.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Constructor arguments become mutable properties. unknownFields keeps the raw bytes of tags this
 * class does not handle, so they survive a decode and re-encode. With every default in place
 * (empty id, null modifiers, empty lists and map, no variant, empty unknownFields), the message
 * encodes to zero bytes.
 */
class ComponentViewModel(
    id: String = "",
    modifiers: ModifierModel? = null,
    actions: List<ActionModel> = mutableListOf(),
    keys: List<String> = mutableListOf(),
    sort: Map<String, String> = mutableMapOf(),
    textViewModel: TextViewModel? = null,
    avatarViewModel: AvatarViewModel? = null,
    xStackViewModel: XStackViewModel? = null,
    yStackViewModel: YStackViewModel? = null,
    buttonViewModel: ButtonViewModel? = null,
    scrollViewModel: ScrollViewModel? = null,
    imageViewModel: ImageViewModel? = null,
    navViewModel: NavViewModel? = null,
    navItemViewModel: NavItemViewModel? = null,
    linkViewModel: LinkViewModel? = null,
    webViewModel: WebViewModel? = null,
    menuViewModel: MenuViewModel? = null,
    toolbarViewModel: ToolbarViewModel? = null,
    fieldViewModel: FieldViewModel? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ComponentViewModel, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY: an empty id counts as unset and is never written, so after decoding, an id of
   * "" cannot be told apart from an absent one.
   */
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
  )
  var id: String = id

  /**
   * OMIT_IDENTITY on a message field: null means absent and nothing is written for it.
   */
  @field:WireField(
      tag = 2,
      adapter = "protobufs.ModifierModel#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  var modifiers: ModifierModel? = modifiers

  /**
   * Tags 20 to 33 form a one-of group, and the init block allows at most one of them to be
   * non-null. Their keys take two varint bytes because the tags are above 15. For example, tag 20
   * as a length-delimited field has key (20 shl 3) or 2 = 162, which is more than 127.
   */
  @field:WireField(
      tag = 20,
      adapter = "protobufs.TextViewModel#ADAPTER"
  )
  var textViewModel: TextViewModel? = textViewModel

  @field:WireField(
      tag = 21,
      adapter = "protobufs.AvatarViewModel#ADAPTER"
  )
  var avatarViewModel: AvatarViewModel? = avatarViewModel

  @field:WireField(
      tag = 22,
      adapter = "protobufs.XStackViewModel#ADAPTER"
  )
  var xStackViewModel: XStackViewModel? = xStackViewModel

  @field:WireField(
      tag = 23,
      adapter = "protobufs.YStackViewModel#ADAPTER"
  )
  var yStackViewModel: YStackViewModel? = yStackViewModel

  @field:WireField(
      tag = 24,
      adapter = "protobufs.ButtonViewModel#ADAPTER"
  )
  var buttonViewModel: ButtonViewModel? = buttonViewModel

  @field:WireField(
      tag = 25,
      adapter = "protobufs.ScrollViewModel#ADAPTER"
  )
  var scrollViewModel: ScrollViewModel? = scrollViewModel

  @field:WireField(
      tag = 26,
      adapter = "protobufs.ImageViewModel#ADAPTER"
  )
  var imageViewModel: ImageViewModel? = imageViewModel

  @field:WireField(
      tag = 27,
      adapter = "protobufs.NavViewModel#ADAPTER"
  )
  var navViewModel: NavViewModel? = navViewModel

  @field:WireField(
      tag = 28,
      adapter = "protobufs.NavItemViewModel#ADAPTER"
  )
  var navItemViewModel: NavItemViewModel? = navItemViewModel

  @field:WireField(
      tag = 29,
      adapter = "protobufs.LinkViewModel#ADAPTER"
  )
  var linkViewModel: LinkViewModel? = linkViewModel

  @field:WireField(
      tag = 30,
      adapter = "protobufs.WebViewModel#ADAPTER"
  )
  var webViewModel: WebViewModel? = webViewModel

  @field:WireField(
      tag = 31,
      adapter = "protobufs.MenuViewModel#ADAPTER"
  )
  var menuViewModel: MenuViewModel? = menuViewModel

  @field:WireField(
      tag = 32,
      adapter = "protobufs.ToolbarViewModel#ADAPTER"
  )
  var toolbarViewModel: ToolbarViewModel? = toolbarViewModel

  @field:WireField(
      tag = 33,
      adapter = "protobufs.FieldViewModel#ADAPTER"
  )
  var fieldViewModel: FieldViewModel? = fieldViewModel

  /**
   * REPEATED: each element is written as its own tag-3 record, and decode appends the records in
   * the order they arrive.
   */
  @field:WireField(
      tag = 3,
      adapter = "protobufs.ActionModel#ADAPTER",
      label = WireField.Label.REPEATED
  )
  var actions: List<ActionModel> = actions

  /**
   * Each string becomes its own tag-4 record. An empty list writes nothing.
   */
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  var keys: List<String> = keys

  /**
   * A map field: each entry goes out as a separate tag-5 entry message that holds a STRING key and
   * a STRING value.
   */
  @field:WireField(
      tag = 5,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  var sort: Map<String, String> = sort

  init {
    // This counts the constructor parameters, not the properties, so the check runs in the
    // constructor, in copy and at the end of decode. It throws IllegalArgumentException when the
    // count is 2 or more. For example, input bytes carrying both tag 20 and tag 24 fill two locals
    // in decode, the count is 2, and decoding fails instead of keeping either one.
    require(countNonNull(textViewModel, avatarViewModel, xStackViewModel, yStackViewModel,
        buttonViewModel, scrollViewModel, imageViewModel, navViewModel, navItemViewModel,
        linkViewModel, webViewModel, menuViewModel, toolbarViewModel, fieldViewModel) <= 1) {
      "At most one of textViewModel, avatarViewModel, xStackViewModel, yStackViewModel, buttonViewModel, scrollViewModel, imageViewModel, navViewModel, navItemViewModel, linkViewModel, webViewModel, menuViewModel, toolbarViewModel, fieldViewModel may be non-null"
    }
  }

  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers and always throws. Build a changed instance with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Comparison starts with unknownFields, so two messages with identical known fields but
   * different unrecognized bytes are unequal. Lists and the map compare by content through their
   * own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ComponentViewModel) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (modifiers != other.modifiers) return false
    if (actions != other.actions) return false
    if (keys != other.keys) return false
    if (sort != other.sort) return false
    if (textViewModel != other.textViewModel) return false
    if (avatarViewModel != other.avatarViewModel) return false
    if (xStackViewModel != other.xStackViewModel) return false
    if (yStackViewModel != other.yStackViewModel) return false
    if (buttonViewModel != other.buttonViewModel) return false
    if (scrollViewModel != other.scrollViewModel) return false
    if (imageViewModel != other.imageViewModel) return false
    if (navViewModel != other.navViewModel) return false
    if (navItemViewModel != other.navItemViewModel) return false
    if (linkViewModel != other.linkViewModel) return false
    if (webViewModel != other.webViewModel) return false
    if (menuViewModel != other.menuViewModel) return false
    if (toolbarViewModel != other.toolbarViewModel) return false
    if (fieldViewModel != other.fieldViewModel) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    var result = unknownFields.hashCode()
    // Each step multiplies the running value by 37 and adds the next field's hash, and an absent
    // nested message adds 0. Field order therefore matters, and Int overflow wraps without error.
    // Any field added to equals must also be added here so that equal messages keep equal hashes.
    result = result * 37 + id.hashCode()
    result = result * 37 + (modifiers?.hashCode() ?: 0)
    result = result * 37 + actions.hashCode()
    result = result * 37 + keys.hashCode()
    result = result * 37 + sort.hashCode()
    result = result * 37 + (textViewModel?.hashCode() ?: 0)
    result = result * 37 + (avatarViewModel?.hashCode() ?: 0)
    result = result * 37 + (xStackViewModel?.hashCode() ?: 0)
    result = result * 37 + (yStackViewModel?.hashCode() ?: 0)
    result = result * 37 + (buttonViewModel?.hashCode() ?: 0)
    result = result * 37 + (scrollViewModel?.hashCode() ?: 0)
    result = result * 37 + (imageViewModel?.hashCode() ?: 0)
    result = result * 37 + (navViewModel?.hashCode() ?: 0)
    result = result * 37 + (navItemViewModel?.hashCode() ?: 0)
    result = result * 37 + (linkViewModel?.hashCode() ?: 0)
    result = result * 37 + (webViewModel?.hashCode() ?: 0)
    result = result * 37 + (menuViewModel?.hashCode() ?: 0)
    result = result * 37 + (toolbarViewModel?.hashCode() ?: 0)
    result = result * 37 + (fieldViewModel?.hashCode() ?: 0)
    return result
  }

  /**
   * Builds "name=value" parts and joins them inside braces. id is always included, even when
   * empty, while every other field appears only when non-null or non-empty. A message whose id is
   * "a" and which has nothing else prints as ComponentViewModel{id=a}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    if (modifiers != null) result += """modifiers=$modifiers"""
    if (actions.isNotEmpty()) result += """actions=$actions"""
    // id and keys go through sanitize, while the sort map and nested messages print through their
    // own toString.
    if (keys.isNotEmpty()) result += """keys=${sanitize(keys)}"""
    if (sort.isNotEmpty()) result += """sort=$sort"""
    if (textViewModel != null) result += """textViewModel=$textViewModel"""
    if (avatarViewModel != null) result += """avatarViewModel=$avatarViewModel"""
    if (xStackViewModel != null) result += """xStackViewModel=$xStackViewModel"""
    if (yStackViewModel != null) result += """yStackViewModel=$yStackViewModel"""
    if (buttonViewModel != null) result += """buttonViewModel=$buttonViewModel"""
    if (scrollViewModel != null) result += """scrollViewModel=$scrollViewModel"""
    if (imageViewModel != null) result += """imageViewModel=$imageViewModel"""
    if (navViewModel != null) result += """navViewModel=$navViewModel"""
    if (navItemViewModel != null) result += """navItemViewModel=$navItemViewModel"""
    if (linkViewModel != null) result += """linkViewModel=$linkViewModel"""
    if (webViewModel != null) result += """webViewModel=$webViewModel"""
    if (menuViewModel != null) result += """menuViewModel=$menuViewModel"""
    if (toolbarViewModel != null) result += """toolbarViewModel=$toolbarViewModel"""
    if (fieldViewModel != null) result += """fieldViewModel=$fieldViewModel"""
    return result.joinToString(prefix = "ComponentViewModel{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, and the constructor reruns the one-of check. To
   * switch variants, clear the old one in the same call, as in copy(textViewModel = t,
   * buttonViewModel = null). Passing only textViewModel to a message that holds buttonViewModel
   * throws.
   */
  fun copy(
    id: String = this.id,
    modifiers: ModifierModel? = this.modifiers,
    actions: List<ActionModel> = this.actions,
    keys: List<String> = this.keys,
    sort: Map<String, String> = this.sort,
    textViewModel: TextViewModel? = this.textViewModel,
    avatarViewModel: AvatarViewModel? = this.avatarViewModel,
    xStackViewModel: XStackViewModel? = this.xStackViewModel,
    yStackViewModel: YStackViewModel? = this.yStackViewModel,
    buttonViewModel: ButtonViewModel? = this.buttonViewModel,
    scrollViewModel: ScrollViewModel? = this.scrollViewModel,
    imageViewModel: ImageViewModel? = this.imageViewModel,
    navViewModel: NavViewModel? = this.navViewModel,
    navItemViewModel: NavItemViewModel? = this.navItemViewModel,
    linkViewModel: LinkViewModel? = this.linkViewModel,
    webViewModel: WebViewModel? = this.webViewModel,
    menuViewModel: MenuViewModel? = this.menuViewModel,
    toolbarViewModel: ToolbarViewModel? = this.toolbarViewModel,
    fieldViewModel: FieldViewModel? = this.fieldViewModel,
    unknownFields: ByteString = this.unknownFields
  ): ComponentViewModel = ComponentViewModel(id, modifiers, actions, keys, sort, textViewModel,
      avatarViewModel, xStackViewModel, yStackViewModel, buttonViewModel, scrollViewModel,
      imageViewModel, navViewModel, navItemViewModel, linkViewModel, webViewModel, menuViewModel,
      toolbarViewModel, fieldViewModel, unknownFields)

  companion object {
    // Version marker for Java serialization of this class.
    private const val serialVersionUID: Long = 0L

    // Declared as LENGTH_DELIMITED because a nested occurrence is written as a length prefix
    // followed by the body. The type URL names this message, for example when it is packed inside
    // google.protobuf.Any. Syntax.PROTO_3 matches the omit-if-default handling of id and
    // modifiers.
    @JvmField
    val ADAPTER: ProtoAdapter<ComponentViewModel> = object : ProtoAdapter<ComponentViewModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      ComponentViewModel::class, 
      "type.googleapis.com/protobufs.ComponentViewModel", 
      Syntax.PROTO_3, 
      null
    ) {
      // Built on first use and then reused by encodedSize, encode and decode for tag 5.
      private val sortAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(STRING, STRING)
      }

      // Must return exactly the number of bytes encode writes, because writers of enclosing
      // messages rely on it for their length prefixes. For example, an id of "ab" adds 1 key byte,
      // 1 length byte and 2 data bytes, which is 4. Any variant that is null adds 0, and empty
      // lists or maps add 0.
      override fun encodedSize(value: ComponentViewModel): Int {
        var size = value.unknownFields.size
        // These identity checks mirror those in encode. Changing one without the other makes the
        // size and the output disagree.
        if (value.id != "") size += STRING.encodedSizeWithTag(1, value.id)
        if (value.modifiers != null) size += ModifierModel.ADAPTER.encodedSizeWithTag(2, value.modifiers)
        size += ActionModel.ADAPTER.asRepeated().encodedSizeWithTag(3, value.actions)
        size += STRING.asRepeated().encodedSizeWithTag(4, value.keys)
        size += sortAdapter.encodedSizeWithTag(5, value.sort)
        size += TextViewModel.ADAPTER.encodedSizeWithTag(20, value.textViewModel)
        size += AvatarViewModel.ADAPTER.encodedSizeWithTag(21, value.avatarViewModel)
        size += XStackViewModel.ADAPTER.encodedSizeWithTag(22, value.xStackViewModel)
        size += YStackViewModel.ADAPTER.encodedSizeWithTag(23, value.yStackViewModel)
        size += ButtonViewModel.ADAPTER.encodedSizeWithTag(24, value.buttonViewModel)
        size += ScrollViewModel.ADAPTER.encodedSizeWithTag(25, value.scrollViewModel)
        size += ImageViewModel.ADAPTER.encodedSizeWithTag(26, value.imageViewModel)
        size += NavViewModel.ADAPTER.encodedSizeWithTag(27, value.navViewModel)
        size += NavItemViewModel.ADAPTER.encodedSizeWithTag(28, value.navItemViewModel)
        size += LinkViewModel.ADAPTER.encodedSizeWithTag(29, value.linkViewModel)
        size += WebViewModel.ADAPTER.encodedSizeWithTag(30, value.webViewModel)
        size += MenuViewModel.ADAPTER.encodedSizeWithTag(31, value.menuViewModel)
        size += ToolbarViewModel.ADAPTER.encodedSizeWithTag(32, value.toolbarViewModel)
        size += FieldViewModel.ADAPTER.encodedSizeWithTag(33, value.fieldViewModel)
        return size
      }

      // Known fields are written in the listed tag order, and unknownFields is appended raw at the
      // end. A decoded-then-re-encoded message can therefore place unrecognized fields after the
      // known ones, even if they came earlier in the input.
      override fun encode(writer: ProtoWriter, value: ComponentViewModel) {
        // Same OMIT_IDENTITY rule as in encodedSize: an empty id and null modifiers write no
        // bytes.
        if (value.id != "") STRING.encodeWithTag(writer, 1, value.id)
        if (value.modifiers != null) ModifierModel.ADAPTER.encodeWithTag(writer, 2, value.modifiers)
        ActionModel.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.actions)
        STRING.asRepeated().encodeWithTag(writer, 4, value.keys)
        sortAdapter.encodeWithTag(writer, 5, value.sort)
        // The variant lines need no null check because encodeWithTag writes nothing for a null
        // value, so at most one of them produces output.
        TextViewModel.ADAPTER.encodeWithTag(writer, 20, value.textViewModel)
        AvatarViewModel.ADAPTER.encodeWithTag(writer, 21, value.avatarViewModel)
        XStackViewModel.ADAPTER.encodeWithTag(writer, 22, value.xStackViewModel)
        YStackViewModel.ADAPTER.encodeWithTag(writer, 23, value.yStackViewModel)
        ButtonViewModel.ADAPTER.encodeWithTag(writer, 24, value.buttonViewModel)
        ScrollViewModel.ADAPTER.encodeWithTag(writer, 25, value.scrollViewModel)
        ImageViewModel.ADAPTER.encodeWithTag(writer, 26, value.imageViewModel)
        NavViewModel.ADAPTER.encodeWithTag(writer, 27, value.navViewModel)
        NavItemViewModel.ADAPTER.encodeWithTag(writer, 28, value.navItemViewModel)
        LinkViewModel.ADAPTER.encodeWithTag(writer, 29, value.linkViewModel)
        WebViewModel.ADAPTER.encodeWithTag(writer, 30, value.webViewModel)
        MenuViewModel.ADAPTER.encodeWithTag(writer, 31, value.menuViewModel)
        ToolbarViewModel.ADAPTER.encodeWithTag(writer, 32, value.toolbarViewModel)
        FieldViewModel.ADAPTER.encodeWithTag(writer, 33, value.fieldViewModel)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag reads tags until the message ends and returns the bytes gathered by
      // readUnknownField. For a singular field such as id or modifiers, the last occurrence wins.
      // Repeated fields append, and each variant tag fills its own local, which is why two
      // different variants in one input trip the constructor check.
      override fun decode(reader: ProtoReader): ComponentViewModel {
        var id: String = ""
        var modifiers: ModifierModel? = null
        val actions = mutableListOf<ActionModel>()
        val keys = mutableListOf<String>()
        val sort = mutableMapOf<String, String>()
        var textViewModel: TextViewModel? = null
        var avatarViewModel: AvatarViewModel? = null
        var xStackViewModel: XStackViewModel? = null
        var yStackViewModel: YStackViewModel? = null
        var buttonViewModel: ButtonViewModel? = null
        var scrollViewModel: ScrollViewModel? = null
        var imageViewModel: ImageViewModel? = null
        var navViewModel: NavViewModel? = null
        var navItemViewModel: NavItemViewModel? = null
        var linkViewModel: LinkViewModel? = null
        var webViewModel: WebViewModel? = null
        var menuViewModel: MenuViewModel? = null
        var toolbarViewModel: ToolbarViewModel? = null
        var fieldViewModel: FieldViewModel? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = STRING.decode(reader)
            2 -> modifiers = ModifierModel.ADAPTER.decode(reader)
            3 -> actions.add(ActionModel.ADAPTER.decode(reader))
            4 -> keys.add(STRING.decode(reader))
            // Each tag-5 record decodes to a one-entry map that is merged with putAll. If the same
            // key appears twice, the later value overwrites the earlier one.
            5 -> sort.putAll(sortAdapter.decode(reader))
            20 -> textViewModel = TextViewModel.ADAPTER.decode(reader)
            21 -> avatarViewModel = AvatarViewModel.ADAPTER.decode(reader)
            22 -> xStackViewModel = XStackViewModel.ADAPTER.decode(reader)
            23 -> yStackViewModel = YStackViewModel.ADAPTER.decode(reader)
            24 -> buttonViewModel = ButtonViewModel.ADAPTER.decode(reader)
            25 -> scrollViewModel = ScrollViewModel.ADAPTER.decode(reader)
            26 -> imageViewModel = ImageViewModel.ADAPTER.decode(reader)
            27 -> navViewModel = NavViewModel.ADAPTER.decode(reader)
            28 -> navItemViewModel = NavItemViewModel.ADAPTER.decode(reader)
            29 -> linkViewModel = LinkViewModel.ADAPTER.decode(reader)
            30 -> webViewModel = WebViewModel.ADAPTER.decode(reader)
            31 -> menuViewModel = MenuViewModel.ADAPTER.decode(reader)
            32 -> toolbarViewModel = ToolbarViewModel.ADAPTER.decode(reader)
            33 -> fieldViewModel = FieldViewModel.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Going through the constructor applies the one-of check, so a decode error from
        // conflicting variants surfaces here, after every field has been read.
        return ComponentViewModel(
          id = id,
          modifiers = modifiers,
          actions = actions,
          keys = keys,
          sort = sort,
          textViewModel = textViewModel,
          avatarViewModel = avatarViewModel,
          xStackViewModel = xStackViewModel,
          yStackViewModel = yStackViewModel,
          buttonViewModel = buttonViewModel,
          scrollViewModel = scrollViewModel,
          imageViewModel = imageViewModel,
          navViewModel = navViewModel,
          navItemViewModel = navItemViewModel,
          linkViewModel = linkViewModel,
          webViewModel = webViewModel,
          menuViewModel = menuViewModel,
          toolbarViewModel = toolbarViewModel,
          fieldViewModel = fieldViewModel,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters, and unknownFields is cleared
      // because its contents cannot be inspected. id, keys and sort are copied unchanged. When
      // only one variant is set, the result keeps that shape, because a null variant stays null.
      override fun redact(value: ComponentViewModel): ComponentViewModel = value.copy(
        modifiers = value.modifiers?.let(ModifierModel.ADAPTER::redact),
        actions = value.actions.redactElements(ActionModel.ADAPTER),
        textViewModel = value.textViewModel?.let(TextViewModel.ADAPTER::redact),
        avatarViewModel = value.avatarViewModel?.let(AvatarViewModel.ADAPTER::redact),
        xStackViewModel = value.xStackViewModel?.let(XStackViewModel.ADAPTER::redact),
        yStackViewModel = value.yStackViewModel?.let(YStackViewModel.ADAPTER::redact),
        buttonViewModel = value.buttonViewModel?.let(ButtonViewModel.ADAPTER::redact),
        scrollViewModel = value.scrollViewModel?.let(ScrollViewModel.ADAPTER::redact),
        imageViewModel = value.imageViewModel?.let(ImageViewModel.ADAPTER::redact),
        navViewModel = value.navViewModel?.let(NavViewModel.ADAPTER::redact),
        navItemViewModel = value.navItemViewModel?.let(NavItemViewModel.ADAPTER::redact),
        linkViewModel = value.linkViewModel?.let(LinkViewModel.ADAPTER::redact),
        webViewModel = value.webViewModel?.let(WebViewModel.ADAPTER::redact),
        menuViewModel = value.menuViewModel?.let(MenuViewModel.ADAPTER::redact),
        toolbarViewModel = value.toolbarViewModel?.let(ToolbarViewModel.ADAPTER::redact),
        fieldViewModel = value.fieldViewModel?.let(FieldViewModel.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcels the message through ADAPTER, so its Parcel form uses the same encoding and the same
    // one-of check as decode.
    @JvmField
    val CREATOR: Parcelable.Creator<ComponentViewModel> = AndroidMessage.newCreator(ADAPTER)
  }
}

/*
 * ToolbarViewModel is a mutable proto3 message with three optional ComponentViewModel slots and a
 * back-button flag, and it can be parcelled on Android through CREATOR. The companion ADAPTER does
 * all the wire work. encodedSize and encode must skip exactly the same fields. decode rebuilds an
 * instance from a ProtoReader, and redact strips nested content and unknown bytes. Tags that
 * decode does not recognise are kept in unknownFields and appended again by encode, so they
 * survive a decode and re-encode.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * @property leftContent A [ComponentViewModel] to be displayed on the left side of the toolbar.
 * E.g., a back button.
 * @property centerContent A [ComponentViewModel] to be displayed on the center of the toolbar.
 * E.g., a title text.
 * @property rightContent A [ComponentViewModel] to be displayed on the right side of the toolbar.
 * E.g., a save button.
 * @property showBackButton A [Boolean] that represents whether to show a back button on the top left
 * of the toolbar.
 */
public class ToolbarViewModel constructor(
  @field:WireField(
    tag = 1,
    adapter = "protobufs.ComponentViewModel#ADAPTER",
    label = OMIT_IDENTITY
  )
  public var leftContent: ComponentViewModel? = null,
  @field:WireField(
    tag = 2,
    adapter = "protobufs.ComponentViewModel#ADAPTER",
    label = OMIT_IDENTITY
  )
  public var centerContent: ComponentViewModel? = null,
  @field:WireField(
    tag = 3,
    adapter = "protobufs.ComponentViewModel#ADAPTER",
    label = OMIT_IDENTITY
  )
  public var rightContent: ComponentViewModel? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = OMIT_IDENTITY
  )
  public var showBackButton: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ToolbarViewModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError. It is hidden from Kotlin, so Kotlin callers build instances with
   * the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToolbarViewModel) return false
    // Preserved unknown bytes take part in equality, so two messages with identical known fields
    // but different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (leftContent != other.leftContent) return false
    if (centerContent != other.centerContent) return false
    if (rightContent != other.rightContent) return false
    if (showBackButton != other.showBackButton) return false
    return true
  }

  /**
   * Computed on every call, not cached: the fields are vars and may change after hashing.
   */
  public override fun hashCode(): Int {
    var result = unknownFields.hashCode()
    // Null slots contribute 0. For a default instance with hash u for unknownFields, the result is
    // (((u*37)*37)*37)*37 + false.hashCode().
    result = result * 37 + (leftContent?.hashCode() ?: 0)
    result = result * 37 + (centerContent?.hashCode() ?: 0)
    result = result * 37 + (rightContent?.hashCode() ?: 0)
    result = result * 37 + showBackButton.hashCode()
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null slots are left out of the text, but showBackButton is always printed, so a default
    // instance prints ToolbarViewModel{showBackButton=false}.
    if (leftContent != null) result += """leftContent=$leftContent"""
    if (centerContent != null) result += """centerContent=$centerContent"""
    if (rightContent != null) result += """rightContent=$rightContent"""
    result += """showBackButton=$showBackButton"""
    return result.joinToString(prefix = "ToolbarViewModel{", separator = ", ", postfix = "}")
  }

  /**
   * The new instance receives the same ComponentViewModel references and ByteString as this one.
   * Nothing nested is duplicated.
   */
  public fun copy(
    leftContent: ComponentViewModel? = this.leftContent,
    centerContent: ComponentViewModel? = this.centerContent,
    rightContent: ComponentViewModel? = this.rightContent,
    showBackButton: Boolean = this.showBackButton,
    unknownFields: ByteString = this.unknownFields
  ): ToolbarViewModel = ToolbarViewModel(leftContent, centerContent, rightContent,
      showBackButton, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ToolbarViewModel> =
        object : ProtoAdapter<ToolbarViewModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      ToolbarViewModel::class, 
      "type.googleapis.com/protobufs.ToolbarViewModel", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must mirror encode field by field. A false showBackButton is the proto3 default and is
      // left out, so a default message's size is just unknownFields.size.
      public override fun encodedSize(`value`: ToolbarViewModel): Int {
        var size = value.unknownFields.size
        if (value.leftContent != null) size += ComponentViewModel.ADAPTER.encodedSizeWithTag(1,
            value.leftContent)
        if (value.centerContent != null) size += ComponentViewModel.ADAPTER.encodedSizeWithTag(2,
            value.centerContent)
        if (value.rightContent != null) size += ComponentViewModel.ADAPTER.encodedSizeWithTag(3,
            value.rightContent)
        if (value.showBackButton != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.showBackButton)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ToolbarViewModel) {
        if (value.leftContent != null) ComponentViewModel.ADAPTER.encodeWithTag(writer, 1,
            value.leftContent)
        if (value.centerContent != null) ComponentViewModel.ADAPTER.encodeWithTag(writer, 2,
            value.centerContent)
        if (value.rightContent != null) ComponentViewModel.ADAPTER.encodeWithTag(writer, 3,
            value.rightContent)
        if (value.showBackButton != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.showBackButton)
        // Unknown bytes are written after the known tags, exactly as they were captured by decode.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ToolbarViewModel {
        var leftContent: ComponentViewModel? = null
        var centerContent: ComponentViewModel? = null
        var rightContent: ComponentViewModel? = null
        var showBackButton: Boolean = false
        // forEachTag visits every tag and returns the bytes of the fields passed to
        // readUnknownField. If a tag appears twice, the later value overwrites the earlier one.
        // Absent tags keep the defaults null and false.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> leftContent = ComponentViewModel.ADAPTER.decode(reader)
            2 -> centerContent = ComponentViewModel.ADAPTER.decode(reader)
            3 -> rightContent = ComponentViewModel.ADAPTER.decode(reader)
            4 -> showBackButton = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ToolbarViewModel(
          leftContent = leftContent,
          centerContent = centerContent,
          rightContent = rightContent,
          showBackButton = showBackButton,
          unknownFields = unknownFields
        )
      }

      // Each present slot is redacted through ComponentViewModel's own adapter. showBackButton is
      // kept unchanged, and the unknown bytes are dropped.
      public override fun redact(`value`: ToolbarViewModel): ToolbarViewModel = value.copy(
        leftContent = value.leftContent?.let(ComponentViewModel.ADAPTER::redact),
        centerContent = value.centerContent?.let(ComponentViewModel.ADAPTER::redact),
        rightContent = value.rightContent?.let(ComponentViewModel.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0

    // Parcels instances by encoding and decoding them with ADAPTER, so the parcel format is the
    // same as the protobuf bytes.
    @JvmField
    public val CREATOR: Parcelable.Creator<ToolbarViewModel> = AndroidMessage.newCreator(ADAPTER)
  }
}

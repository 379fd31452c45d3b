/*
 * Defines a protobuf message with one optional ComponentViewModel under tag 1, plus the Wire
 * adapter that sizes, writes, reads and redacts it. Bytes under tags the adapter does not know are
 * kept in unknownFields on decode and written back after the child on encode, so they survive a
 * round trip. CREATOR parcels the message through the same adapter.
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

class ButtonViewModel(
  @field:WireField(
    tag = 1,
    adapter = "protobufs.ComponentViewModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  var child: ComponentViewModel? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ButtonViewModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * There is no builder, so this always throws AssertionError; change the var field directly or
   * use copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ButtonViewModel) return false
    // Unknown bytes count toward equality, so two messages with the same child but different
    // unknown fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (child != other.child) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    var result = unknownFields.hashCode()
    // With a null child this gives the unknownFields hash times 37, so a null child and a child
    // whose hash is 0 collide.
    result = result * 37 + if (child != null) child.hashCode() else 0
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null child is left out, so an empty message prints as ButtonViewModel{}.
    if (child != null) result += """child=$child"""
    return result.joinToString(prefix = "ButtonViewModel{", separator = ", ", postfix = "}")
  }

  fun copy(child: ComponentViewModel? = this.child, unknownFields: ByteString = this.unknownFields):
      ButtonViewModel = ButtonViewModel(child, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ButtonViewModel> = object : ProtoAdapter<ButtonViewModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      ButtonViewModel::class, 
      "type.googleapis.com/protobufs.ButtonViewModel", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(value: ButtonViewModel): Int {
        var size = value.unknownFields.size
        // This must count exactly the bytes that encode writes, because Wire takes the length
        // prefix of an enclosing message from this size.
        if (value.child != null) size += ComponentViewModel.ADAPTER.encodedSizeWithTag(1, value.child)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ButtonViewModel) {
        if (value.child != null) ComponentViewModel.ADAPTER.encodeWithTag(writer, 1, value.child)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ButtonViewModel {
        var child: ComponentViewModel? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the child read earlier instead of merging with it.
            1 -> child = ComponentViewModel.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ButtonViewModel(
          child = child,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the child and drops all unknown bytes, and a null child stays
      // null.
      override fun redact(value: ButtonViewModel): ButtonViewModel = value.copy(
        child = value.child?.let(ComponentViewModel.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ButtonViewModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

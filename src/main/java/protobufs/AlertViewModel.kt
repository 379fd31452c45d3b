/*
 * Holds an alert's id, title, optional message and up to two optional buttons as a mutable proto3
 * message that can also cross an Android Parcel through CREATOR. The companion ADAPTER converts
 * between instances and bytes: encodedSize and encode must skip and include exactly the same
 * fields, decode rebuilds an instance tag by tag, and redact strips unknown fields while redacting
 * nested buttons. equals, hashCode, toString and copy each read the same five fields plus
 * unknownFields, so a new field has to be added to all of them and to the adapter.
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

class AlertViewModel(
  @field:WireField(
    tag = 1,
    label = WireField.Label.OMIT_IDENTITY,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  var id: String = "",

  @field:WireField(
    tag = 2,
    label = WireField.Label.OMIT_IDENTITY,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  var title: String = "",

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  var message: String? = null,

  @field:WireField(
    tag = 4,
    adapter = "protobufs.AlertButtonViewModel#ADAPTER"
  )
  var primaryButton: AlertButtonViewModel? = null,

  @field:WireField(
    tag = 5,
    adapter = "protobufs.AlertButtonViewModel#ADAPTER"
  )
  var secondaryButton: AlertButtonViewModel? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AlertViewModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws and is hidden from Kotlin; instances are changed through their var fields or
   * through copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Checks unknownFields first, then each field in declaration order; buttons compare with their
   * own equals, and two null buttons count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AlertViewModel) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (title != other.title) return false
    if (message != other.message) return false
    if (primaryButton != other.primaryButton) return false
    if (secondaryButton != other.secondaryButton) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    var result = unknownFields.hashCode()
    // Each step multiplies the running value by 37 before adding the next field, so the result
    // depends on field order: swapping the two buttons usually changes it. A null optional field
    // adds 0.
    result = result * 37 + id.hashCode()
    result = result * 37 + title.hashCode()
    result = result * 37 + (message?.hashCode() ?: 0)
    result = result * 37 + (primaryButton?.hashCode() ?: 0)
    result = result * 37 + (secondaryButton?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // id and title are always printed, even when empty, while the three nullable fields appear
    // only when set; sanitize escapes characters that would clash with the comma and brace
    // delimiters.
    result += """id=${sanitize(id)}"""
    result += """title=${sanitize(title)}"""
    if (message != null) result += """message=${sanitize(message!!)}"""
    if (primaryButton != null) result += """primaryButton=$primaryButton"""
    if (secondaryButton != null) result += """secondaryButton=$secondaryButton"""
    return result.joinToString(prefix = "AlertViewModel{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new instance, but the buttons and unknownFields are passed along as the same objects,
   * not duplicated.
   */
  fun copy(
    id: String = this.id,
    title: String = this.title,
    message: String? = this.message,
    primaryButton: AlertButtonViewModel? = this.primaryButton,
    secondaryButton: AlertButtonViewModel? = this.secondaryButton,
    unknownFields: ByteString = this.unknownFields
  ): AlertViewModel = AlertViewModel(id, title, message, primaryButton, secondaryButton,
      unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<AlertViewModel> = object : ProtoAdapter<AlertViewModel>(
      FieldEncoding.LENGTH_DELIMITED,
      AlertViewModel::class,
      "type.googleapis.com/protobufs.AlertViewModel",
      Syntax.PROTO_3,
      null
    ) {
      // Starts from the raw length of unknownFields, adds id and title only when non-empty, and
      // relies on the adapters adding nothing for a null message or button; the total has to match
      // what encode writes.
      override fun encodedSize(value: AlertViewModel): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
        size += AlertButtonViewModel.ADAPTER.encodedSizeWithTag(4, value.primaryButton)
        size += AlertButtonViewModel.ADAPTER.encodedSizeWithTag(5, value.secondaryButton)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AlertViewModel) {
        // Fields go out in tag order, then unknownFields are appended unchanged, so a decoded
        // message re-encodes with tags this class does not know.
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        AlertButtonViewModel.ADAPTER.encodeWithTag(writer, 4, value.primaryButton)
        AlertButtonViewModel.ADAPTER.encodeWithTag(writer, 5, value.secondaryButton)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AlertViewModel {
        // Locals start at the same defaults encode skips, so a missing tag leaves its default; if
        // a tag repeats, the last value read wins.
        var id: String = ""
        var title: String = ""
        var message: String? = null
        var primaryButton: AlertButtonViewModel? = null
        var secondaryButton: AlertButtonViewModel? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> message = ProtoAdapter.STRING.decode(reader)
            // A repeated button tag replaces the earlier button rather than combining with it.
            4 -> primaryButton = AlertButtonViewModel.ADAPTER.decode(reader)
            5 -> secondaryButton = AlertButtonViewModel.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AlertViewModel(
          id = id,
          title = title,
          message = message,
          primaryButton = primaryButton,
          secondaryButton = secondaryButton,
          unknownFields = unknownFields
        )
      }

      // Keeps id, title and message as they are, passes each non-null button through its adapter's
      // redact, leaves null buttons null and drops unknownFields.
      override fun redact(value: AlertViewModel): AlertViewModel = value.copy(
        primaryButton = value.primaryButton?.let(AlertButtonViewModel.ADAPTER::redact),
        secondaryButton = value.secondaryButton?.let(AlertButtonViewModel.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcel support is built on ADAPTER, so what travels through a Parcel is the same field set
    // that encode writes.
    @JvmField
    val CREATOR: Parcelable.Creator<AlertViewModel> = AndroidMessage.newCreator(ADAPTER)
  }
}

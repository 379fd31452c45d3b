/*
 * Wraps an optional AlertViewModel as field 2 of a proto3 message and converts it to and from wire
 * bytes, parcels and text through the companion ADAPTER. That adapter hands the nested alert to
 * AlertViewModel.ADAPTER for sizing, encoding, decoding and redaction. A null alert is left out of
 * the bytes and of toString, and decode leaves it null when tag 2 is absent. Every other tag,
 * including tag 1, is kept as unknownFields and written back after the alert.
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
import okio.ByteString

class ShowAlertEffectModel(
  @field:WireField(
    tag = 2,
    adapter = "protobufs.AlertViewModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  var alert: AlertViewModel? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ShowAlertEffectModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShowAlertEffectModel) return false
    return unknownFields == other.unknownFields
        && alert == other.alert
  }

  override fun hashCode(): Int {
    var result = unknownFields.hashCode()
    // A null alert contributes 0, so an empty message with no unknown bytes hashes to the hash of
    // ByteString.EMPTY times 37.
    result = result * 37 + (alert?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only a non-null alert is listed, so an empty message prints as ShowAlertEffectModel{}.
    if (alert != null) result += """alert=$alert"""
    return result.joinToString(prefix = "ShowAlertEffectModel{", separator = ", ", postfix = "}")
  }

  fun copy(
    alert: AlertViewModel? = this.alert,
    unknownFields: ByteString = this.unknownFields
  ): ShowAlertEffectModel = ShowAlertEffectModel(alert, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ShowAlertEffectModel> = object : ProtoAdapter<ShowAlertEffectModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShowAlertEffectModel::class, 
      "type.googleapis.com/protobufs.ShowAlertEffectModel", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(value: ShowAlertEffectModel): Int {
        var size = value.unknownFields.size
        if (value.alert != null) size += AlertViewModel.ADAPTER.encodedSizeWithTag(2, value.alert)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ShowAlertEffectModel) {
        if (value.alert != null) AlertViewModel.ADAPTER.encodeWithTag(writer, 2, value.alert)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ShowAlertEffectModel {
        var alert: AlertViewModel? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 2 replaces the first alert rather than merging the two.
            2 -> alert = AlertViewModel.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShowAlertEffectModel(
          alert = alert,
          unknownFields = unknownFields
        )
      }

      // Unlike the string-only messages, the nested alert also goes through its own adapter's
      // redact, while a null alert stays null.
      override fun redact(value: ShowAlertEffectModel): ShowAlertEffectModel = value.copy(
        alert = value.alert?.let(AlertViewModel.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ShowAlertEffectModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

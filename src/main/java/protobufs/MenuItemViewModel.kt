/*
 * Holds one menu row, a title and an ordered list of EffectModel, and converts it to and from
 * protobuf bytes through the companion ADAPTER; CREATOR uses that adapter for Parcel transfer.
 * Effects travel as one tag-2 record per element, so the order on the wire is the list order, and
 * decoding rebuilds the list in that order. equals, hashCode, toString and copy read title,
 * effects and unknownFields; because effects is a MutableList passed by reference, changing it
 * alters the equality and hash of every message holding that list.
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
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Proto3 message for one row of a MenuViewModel: an empty title is left off the wire, and effects
 * are written as repeated tag 2.
 */
class MenuItemViewModel(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY
    )
    var title: String = "",
    @field:WireField(
        tag = 2,
        adapter = "protobufs.EffectModel#ADAPTER",
        label = REPEATED
    )
    var effects: MutableList<EffectModel> = mutableListOf(),
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MenuItemViewModel, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin and throws AssertionError if reached; use copy to derive a changed
     * message.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MenuItemViewModel) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        // List equality: the same effects in a different order make the messages unequal.
        if (effects != other.effects) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed on every call, not cached: the fields are vars and may change after hashing.
        var result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + effects.hashCode()
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The title goes through sanitize; effects are only listed when the list is not empty.
        result += """title=${sanitize(title)}"""
        if (effects.isNotEmpty()) result += """effects=$effects"""
        return result.joinToString(prefix = "MenuItemViewModel{", separator = ", ", postfix = "}")
    }

    /**
     * effects is passed by reference, so adding to the copy's list also changes this message's
     * list unless a new list is given.
     */
    fun copy(
        title: String = this.title,
        effects: MutableList<EffectModel> = this.effects,
        unknownFields: ByteString = this.unknownFields
    ): MenuItemViewModel = MenuItemViewModel(title, effects, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MenuItemViewModel> = object : ProtoAdapter<MenuItemViewModel>(
            FieldEncoding.LENGTH_DELIMITED,
            MenuItemViewModel::class,
            "type.googleapis.com/protobufs.MenuItemViewModel",
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: MenuItemViewModel): Int {
                var size = value.unknownFields.size
                // The omit check must match the one in encode.
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                // No omit check is needed: an empty list adds nothing, and each element adds its
                // own tag and length, so two effects give two tag-2 records.
                size += EffectModel.ADAPTER.asRepeated().encodedSizeWithTag(2, value.effects)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MenuItemViewModel) {
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                // Written after the title and before the unknown bytes, in list order.
                EffectModel.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.effects)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): MenuItemViewModel {
                var title: String = ""
                // Each tag 2 appends one decoded effect, so a message with no tag 2 yields an
                // empty list, and repeated tags keep their arrival order.
                val effects = mutableListOf<EffectModel>()
                // Tags other than 1 and 2 are read as unknown and returned here, to be written
                // back on encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears twice, the later title wins.
                        1 -> title = ProtoAdapter.STRING.decode(reader)
                        2 -> effects.add(EffectModel.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MenuItemViewModel(
                    title = title,
                    effects = effects,
                    unknownFields = unknownFields
                )
            }

            // Unknown fields are dropped and each effect is redacted. The title is kept as is.
            override fun redact(value: MenuItemViewModel): MenuItemViewModel = value.copy(
                effects = value.effects.redactElements(EffectModel.ADAPTER) as MutableList<EffectModel>,
                unknownFields = ByteString.EMPTY
            )
        }

        // Recreates the message from a Parcel by decoding its bytes with ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<MenuItemViewModel> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Defines a proto3 message that holds an optional nested component, a scroll position and an
 * indicator flag, along with the Wire adapter that turns it into bytes and back. Encoding writes
 * only the fields that differ from their defaults (null, START, false). It then appends any
 * unknown fields kept from decoding, so a round trip keeps data this code does not model. Decoding
 * begins from those same defaults, so an absent field and a default-valued field give equal
 * objects. The Parcelable CREATOR goes through ADAPTER, and redact uses ADAPTER to scrub the
 * nested stack.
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
import enums.ScrollPositionModel
import okio.ByteString

/**
 * All three fields are mutable vars that equals and hashCode read. Changing one after the object
 * is stored in a hash-based collection makes it unreachable there.
 */
class ScrollViewModel(
    @field:WireField(
        tag = 1,
        adapter = "protobufs.ComponentViewModel#ADAPTER",
        label = OMIT_IDENTITY
    )
    var stack: ComponentViewModel? = null,
    @field:WireField(
        tag = 2,
        adapter = "enums.ScrollPositionModel#ADAPTER",
        label = OMIT_IDENTITY
    )
    var position: ScrollPositionModel = ScrollPositionModel.START,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = OMIT_IDENTITY
    )
    var showIndicator: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ScrollViewModel, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws, because the builder type is Nothing. Changes go through copy or the var
     * fields instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScrollViewModel) return false
        // Unknown fields count toward equality. Two messages with the same known fields but
        // different kept extra bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (stack != other.stack) return false
        if (position != other.position) return false
        if (showIndicator != other.showIndicator) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed on every call, not cached: the fields are vars and may change after hashing.
        var result = unknownFields.hashCode()
        result = result * 37 + (stack?.hashCode() ?: 0)
        result = result * 37 + position.hashCode()
        result = result * 37 + showIndicator.hashCode()
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null stack is left out of the text instead of being printed as null. Position and
        // showIndicator always appear.
        if (stack != null) result += """stack=$stack"""
        result += """position=$position"""
        result += """showIndicator=$showIndicator"""
        return result.joinToString(prefix = "ScrollViewModel{", separator = ", ", postfix = "}")
    }

    fun copy(
        stack: ComponentViewModel? = this.stack,
        position: ScrollPositionModel = this.position,
        showIndicator: Boolean = this.showIndicator,
        unknownFields: ByteString = this.unknownFields
    ): ScrollViewModel = ScrollViewModel(stack, position, showIndicator, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ScrollViewModel> = object : ProtoAdapter<ScrollViewModel>(
            FieldEncoding.LENGTH_DELIMITED, 
            ScrollViewModel::class, 
            "type.googleapis.com/protobufs.ScrollViewModel", 
            Syntax.PROTO_3, 
            null
        ) {
            override fun encodedSize(value: ScrollViewModel): Int {
                var size = value.unknownFields.size
                // Each term must match a write in encode. For example, showIndicator true on tag 3
                // costs 2 bytes: one key byte and one varint byte. False adds nothing because it
                // is never written.
                if (value.stack != null) size += ComponentViewModel.ADAPTER.encodedSizeWithTag(1, value.stack)
                if (value.position != ScrollPositionModel.START) size += ScrollPositionModel.ADAPTER.encodedSizeWithTag(2, value.position)
                if (value.showIndicator != false) size += BOOL.encodedSizeWithTag(3, value.showIndicator)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ScrollViewModel) {
                if (value.stack != null) ComponentViewModel.ADAPTER.encodeWithTag(writer, 1, value.stack)
                if (value.position != ScrollPositionModel.START) ScrollPositionModel.ADAPTER.encodeWithTag(writer, 2, value.position)
                if (value.showIndicator != false) BOOL.encodeWithTag(writer, 3, value.showIndicator)
                // Unknown fields are written last, after the known ones, as the raw bytes that
                // decode kept.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ScrollViewModel {
                var stack: ComponentViewModel? = null
                var position: ScrollPositionModel = ScrollPositionModel.START
                var showIndicator: Boolean = false
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // -1 marks the end of this message's bytes and ends the loop.
                    if (tag == -1) break
                    when (tag) {
                        // If tag 1 appears more than once, the last occurrence replaces the
                        // earlier ones by plain assignment.
                        1 -> stack = ComponentViewModel.ADAPTER.decode(reader)
                        2 -> try {
                            position = ScrollPositionModel.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number this code does not recognise is kept as an unknown
                            // varint field instead of failing. Position stays START, but the
                            // number is written back on the next encode.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> showIndicator = BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknown fields can only be collected after the loop has consumed every tag
                // up to the end marker.
                return ScrollViewModel(
                    stack = stack, 
                    position = position, 
                    showIndicator = showIndicator, 
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction recurses into the nested stack and drops unknown fields. Position and
            // showIndicator pass through unchanged.
            override fun redact(value: ScrollViewModel): ScrollViewModel = value.copy(
                stack = value.stack?.let { ComponentViewModel.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        @JvmField
        val CREATOR: Parcelable.Creator<ScrollViewModel> = AndroidMessage.newCreator(ADAPTER)
    }
}

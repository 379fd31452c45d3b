/*
 * Defines a proto3 message whose only field is the product enum at tag 1, plus the Wire
 * ProtoAdapter that reads and writes it. ProductModel.BASIC is the default: encode and encodedSize
 * both skip it, and decode starts from it, so a message with no tag 1 comes back as BASIC. Enum
 * numbers this build doesn't know are not dropped. They are kept with the unknown fields and
 * written back out after the known field.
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
import enums.ProductModel
import okio.ByteString

class PaymentEffectModel(
  @field:WireField(
    tag = 1,
    adapter = "enums.ProductModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  var product: ProductModel = ProductModel.BASIC,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PaymentEffectModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws; derive changed instances with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // Unknown fields count toward equality, so an unrecognised product number kept there makes two
    // otherwise equal messages differ.
    if (other !is PaymentEffectModel) return false
    if (unknownFields != other.unknownFields) return false
    if (product != other.product) return false
    return true
  }

  override fun hashCode(): Int {
    var result = unknownFields.hashCode()
    result = result * 37 + product.hashCode()
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """product=$product"""
    return result.joinToString(prefix = "PaymentEffectModel{", separator = ", ", postfix = "}")
  }


  fun copy(product: ProductModel = this.product, unknownFields: ByteString = this.unknownFields): PaymentEffectModel =
      PaymentEffectModel(product, unknownFields)
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PaymentEffectModel> = object : ProtoAdapter<PaymentEffectModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      PaymentEffectModel::class, 
      "type.googleapis.com/protobufs.PaymentEffectModel", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(value: PaymentEffectModel): Int {
        var size = value.unknownFields.size
        // This BASIC check must match the one in encode, or the size reported for the length
        // prefix would be wrong.
        if (value.product != ProductModel.BASIC) size +=
            ProductModel.ADAPTER.encodedSizeWithTag(1, value.product)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PaymentEffectModel) {
        if (value.product != ProductModel.BASIC) ProductModel.ADAPTER.encodeWithTag(writer, 1,
            value.product)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PaymentEffectModel {
        var product: ProductModel = ProductModel.BASIC
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When the number isn't a known constant, product keeps BASIC or the value from an
            // earlier tag 1. If both exist, re-encoding writes the known value first and the raw
            // number afterwards under the same tag.
            1 -> try {
              product = ProductModel.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as unknown varint fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PaymentEffectModel(
          product = product,
          unknownFields = unknownFields
        )
      }

      // Clearing unknown fields also drops any unrecognised product numbers caught during decode;
      // product itself is kept.
      override fun redact(value: PaymentEffectModel): PaymentEffectModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Parceling goes through ADAPTER, so the parcel holds the protobuf encoding, including unknown
    // fields.
    @JvmField
    val CREATOR: Parcelable.Creator<PaymentEffectModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Lists the product kinds as a proto3 Wire enum numbered 0 to 5 in declaration order; its adapter
 * decodes numbers through fromValue and uses BASIC, value 0, as its default.
 */
package enums

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ProductModel(override val value: Int) : WireEnum {
  BASIC(0),
  FULL(1),
  PRO30(2),
  PRO(3),
  OFFER(4),
  PROPERTY_BOOST(5),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProductModel> = object : EnumAdapter<ProductModel>(
      ProductModel::class,
      Syntax.PROTO_3,
      BASIC
    ) {
      override fun fromValue(value: Int): ProductModel? = ProductModel.fromValue(value)
    }

    /**
     * Values above 5 or below 0 give null.
     */
    @JvmStatic
    fun fromValue(value: Int): ProductModel? = when (value) {
      0 -> BASIC
      1 -> FULL
      2 -> PRO30
      3 -> PRO
      4 -> OFFER
      5 -> PROPERTY_BOOST
      else -> null
    }
  }
}

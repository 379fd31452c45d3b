/*
 * Lists font weights as a proto3 Wire enum, numbered 0 to 5 in declaration order, with an adapter
 * that decodes numbers through fromValue and takes REGULAR, value 0, as its default.
 */
package enums

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class FontWeightModel(override val value: Int) : WireEnum {
  REGULAR(0),
  EXTRA_LIGHT(1),
  LIGHT(2),
  SEMI_BOLD(3),
  BOLD(4),
  EXTRA_BOLD(5),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FontWeightModel> = object : EnumAdapter<FontWeightModel>(
      FontWeightModel::class,
      Syntax.PROTO_3,
      REGULAR
    ) {
      override fun fromValue(value: Int): FontWeightModel? = FontWeightModel.fromValue(value)
    }

    /**
     * Any number other than 0..5 yields null.
     */
    @JvmStatic
    fun fromValue(value: Int): FontWeightModel? = when (value) {
      0 -> REGULAR
      1 -> EXTRA_LIGHT
      2 -> LIGHT
      3 -> SEMI_BOLD
      4 -> BOLD
      5 -> EXTRA_BOLD
      else -> null
    }
  }
}

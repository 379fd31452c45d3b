/*
 * Ties VISIBLE and HIDDEN to 0 and 1 and provides a Wire proto3 adapter that decodes integers
 * through fromValue.
 */
package enums

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class VisibilityModel(override val value: Int) : WireEnum {
  VISIBLE(0),
  HIDDEN(1),
  ;

  companion object {
    @JvmStatic
    fun fromValue(value: Int): VisibilityModel? {
      when (value) {
        0 -> return VISIBLE
        1 -> return HIDDEN
        else -> return null
      }
    }

    /**
     * VISIBLE, value 0, is the identity, so proto3 treats an unset field as visible.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<VisibilityModel> = object : EnumAdapter<VisibilityModel>(
      VisibilityModel::class,
      Syntax.PROTO_3,
      VISIBLE
    ) {
      override fun fromValue(value: Int): VisibilityModel? = VisibilityModel.fromValue(value)
    }
  }
}

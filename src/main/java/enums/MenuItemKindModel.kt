/*
 * Gives the kinds of menu item as a proto3 Wire enum numbered 0 to 2, whose adapter decodes
 * numbers through fromValue with DEFAULT, value 0, as its default.
 */
package enums

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class MenuItemKindModel(override val value: Int) : WireEnum {
  DEFAULT(0),
  DESTRUCTIVE(1),
  CANCEL(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MenuItemKindModel> = object : EnumAdapter<MenuItemKindModel>(
      MenuItemKindModel::class,
      Syntax.PROTO_3,
      DEFAULT
    ) {
      override fun fromValue(value: Int): MenuItemKindModel? =
        MenuItemKindModel.fromValue(value)
    }

    /**
     * Unknown numbers, such as 3, return null.
     */
    @JvmStatic
    fun fromValue(value: Int): MenuItemKindModel? = when (value) {
      0 -> DEFAULT
      1 -> DESTRUCTIVE
      2 -> CANCEL
      else -> null
    }
  }
}

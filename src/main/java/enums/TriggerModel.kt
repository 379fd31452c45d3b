/*
 * Maps four trigger constants to 0 through 3 and provides a Wire proto3 adapter that decodes
 * integers through fromValue.
 */
package enums

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class TriggerModel(override val value: Int) : WireEnum {
  ON_PRESS(0),
  ON_APPEAR(1),
  ON_KEY_UP(2),
  /**
   * NOOP is value 3, not 0, so the proto3 default stays ON_PRESS.
   */
  NOOP(3),
  ;

  companion object {
    @JvmStatic
    fun fromValue(value: Int): TriggerModel? {
      // Numbers above 3 or below 0 return null.
      when (value) {
        0 -> return ON_PRESS
        1 -> return ON_APPEAR
        2 -> return ON_KEY_UP
        3 -> return NOOP
        else -> return null
      }
    }

    @JvmField
    val ADAPTER: ProtoAdapter<TriggerModel> = object : EnumAdapter<TriggerModel>(
      TriggerModel::class,
      Syntax.PROTO_3,
      ON_PRESS
    ) {
      override fun fromValue(value: Int): TriggerModel? = TriggerModel.fromValue(value)
    }
  }
}

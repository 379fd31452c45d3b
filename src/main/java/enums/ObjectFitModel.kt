/*
 * Lists the COVER, CONTAIN and FILL modes as a proto3 Wire enum numbered 0 to 2, with an adapter
 * that decodes through fromValue and uses COVER, value 0, as its default.
 */
package enums

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ObjectFitModel(override val value: Int) : WireEnum {
  COVER(0),
  CONTAIN(1),
  FILL(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ObjectFitModel> = object : EnumAdapter<ObjectFitModel>(
      ObjectFitModel::class,
      Syntax.PROTO_3,
      COVER
    ) {
      override fun fromValue(value: Int): ObjectFitModel? = ObjectFitModel.fromValue(value)
    }

    /**
     * Any other number gives null.
     */
    @JvmStatic
    fun fromValue(value: Int): ObjectFitModel? = when (value) {
      0 -> COVER
      1 -> CONTAIN
      2 -> FILL
      else -> null
    }
  }
}

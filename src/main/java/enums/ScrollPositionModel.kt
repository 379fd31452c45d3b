/*
 * Ties scroll-position constants to the integers 0 and 1 and supplies a Wire proto3 adapter whose
 * decoding resolves integers through fromValue.
 */
package enums

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ScrollPositionModel(override val value: Int) : WireEnum {
  START(0),
  END(1),
  ;

  companion object {
    @JvmStatic
    fun fromValue(value: Int): ScrollPositionModel? {
      when (value) {
        0 -> return START
        1 -> return END
        else -> return null
      }
    }

    /**
     * START, value 0, is the identity, the value proto3 treats as a field's default.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ScrollPositionModel> = object : EnumAdapter<ScrollPositionModel>(
      ScrollPositionModel::class,
      Syntax.PROTO_3,
      START
    ) {
      override fun fromValue(value: Int): ScrollPositionModel? = ScrollPositionModel.fromValue(value)
    }
  }
}

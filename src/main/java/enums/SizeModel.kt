/*
 * Maps eight size constants to wire numbers 0 to 7 and supplies a Wire proto3 adapter that decodes
 * through fromValue.
 */
package enums

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire numbers do not follow size order: MEDIUM is 0, so it is the default, and the smaller sizes
 * take 1 to 3 before LARGE at 4.
 */
enum class SizeModel(override val value: Int) : WireEnum {
  MEDIUM(0),
  TWO_EXTRA_SMALL(1),
  EXTRA_SMALL(2),
  SMALL(3),
  LARGE(4),
  EXTRA_LARGE(5),
  TWO_EXTRA_LARGE(6),
  THREE_EXTRA_LARGE(7),
  ;

  companion object {
    @JvmStatic
    fun fromValue(value: Int): SizeModel? {
      when (value) {
        0 -> return MEDIUM
        1 -> return TWO_EXTRA_SMALL
        2 -> return EXTRA_SMALL
        3 -> return SMALL
        4 -> return LARGE
        5 -> return EXTRA_LARGE
        6 -> return TWO_EXTRA_LARGE
        7 -> return THREE_EXTRA_LARGE
        else -> return null
      }
    }

    @JvmField
    val ADAPTER: ProtoAdapter<SizeModel> = object : EnumAdapter<SizeModel>(
      SizeModel::class,
      Syntax.PROTO_3,
      MEDIUM
    ) {
      override fun fromValue(value: Int): SizeModel? = SizeModel.fromValue(value)
    }
  }
}

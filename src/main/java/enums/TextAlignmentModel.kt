/*
 * Maps left, center and right alignment to 0, 1 and 2 and provides a Wire proto3 adapter whose
 * decoding goes through fromValue.
 */
package enums

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class TextAlignmentModel(override val value: Int) : WireEnum {
  LEFT(0),
  CENTER(1),
  RIGHT(2),
  ;

  companion object {
    @JvmStatic
    fun fromValue(value: Int): TextAlignmentModel? {
      // fromValue(1) gives CENTER; 3 or any negative number gives null.
      when (value) {
        0 -> return LEFT
        1 -> return CENTER
        2 -> return RIGHT
        else -> return null
      }
    }

    /**
     * LEFT, value 0, is the identity value.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TextAlignmentModel> = object : EnumAdapter<TextAlignmentModel>(
      TextAlignmentModel::class,
      Syntax.PROTO_3,
      LEFT
    ) {
      override fun fromValue(value: Int): TextAlignmentModel? = TextAlignmentModel.fromValue(value)
    }
  }
}

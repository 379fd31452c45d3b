/*
 * Ties ascending and descending sort kinds to 0 and 1 and provides a Wire proto3 adapter that
 * decodes integers through fromValue.
 */
package enums

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SortKindModel(override val value: Int) : WireEnum {
  ASCENDING(0),
  DESCENDING(1),
  ;

  companion object {
    @JvmStatic
    fun fromValue(value: Int): SortKindModel? {
      // Any number other than 0 or 1, such as 2, yields null rather than a constant.
      when (value) {
        0 -> return ASCENDING
        1 -> return DESCENDING
        else -> return null
      }
    }

    @JvmField
    val ADAPTER: ProtoAdapter<SortKindModel> = object : EnumAdapter<SortKindModel>(
      SortKindModel::class,
      Syntax.PROTO_3,
      ASCENDING
    ) {
      override fun fromValue(value: Int): SortKindModel? = SortKindModel.fromValue(value)
    }
  }
}

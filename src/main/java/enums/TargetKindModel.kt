/*
 * Ties the KEY and ID target kinds to 0 and 1 and provides a Wire proto3 adapter that decodes
 * integers through fromValue.
 */
package enums

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class TargetKindModel(override val value: Int) : WireEnum {
  KEY(0),
  ID(1),
  ;

  companion object {
    @JvmStatic
    fun fromValue(value: Int): TargetKindModel? {
      when (value) {
        0 -> return KEY
        1 -> return ID
        else -> return null
      }
    }

    /**
     * KEY, value 0, is the identity, proto3's default for the field.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TargetKindModel> = object : EnumAdapter<TargetKindModel>(
      TargetKindModel::class,
      Syntax.PROTO_3,
      KEY
    ) {
      override fun fromValue(value: Int): TargetKindModel? = TargetKindModel.fromValue(value)
    }
  }
}

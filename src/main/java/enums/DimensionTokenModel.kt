package enums

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class DimensionTokenModel(override val value: Int) : WireEnum {
  /**
   * Size of the View is determined by its containing View.
   */
  FILL_AVAILABLE(0),
  /**
   * Size of the View is determined by its child Views.
   */
  FIT_CONTENT(1),
  ;

  companion object {
    /**
     * FILL_AVAILABLE is value 0, so an unset field in proto3 decodes as FILL_AVAILABLE.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DimensionTokenModel> = object : EnumAdapter<DimensionTokenModel>(
      DimensionTokenModel::class,
      Syntax.PROTO_3,
      FILL_AVAILABLE
    ) {
      override fun fromValue(value: Int): DimensionTokenModel? =
        DimensionTokenModel.fromValue(value)
    }

    /**
     * Numbers other than 0 and 1 give null.
     */
    @JvmStatic
    fun fromValue(value: Int): DimensionTokenModel? = when (value) {
      0 -> FILL_AVAILABLE
      1 -> FIT_CONTENT
      else -> null
    }
  }
}

/*
 * Maps five main-axis alignment choices, including two spacing modes, to protobuf wire integers
 * and back. ADAPTER decodes through fromValue and treats CENTER as the proto3 identity value, so
 * renumbering a constant changes how already stored data decodes.
 */
package enums.mainAxisAlignment

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class MainAxisAlignmentModel(
    override val value: Int
) : WireEnum {
    CENTER(0),

    START(1),

    END(2),

    SPACE_BETWEEN(3),

    SPACE_EVENLY(4);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MainAxisAlignmentModel> = object : EnumAdapter<MainAxisAlignmentModel>(
            MainAxisAlignmentModel::class,
            Syntax.PROTO_3,
            CENTER
        ) {
            override fun fromValue(`value`: Int): MainAxisAlignmentModel? = MainAxisAlignmentModel.fromValue(value)
        }


        @JvmStatic
        fun fromValue(`value`: Int): MainAxisAlignmentModel? = when (value) {
            0 -> CENTER
            1 -> START
            2 -> END
            3 -> SPACE_BETWEEN
            4 -> SPACE_EVENLY
            else -> null
        }
    }
}

/*
 * Maps the three cross-axis alignment choices to their protobuf wire integers and back. The
 * companion ADAPTER decodes through fromValue, so a new constant must be added to both the enum
 * and fromValue.
 */
package enums.crossAxisAlignment

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class CrossAxisAlignmentModel(
    override val value: Int
) : WireEnum {
    CENTER(0),

    START(1),

    END(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CrossAxisAlignmentModel> = object : EnumAdapter<CrossAxisAlignmentModel>(
            CrossAxisAlignmentModel::class,
            Syntax.PROTO_3,
            CENTER
        ) {
            // An integer such as 7 yields null, which the Wire EnumAdapter turns into
            // EnumConstantNotFoundException for the calling decoder.
            override fun fromValue(`value`: Int): CrossAxisAlignmentModel? = CrossAxisAlignmentModel.fromValue(value)
        }


        @JvmStatic
        fun fromValue(`value`: Int): CrossAxisAlignmentModel? = when (value) {
            0 -> CENTER
            1 -> START
            2 -> END
            else -> null
        }
    }
}

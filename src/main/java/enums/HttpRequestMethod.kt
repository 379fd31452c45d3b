/*
 * Names the HTTP request methods as a proto3 Wire enum, each constant tied to a fixed wire number
 * from 0 to 4, with an adapter that decodes those numbers back through fromValue.
 */
package enums

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The Http request method type
 */
enum class HttpRequestMethod(override val value: Int) : WireEnum {
    GET(0),
    POST(1),
    PUT(2),
    PATCH(3),
    DELETE(4),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<HttpRequestMethod> = object : EnumAdapter<HttpRequestMethod>(
            HttpRequestMethod::class,
            Syntax.PROTO_3,
            GET
        ) {
            override fun fromValue(value: Int): HttpRequestMethod? = HttpRequestMethod.fromValue(value)
        }

        /**
         * GET is 0, the adapter's default; any value outside 0..4 returns null.
         */
        @JvmStatic
        fun fromValue(value: Int): HttpRequestMethod? = when (value) {
            0 -> GET
            1 -> POST
            2 -> PUT
            3 -> PATCH
            4 -> DELETE
            else -> null
        }
    }
}
